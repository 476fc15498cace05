/*
 * Renders HomePage under Robolectric, waits for the template images to load, checks that two
 * category headings are present, and taps the first image to capture the TemplateItem that
 * onTemplateClick receives.
 */
package unnamed

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    private val compose = hostRule()
    @get:Rule val rules: RuleChain = chain(compose)

    @Test
    fun templatesByCategoryFromTheCatalogueOpenOnTap() {
        var opened: TemplateItem? = null
        compose.setContent { HomePage(onLayoutChanged = {}, onTemplateClick = { opened = it }) }
        // Polls for up to 5000 ms until at least one image node exists, because the click on index
        // 0 below would fail on an empty list.
        compose.waitUntil(5000) { compose.onAllNodesWithContentDescription("模板图片").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("青春").assertExists()
        compose.onNodeWithText("动漫").assertExists()
        compose.onAllNodesWithContentDescription("模板图片")[0].performClick()
        assertEquals("fashion_design/templates/youth_1.png", opened?.imagePath)
        assertEquals("01", opened?.garmentId)
    }
}
