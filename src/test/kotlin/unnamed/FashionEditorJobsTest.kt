package unnamed

import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FashionEditorJobsTest {
    private val compose = hostRule()
    @get:Rule val rules: RuleChain = chain(compose)
    private lateinit var robot: EditorRobot

    @Before
    fun openTheEditorRoute() {
        ApplicationProvider.getApplicationContext<android.content.Context>().filesDir.deleteRecursively()
        robot = EditorRobot(compose).open()
    }

    @Test
    fun opensATemplateOnItsGarment() {
        compose.onNodeWithTag("fashion_editor_canvas").assertExists()
        val editor = robot.editor
        assertEquals("01", editor.state.selectedGarmentId)
        assertTrue(editor.state.layers.single() is ImageLayer)
        assertEquals(0xFFE65050.toInt(), editor.render().getPixel(300, 400))
    }
}
