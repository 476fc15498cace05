/*
 * Runs the collage editor page. Data flows one way: PuzzlePageViewModel publishes uiStateFlow, and
 * this screen draws the title bar, the canvas area, a single tool panel and the tool bar from it.
 * User actions return to the model as PuzzleAction values. One-off messages from messageFlow
 * become a back navigation, a toast, an opened image picker or a finished export. The order of
 * picking matters: the cell index is stored before the system picker opens, so the chosen image is
 * sent to that cell.
 */
package unnamed

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sydero.fashionDesign.puzzlePage.ui.PhotoFramesWindow
import com.sydero.fashionDesign.puzzlePage.ui.PuzzleFrameWindow
import com.sydero.fashionDesign.puzzlePage.ui.PuzzlePageBottomFunctionBar
import com.sydero.fashionDesign.puzzlePage.ui.StoryboardWindow

/**
 * The collage page: title bar (back, save = export), the collage over the chosen frame and under the
 * chosen border, the open tool's panel and the tool bar. A tap on a cell picks a photo for it.
 */
@Composable
fun PuzzleEditorScreen(
    modifier: Modifier = Modifier,
    viewModel: PuzzlePageViewModel = viewModel(),
    onExport: (PuzzleExportResult) -> Unit,
    onBack: () -> Unit,
) {
    val state by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    val currentOnExport by rememberUpdatedState(onExport)
    val currentOnBack by rememberUpdatedState(onBack)
    // GetContent returns only a Uri, so this remembers which cell asked for it. The value is -1
    // until the first request.
    val pickIndex = remember { mutableIntStateOf(-1) }
    // A cancelled pick returns null and changes nothing.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.onAction(PuzzleAction.LoadImage(uri, pickIndex.intValue))
    }
    // Collected once per model. The rememberUpdatedState holders let old collectors call the
    // newest onBack and onExport.
    LaunchedEffect(viewModel) {
        viewModel.messageFlow.collect { message ->
            when (message) {
                UiMessage.Close -> currentOnBack()
                is UiMessage.ShowMessage -> Toast.makeText(context, message.message, Toast.LENGTH_SHORT).show()
                is UiMessage.PieceChanged -> {
                    // The index is set before the launch, so the result callback sends the image
                    // to the requesting cell.
                    pickIndex.intValue = message.index
                    picker.launch("image/*")
                }
                is UiMessage.ExportDone -> currentOnExport(message.result)
            }
        }
    }
    Column(modifier = modifier.fillMaxSize().background(PuzzleColors.background)) {
        // Save is disabled until there are pieces and shows loading while an export runs. Both
        // buttons go through the model, not straight to the callbacks.
        PuzzlePageTitleBar(
            loading = state.isExporting,
            saveEnabled = state.hasPieces,
            onBack = { viewModel.onAction(PuzzleAction.Close) },
            onSave = { viewModel.onAction(PuzzleAction.Export) },
        )
        // A tap on a cell goes to the model as Selected(index). Photo picking starts only when the
        // model answers with PieceChanged.
        PuzzlePageSplicingContent(
            modifier = Modifier.weight(1f),
            item = PuzzleSplicingItem(state.hintText, state.templateImagePath, state.stickerImagePath, state.isExporting),
        ) { canvasModifier ->
            PuzzlePageEditorCanvas(canvasModifier, state.exportState, viewModel.pieceEditor) { index ->
                viewModel.emitEdit(PuzzleImageLoadResult.Selected(index))
            }
        }
        // At most one panel shows at a time. NONE shows no panel, and the tool bar then sits
        // directly under the canvas area.
        when (state.activeTool) {
            PuzzleUiToolMode.STORYBOARD -> StoryboardWindow(state.pages, state.pageKey) {
                viewModel.onAction(PuzzleAction.LoadPage(it))
            }
            PuzzleUiToolMode.FRAME -> PhotoFramesWindow(state.templates, state.templateKey) {
                viewModel.onAction(PuzzleAction.SelectTemplate(it))
            }
            PuzzleUiToolMode.BORDER -> PuzzleFrameWindow(state.stickers, state.stickerKey) {
                viewModel.onAction(PuzzleAction.SelectSticker(it))
            }
            PuzzleUiToolMode.NONE -> Unit
        }
        // Each tap on the bar goes to the model as ToolSelected, which decides the next
        // activeTool.
        PuzzlePageBottomFunctionBar(Modifier.fillMaxWidth(), state.activeTool) {
            viewModel.onAction(PuzzleAction.ToolSelected(it))
        }
    }
}
