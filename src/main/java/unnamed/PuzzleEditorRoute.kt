package unnamed

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the package path, identifies this key in saved back stacks.
 */
@Serializable
@SerialName("com.ralbenex.shirtdesign.main.PuzzleEditorRoute")
data class PuzzleEditorRoute(
    val targetSessionKey: String,
) : NavKey
