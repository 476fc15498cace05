/*
 * Writes one-byte design files where WorkEntry.fileFor places them, with back-dated modification
 * times. The first test checks that the Compose WorkPage can select and delete one of them and
 * reports the change of selection mode through onLayoutChanged. The second checks that
 * arrangeWorks filters entries by age and orders them by modification time in either direction.
 */
package com.ralbenex.shirtdesign.work

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PageEvent
import unnamed.WorkEntry
import unnamed.chain
import unnamed.hostRule

@RunWith(RobolectricTestRunner::class)
class WorkPageTest {
    private val compose = hostRule()
    @get:Rule val rules: RuleChain = chain(compose)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun save(id: String, ageMillis: Long) = WorkEntry.fileFor(context, id).apply {
        // mkdirs creates the folder first; setLastModified back-dates the file by ageMillis, which
        // is what the age filter and ordering read.
        parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)); setLastModified(System.currentTimeMillis() - ageMillis)
    }

    @Test
    fun selectAndDeleteASavedDesign() {
        val a = save("a", 1000)
        val b = save("b", 2000)
        val events = mutableListOf<PageEvent>()
        compose.setContent { WorkPage(onLayoutChanged = { events += it }) }
        compose.onNodeWithText("选择").performClick()
        compose.onNodeWithTag("work_a").performClick()
        compose.onNodeWithText("删除").performClick()
        assertFalse(a.exists())
        assertTrue(b.exists())
        compose.onNodeWithTag("work_b").assertExists()
        compose.onNodeWithTag("work_a").assertDoesNotExist()
        // Exactly two layout events arrive, true and then false, following the 选择 and 删除 taps.
        assertEquals(listOf(PageEvent(true), PageEvent(false)), events)
    }

    @Test
    fun filterByAgeThenNewestFirstUnlessOldestFirst() {
        // Ages are 1 s, 3 days and 20 days, with 86_400_000 ms in a day.
        val works = listOf(save("new", 1000), save("mid", 3L * 86_400_000), save("old", 20L * 86_400_000))
            .map { WorkEntry(it.nameWithoutExtension, it) }
        val now = System.currentTimeMillis()
        // Last7Days keeps new and mid and drops old at 20 days; passing false orders newest first.
        assertEquals(listOf("new", "mid"), arrangeWorks(works, WorkFilter.Last7Days, false, now).map { it.id() })
        assertEquals(listOf("old", "mid", "new"), arrangeWorks(works, WorkFilter.All, true, now).map { it.id() })
    }
}
