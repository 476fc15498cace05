package unnamed

import android.content.Intent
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

/** From the main screen the app starts on: a home template opens in the editor, is saved and shows in Works. */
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
            compose.onNodeWithText("保存").performClick()
            compose.onNodeWithText("确定").performClick()
            compose.onNodeWithText("作品").performClick()
            compose.onNodeWithTag("work_fashion_design_templates_youth_1_png").assertExists()
        }
    }
}
