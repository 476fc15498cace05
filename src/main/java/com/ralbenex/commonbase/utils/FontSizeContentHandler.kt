/*
 * Wraps the HTML parser's SAX content handler and turns afs elements into color and size spans on
 * the output being built. Every event except the afs start and end tags is forwarded to the
 * wrapped handler, which keeps appending text to output. An afs start sets a zero-length AfsSpan
 * mark at the current output length and pushes it on a stack. The matching end pops it, removes
 * the mark and adds real spans from the mark's position to the current end. The stack keeps nested
 * afs elements paired with their own starts.
 */
package com.ralbenex.commonbase.utils

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import unnamed.DimensionHelper
import unnamed.TextSizeHelper

/**
 * 设置文字大小。
 * @param tagName String
 * @property contentHandler ContentHandler
 * @property output Editable
 */
internal class FontSizeContentHandler(
    private val tagName: String,
    private val contentHandler: ContentHandler,
    private val output: Editable
) : ContentHandler {

    /**
     * One entry per open afs element. The entry is null when the start tag had no usable color or
     * size, so every end still pops its own start.
     */
    private val afsMarks = mutableListOf<AfsSpan?>()

    override fun setDocumentLocator(locator: Locator?) {
        contentHandler.setDocumentLocator(locator)
    }

    override fun startDocument() {
        contentHandler.startDocument()
    }

    override fun endDocument() {
        contentHandler.endDocument()
    }

    override fun startPrefixMapping(prefix: String?, uri: String?) {
        contentHandler.startPrefixMapping(prefix, uri)
    }

    override fun endPrefixMapping(prefix: String?) {
        contentHandler.endPrefixMapping(prefix)
    }

    override fun startElement(uri: String?, localName: String?, qName: String?, atts: Attributes?) {
        // Only afs elements are consumed here. The wrapped handler never sees them, so they add no
        // text of their own.
        if (localName == tagName) {
            atts?.let {
                handleAfStart(it)
            }
        } else {
            contentHandler.startElement(uri, localName, qName, atts)
        }
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        if (localName == tagName) {
            handleAfEnd()
        } else {
            contentHandler.endElement(uri, localName, qName)
        }
    }

    override fun characters(ch: CharArray?, start: Int, length: Int) {
        // Text still goes through the wrapped handler, which appends it to output between the
        // marks.
        contentHandler.characters(ch, start, length)
    }

    override fun ignorableWhitespace(ch: CharArray?, start: Int, length: Int) {
        contentHandler.ignorableWhitespace(ch, start, length)
    }

    override fun processingInstruction(target: String?, data: String?) {
        contentHandler.processingInstruction(target, data)
    }

    override fun skippedEntity(name: String?) {
        contentHandler.skippedEntity(name)
    }

    private fun handleAfStart(atts: Attributes) {
        val len = atts.length
        // Defaults mean no color and no size, with sp as the unit if a size is given later.
        var color = Color.TRANSPARENT
        var size = -1f
        var sizeUnit = ASFTextUnit.SP
        for (i in 0 until len) {
            val attr = atts.getLocalName(i)
            if (attr == "color") {
                val value = atts.getValue(i)
                if (value.isNotEmpty()) {
                    // A color that cannot be parsed is ignored and leaves the default in place.
                    runCatching {
                        color = Color.parseColor(value)
                    }
                }
            } else if (attr == "size") {
                val value = atts.getValue(i)
                if (value.isNotEmpty()) {
                    val sizeTemp: Float
                    val unitTemp: String
                    // Suffix matching ignores case, and every unit is two characters long, so the
                    // last two characters are dropped. For example, "1.5EM" gives 1.5 em and "14"
                    // gives 14 sp.
                    when {
                        value.endsWith(ASFTextUnit.SP, true) -> {
                            sizeTemp = value.substring(0, value.length - 2).toFloatOrNull() ?: 0f
                            unitTemp = ASFTextUnit.SP
                        }
                        value.endsWith(ASFTextUnit.PX, true) -> {
                            sizeTemp = value.substring(0, value.length - 2).toFloatOrNull() ?: 0f
                            unitTemp = ASFTextUnit.PX
                        }
                        value.endsWith(ASFTextUnit.EM, true) -> {
                            sizeTemp = value.substring(0, value.length - 2).toFloatOrNull() ?: 0f
                            unitTemp = ASFTextUnit.EM
                        }
                        value.endsWith(ASFTextUnit.DP, true) -> {
                            sizeTemp = value.substring(0, value.length - 2).toFloatOrNull() ?: 0f
                            unitTemp = ASFTextUnit.DP
                        }
                        else -> {
                            sizeTemp = value.toFloatOrNull() ?: 0f
                            //默认 sp
                            unitTemp = ASFTextUnit.SP
                        }
                    }

                    // Zero, negative or unparsable sizes are ignored, because a null from
                    // toFloatOrNull becomes 0. Any earlier size attribute is kept.
                    if (sizeTemp > 0) {
                        size = sizeTemp
                        sizeUnit = unitTemp
                    }
                }
            }
        }
        // A fully transparent color counts as no color. An element with neither color nor size
        // still pushes null to keep the stack aligned.
        if (color != Color.TRANSPARENT || size > 0f) {
            val len1 = output.length
            val mark = AfsSpan(color, size, sizeUnit)
            // SPAN_MARK_MARK keeps the zero-length mark at the opening position while later text
            // is appended after it.
            output.setSpan(mark, len1, len1, Spannable.SPAN_MARK_MARK)
            afsMarks.add(mark)
        } else {
            afsMarks.add(null)
        }
    }

    private fun handleAfEnd() {
        // Finds the start mark of the element being closed. It is replaced by real spans running
        // from the mark to the current end of the output.
        val top = afsMarks.removeLastOrNull()
        // Matches by identity and by the mark flag, so only this element's own mark is taken. A
        // null top, from a tag without usable attributes or from an empty stack, matches nothing.
        val afsList = output.getSpans(0, output.length, AfsSpan::class.java).filter {
            it === top && output.getSpanFlags(it) == Spannable.SPAN_MARK_MARK
        }
        for (span in afsList) {
            val where = output.getSpanStart(span)
            val len1 = output.length
            output.removeSpan(span)
            // For an empty element the mark is dropped and no span is added.
            if (where != len1) {
                //设置文字颜色
                if (span.color != Color.TRANSPARENT) {
                    val spanColor = ForegroundColorSpan(span.color)
                    // EXCLUSIVE_EXCLUSIVE keeps text appended after this element's end from being
                    // covered.
                    output.setSpan(spanColor, where, len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                //设置文字大小
                if (span.sizeValue > 0f) {
                    when (span.sizeUnit) {
                        //设置文字大小（px）
                        ASFTextUnit.PX -> {
                            // px values are absolute pixels with the fraction truncated, e.g. 13.7
                            // gives 13.
                            val spanSize = AbsoluteSizeSpan(span.sizeValue.toInt(), false)
                            output.setSpan(spanSize, where, len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        //设置文字大小（dp）
                        ASFTextUnit.DP -> {
                            val spanSize = AbsoluteSizeSpan(DimensionHelper.roundDp(span.sizeValue), true)
                            output.setSpan(spanSize, where, len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        //设置文字大小（sp）
                        ASFTextUnit.SP -> {
                            val spanSize = AbsoluteSizeSpan(TextSizeHelper.roundSp(span.sizeValue), false)
                            output.setSpan(spanSize, where, len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        //设置文字大小（em）
                        ASFTextUnit.EM -> {
                            // em values scale relative to the surrounding size, e.g. 1.5 draws the
                            // text one and a half times as large.
                            val spanSize = RelativeSizeSpan(span.sizeValue)
                            output.setSpan(spanSize, where, len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
    }
}
