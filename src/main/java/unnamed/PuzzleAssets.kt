package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** The puzzle page's colours. */
object PuzzleColors {
    val background = Color(0xFFF4F5F7)
    val title = Color(0xFF666666)
    fun selectedText() = Color(0xFF2F6BFF)
    fun unselectedText() = Color(0xFF8A8A8A)
    fun panelBackground() = Color.White
    fun textPrimary() = Color(0xFF222222)
    fun borderSelected() = Color(0xFF2F6BFF)
    fun borderNormal() = Color(0xFFDDDDDD)
}

/** Images that ship in the app's assets, as models the image loader reads. */
object AssetPainters {
    fun path(assetPath: String): String = "file:///android_asset/$assetPath"
    fun model(assetPath: String): Any = path(assetPath)
}

/** An image loaded from a model (uri, path, bitmap...). */
@Composable
fun ModelImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}

/** An asset image (path from AssetPainters.path) named for accessibility. */
@Composable
fun AssetImage(path: String, name: String, modifier: Modifier, contentScale: ContentScale) {
    ModelImage(model = path, contentDescription = name, modifier = modifier, contentScale = contentScale)
}
