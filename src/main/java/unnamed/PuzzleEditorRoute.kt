/*
 * Defines a serializable navigation key that carries the target session key under a fixed serial
 * name, and registers the screen shown for that key.
 */
package unnamed

import androidx.compose.runtime.currentComposer
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralbenex.shirtdesign.main.PuzzleEditorRoute")
data class PuzzleEditorRoute(
    val targetSessionKey: String,
) : NavKey

/** Registers the puzzle editor's screen for [PuzzleEditorRoute] (its host provides PuzzleEditorLocals). */
fun EntryProviderScope<NavKey>.addPuzzleEditorEntry() {
    // Each PuzzleEditorRoute entry renders through the shared lambda, passing the route and this
    // entry's composer.
    entry<PuzzleEditorRoute> { route ->
        PuzzleEditorComposables.puzzleEditorLambda.invoke(route, currentComposer, 0)
    }
}
