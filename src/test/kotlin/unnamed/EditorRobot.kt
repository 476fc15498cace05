/*
 * Builds the editor screen from its route, as the app's navigation does. It registers the editor
 * entries into a navigation entry provider and supplies EditorDependencies whose callbacks record
 * back presses, collage requests and shares in the robot's fields. The visit counter picks what is
 * shown: a positive value keys the editor entry, so a new value composes a fresh one, and zero
 * shows the other content.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.lifecycle.ViewModelProvider
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import androidx.test.ext.junit.rules.ActivityScenarioRule

/** Opens a template the way the app does (EditorRoutes.routeFor + the registered entry) and reaches its editor. */
class EditorRobot(private val compose: AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity>) {
    val template = TemplateItem("fashion_design/templates/youth_1.png", "fashion_design/templates/youth_1.png", false, "01", "pink")
    val route = EditorRoutes.routeFor(template)
    var backs = 0
    val puzzles = mutableListOf<String>()
    var collage: android.graphics.Bitmap? = null
    val shares = mutableListOf<android.net.Uri>()
    private var visit by mutableIntStateOf(1)

    fun open(other: @androidx.compose.runtime.Composable () -> Unit = {}): EditorRobot {
        val builder = EntryProviderScope<NavKey> { error("unknown key $it") }
        EditorRoutes.register(builder)
        val provider = builder.build()
        // A collage bitmap set before open also gets the id 1; its consume callback clears the
        // field, which tests read as the editor having taken it.
        val deps = EditorDependencies({ backs++ }, { puzzles += it }, collage?.let { 1L }, null, collage, { collage = null }, { _, uri, _ -> shares += uri })
        compose.setContent {
            CompositionLocalProvider(EditorRoutes.localDependencies() provides deps) {
                if (visit > 0) androidx.compose.runtime.key(visit) { provider(route).Content() } else other()
            }
        }
        compose.waitForIdle()
        return this
    }

    /**
     * Keyed by the route plus its entry in EditorRoutes.deletions. If the activity's store holds a
     * view model under that key it is returned; otherwise a new one is created.
     */
    val editor: FashionEditorViewModel
        get() = ViewModelProvider.create(compose.activity)["$route#${EditorRoutes.deletions[route.sessionKey]}", FashionEditorViewModel::class]

    /** Leaves the editor (its view model goes too) and shows other content instead. */
    fun leave() {
        // Clearing the store after the editor is hidden means the next editor lookup builds a new
        // view model instead of returning the old one.
        compose.runOnIdle { visit = 0; compose.activity.viewModelStore.clear() }
        compose.waitForIdle()
    }

    fun reopen() {
        // Any value other than the first visit's 1 changes the key, so the entry is composed anew
        // rather than reused.
        compose.runOnIdle { visit = 2 }
        compose.waitForIdle()
    }
}
