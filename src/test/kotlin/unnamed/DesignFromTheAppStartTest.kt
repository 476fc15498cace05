package unnamed

import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.shirtdesign.ui.activity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** From the main screen the app starts on: a home template opens in the editor, is saved and shows in Works, reopens, is deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DesignFromTheAppStartTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aHomeTemplateOpensInTheEditorAndItsSavedDesignShowsInWorks() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
            compose.waitUntil(5000) { compose.onAllNodesWithContentDescription("模板图片").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithContentDescription("模板图片")[0].performClick()
            compose.onNodeWithTag("fashion_editor_canvas").assertExists()
            compose.onNodeWithText("贴纸").performClick()
            compose.onNodeWithTag("sticker_expression_00").performClick()
            compose.onNodeWithText("保存").performClick()
            compose.onNodeWithText("确定").performClick()
            compose.onNodeWithText("作品").performClick()
            val work = "work_fashion_design_templates_youth_1_png"
            compose.onNodeWithTag(work).assertExists()
            // The saved work reopened and left with no change asks nothing, a look at a panel included.
            compose.onNodeWithTag(work).performClick()
            compose.onNodeWithText("贴纸").performClick()
            compose.onNodeWithText("确定").performClick()
            compose.onNodeWithText("设计尚未保存，确定退出吗？").assertDoesNotExist()
            compose.onNodeWithTag("fashion_editor_canvas").assertDoesNotExist()
            // Once deleted, its template opens fresh: nothing to undo.
            compose.onNodeWithText("选择").performClick()
            compose.onNodeWithTag(work).performClick()
            compose.onNodeWithText("删除").performClick()
            compose.onNodeWithText("首页").performClick()
            Thread.sleep(500) // appClickable drops a second tap on the same item within 500 ms
            compose.onAllNodesWithContentDescription("模板图片")[0].performClick()
            compose.onNodeWithText("撤销").assertIsNotEnabled()
        }
    }
}
