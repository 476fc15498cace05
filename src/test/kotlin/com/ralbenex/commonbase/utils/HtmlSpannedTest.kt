/*
 * Checks the custom afs tag handled by getHtmlSpanned. The tag markup is removed from the text,
 * and its colour becomes a ForegroundColorSpan over only the enclosed characters. A px size
 * becomes an AbsoluteSizeSpan in pixels, and an em size becomes a RelativeSizeSpan. A colour that
 * cannot be parsed produces no colour span.
 */
package com.ralbenex.commonbase.utils

import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlSpannedTest {
    @Test
    fun afsTagColoursAndSizesOnlyItsText() {
        val s = "a<afs color=\"#FF0000\" size=\"20px\">bc</afs>d".getHtmlSpanned()
        assertEquals("abcd", s.toString())
        val colour = s.getSpans(0, s.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, colour.foregroundColor)
        // In "abcd" the enclosed "bc" starts at index 1 and ends before index 3.
        assertEquals(1, s.getSpanStart(colour))
        assertEquals(3, s.getSpanEnd(colour))
        val size = s.getSpans(0, s.length, AbsoluteSizeSpan::class.java).single()
        assertEquals(20, size.size)
        assertEquals(false, size.dip)
    }

    @Test
    fun badColourIsDroppedAndEmSizeIsRelative() {
        val s = "<afs color=\"nope\" size=\"1.5em\">x</afs>".getHtmlSpanned()
        assertEquals("x", s.toString())
        assertTrue(s.getSpans(0, s.length, ForegroundColorSpan::class.java).isEmpty())
        assertEquals(1.5f, s.getSpans(0, s.length, RelativeSizeSpan::class.java).single().sizeChange)
    }
}
