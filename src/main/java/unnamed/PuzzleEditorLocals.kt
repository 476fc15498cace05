package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * What the host hands the puzzle editor entry: back, and where an exported collage goes (with the
 * route's targetSessionKey).
 */
class PuzzleEditorViewModel(
    val onBack: () -> Unit,
    val onSubmit: (String, PuzzleExportResult) -> Unit,
)

object PuzzleEditorLocals {
    @JvmStatic
    val viewModelLocal = staticCompositionLocalOf<PuzzleEditorViewModel> {
        error("No PuzzleEditorViewModel provided")
    }
}
