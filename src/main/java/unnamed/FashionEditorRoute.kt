/*
 * A serializable navigation key holding a title, a session key and optional starting selections
 * for an editor screen.
 */
package unnamed

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * By default nothing is locked or persisted, and color changes are allowed.
 */
@Serializable
data class FashionEditorRoute(
    val title: String,
    val sessionKey: String,
    val initialGarmentId: String? = null,
    val initialGarmentColorId: String? = null,
    val initialGarmentBackgroundAssetPath: String? = null,
    val initialTemplateAssetPath: String? = null,
    val lockInitialGarmentBackgroundAsset: Boolean = false,
    val enableSessionPersistence: Boolean = false,
    val allowGarmentColorChange: Boolean = true,
) : NavKey
