/*
 * Loads the template catalogue once when the page enters composition, turns each category into a
 * tab of template items, and shows the tabs below a fixed banner carousel. The state starts as
 * loading. It then holds either the tabs, with the first one selected, or a failure message, and
 * after that it changes only when a tab is selected.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.sydero.fashionDesign.R
import com.sydero.fashionDesign.home.ui.FashionDesignHomeTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The home tab: the banner carousel over the design templates by category, read from the shipped
 * catalogue through TemplateRepository. A tap on a template hands it to onTemplateClick, which
 * opens it in the editor (EditorRoutes.routeFor).
 */
@Composable
fun HomePage(onLayoutChanged: (PageEvent) -> Unit, onTemplateClick: (TemplateItem) -> Unit = {}) {
    val context = LocalContext.current
    var state by remember { mutableStateOf(TemplateUiState(isLoading = true)) }
    // Keyed on Unit, the effect runs once each time the page enters composition: recomposition
    // does not reload, but leaving and coming back does.
    LaunchedEffect(Unit) {
        state = try {
            val source = AssetTemplateSource(context.applicationContext)
            // The asset reads run on the IO dispatcher, and the same source object fills all three
            // of the repository's inputs.
            val catalog = withContext(Dispatchers.IO) { TemplateRepository(source, source, source).fetchCatalog() }
            val tabs = catalog.map { category ->
                TemplateTab(category.type, category.name, category.templates.map {
                    // The cover path fills both of the first two fields of every item.
                    TemplateItem(it.coverPath, it.coverPath, it.isVip, it.garmentId, it.garmentColorId)
                })
            }
            // An empty catalogue gives no tabs and a null selection.
            TemplateUiState(tabs = tabs, selectedId = tabs.firstOrNull()?.id)
        } catch (e: Exception) {
            // Any Exception from reading or mapping gives a state that holds only the localized
            // failure message.
            TemplateUiState(message = context.getString(R.string.fashion_design_home_template_load_failure))
        }
    }
    Column(Modifier.fillMaxSize().background(Color(0xFFF7F7F7))) {
        FashionDesignCarousel(
            images = listOf(R.mipmap.clothing_1, R.mipmap.clothing_2, R.mipmap.clothing_3, R.mipmap.clothing_4),
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        )
        FashionDesignHomeTemplate(
            modifier = Modifier.fillMaxWidth().weight(1f),
            state = state,
            onTemplateTabSelected = { state = state.copy(selectedId = it) },
            onTemplateItemClick = onTemplateClick,
        )
    }
}
