package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

/** What the nav host hands the editor (MainActivityNavHost builds it). */
data class EditorDependencies(
    val onBack: () -> Unit,
    val onAddToPuzzle: (String) -> Unit,
    val editPuzzleId: Long?,
    val initialBgPath: String?,
    val initialBgBitmap: Bitmap?,
    val clearEdit: () -> Unit,
    val onShare: (FashionEditorRoute, Uri, Boolean) -> Unit,
)

/** The editor's route: the key a design opens under, its entry, and what the host provides it. */
object EditorRoutes {
    private val LocalEditorDependencies = staticCompositionLocalOf<EditorDependencies> { error("EditorDependencies not provided.") }

    fun localDependencies(): ProvidableCompositionLocal<EditorDependencies> = LocalEditorDependencies

    /** How often Works deleted each session in this run: a deleted design's editor opens fresh. */
    val deletions = HashMap<String, Int>()

    /**
     * A template (or a saved work, whose key is its session key) opens in its own session, kept on
     * disk, so leaving and opening the same design again restores its draft.
     */
    fun routeFor(entry: TemplateItem): FashionEditorRoute = FashionEditorRoute(
        title = entry.key.substringAfterLast('/').substringBeforeLast('.'),
        sessionKey = entry.key.replace(Regex("[^A-Za-z0-9_-]"), "_"),
        initialGarmentId = entry.garmentId,
        initialGarmentColorId = entry.garmentColorId,
        initialTemplateAssetPath = entry.imagePath,
        enableSessionPersistence = true,
    )

    /** The MIME type a shared design is offered as. */
    fun shareTarget(item: FashionEditorRoute): String = "image/png"

    fun register(builder: EntryProviderScope<NavKey>) {
        builder.addEntryProvider(FashionEditorRoute::class, { it.toString() }, emptyMap()) { route -> FashionEditorEntry(route) }
    }
}

/** The editor as the route shows it: one FashionEditorViewModel per route, the screen on top. */
@Composable
fun FashionEditorEntry(route: FashionEditorRoute) {
    val deps = EditorRoutes.localDependencies().current
    val application = LocalContext.current.applicationContext as Application
    val editor: FashionEditorViewModel = viewModel(key = "$route#${EditorRoutes.deletions[route.sessionKey]}") { FashionEditorViewModel(application, route) }
    val leave = {
        if (!editor.saved) editor.saveDraft()
        deps.onBack()
    }
    FashionEditorScreen(
        state = FashionEditorState(editor, editor.state, editor.catalog, editor.canUndo, editor.canRedo, editor.busy, editor.message),
        onCanvasEvent = { event ->
            if (event is CanvasEditorEvent.EditText) {
                editor.dispatch(EditorAction.LayerAction.Select(event.layerId))
                editor.dispatch(EditorAction.EditorDraftAction.OpenEditor.INSTANCE)
            }
        },
        onAction = { action ->
            editor.dispatch(action)
            if (action is EditorAction.ExportAction.Share) deps.onShare(route, Uri.fromFile(WorkEntry.fileFor(application, route.sessionKey)), true)
        },
        onBack = leave,
        onCreatePoster = { deps.onAddToPuzzle(route.sessionKey) },
    )
    // The collage the puzzle page exported for this editor comes back through the host once.
    LaunchedEffect(deps.editPuzzleId) {
        val bitmap = deps.initialBgBitmap ?: return@LaunchedEffect
        editor.importImage("puzzle_" + deps.editPuzzleId, bitmap)
        deps.clearEdit()
    }
}
