/*
 * Renders a fashion editor screen from a FashionEditorState and hands user input back to the
 * caller as EditorAction values through onAction. Layer, toolbar, panel, bottom-bar and adjust
 * items are derived from the state. Purely local UI state lives in an editor controller built from
 * the session id and store: pending dialogs, local layer selection and adjust approval.
 * LaunchedEffects keep that controller in step with loading, draft key, active panel, session,
 * undo signal and item activity. Two helper functions route bottom-bar and floating-card events
 * either to onAction or to controller calls.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sydero.fashionDesign.R
import com.sydero.fashionDesign.fashionEditor.EditorPanelHost
import com.sydero.fashionDesign.fashionEditor.LayerPanelToggleBox
import com.sydero.fashionDesign.fashionEditor.ui.function.FashionEditorBottomFunctionBar

@Composable
fun FashionEditorScreen(
    modifier: Modifier = Modifier,
    state: FashionEditorState,
    onCanvasEvent: (CanvasEditorEvent) -> Unit,
    expand: Boolean = false,
    onAction: (EditorAction) -> Unit,
    onBack: () -> Unit = {},
    undoSignal: Long = 0L,
    onCreatePoster: () -> Unit = {},
) {
    // Built from the session's id and store; everything below that reads dialogs, selection or
    // approval goes through this one controller.
    val controller = rememberEditorController(state.session.id, state.session.store)
    // Compose's remember compares its keys by equality, so these lists are rebuilt only when the
    // state is not equal to the previous one.
    val layerItems = remember(state) { state.buildLayerItems() }
    val editorTools = remember(state) {
        state.buildToolbarItems()
    }
    val toolSettings = remember(state) {
        state.buildPanelProps()
    }
    // Keyed on expand as well as state because the bottom items are built with the expand flag.
    val bottomItems = remember(state, expand) {
        state.buildBottomItems(expand)
    }
    val layerPanelOpen = state.activePanel == ToolPanel.Layers
    val showBottomBar = state.activePanel.hasSecondaryBar
    // Recomputed on every recomposition because it depends on controller.adjustApproved as well as
    // on state. The item list below is remembered on the resulting value, so that list is rebuilt
    // only when adjust changes by equality.
    val adjust = state.buildAdjustState(controller.adjustApproved)
    val adjustItems = remember(adjust) { adjust.toFunctionBarItems() }
    // Read on every recomposition so that changes to the controller's active layer and canvas
    // selection show up at once.
    val item = state.resolveItemState(controller.activeLayer)
    val canvasState = state.toCanvasState(controller.canvasSelection, controller.adjustApproved)
    // Closing the layer panel means switching the active panel back to Garment; this lambda is
    // shared by the back handler, the toggle box and the panel host's commit.
    val closeLayerPanel = remember(onAction) {
        { onAction(EditorAction.ActivateToolPanel(ToolPanel.Garment)) }
    }
    // Passes item.isActive to completeChanges, so the caller's onBack is not necessarily called
    // right away when an item is active.
    val done = remember(controller, item, onBack) {
        { controller.completeChanges(item.isActive, onBack) }
    }
    // Whether the delete dialog is showing is passed in, so a showing dialog can change what the
    // system back press does.
    val backAction = state.activePanel.resolveBackAction(controller.dialogState != null)

    // Restoring runs again whenever loading finishes or starts, or the draft key changes.
    LaunchedEffect(state.isLoading, state.draftKey) {
        controller.handleRestore(state)
    }
    LaunchedEffect(state.activePanel) {
        controller.syncPanelApproval(state.activePanel)
    }
    LaunchedEffect(showBottomBar) {
        controller.handleBottomBarVisibility(showBottomBar)
    }
    // Re-syncs the controller when a different session id arrives or the loading flag flips.
    LaunchedEffect(state.isLoading, state.session.id) {
        controller.syncSession(state)
    }
    // Reruns both when a new undo signal value arrives and when loading changes. An undo signalled
    // during loading can then still be handled once loading ends.
    LaunchedEffect(undoSignal, state.isLoading) {
        controller.handleUndoSignal(undoSignal, state)
    }
    // Mirrors item.isActive into the controller so its dialog logic sees the same flag the item
    // dialog below checks.
    LaunchedEffect(item.isActive) {
        controller.setDialogActive(item.isActive)
    }
    // backAction is a single value compared with two different constants, so at most one of these
    // two back handlers is enabled at a time.
    BackHandler(enabled = backAction == BackAction.DismissLayerPanel) {
        closeLayerPanel()
    }

    BackHandler(enabled = backAction == BackAction.RequestExit) {
        done()
    }

    // The root box centres its later children, so the progress indicator or error text sits over
    // the editor content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the canvas area all the height the bottom bar does not take.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // Canvas gestures become EditorAction values. Erasing is sent as a begin, a series
                // of appended points and an end stroke, so handlers see one stroke per gesture.
                EditorCanvas(
                    state = canvasState,
                    modifier = Modifier.fillMaxSize(),
                    onEvent = onCanvasEvent,
                    onSelectLayer = { layerId ->
                        onAction(EditorAction.LayerAction.Select(layerId))
                    },
                    onClearSelection = {
                        onAction(EditorAction.LayerAction.ClearSelection.INSTANCE)
                    },
                    onUpdateTransform = { layerId, transform ->
                        onAction(
                            EditorAction.LayerAction.UpdateTransform(
                                layerId,
                                transform,
                            )
                        )
                    },
                    onDeleteSelected = {
                        onAction(EditorAction.LayerAction.DeleteSelected.INSTANCE)
                    },
                    onResetDraft = {
                        onAction(EditorAction.EditorDraftAction.DismissEditor.INSTANCE)
                    },
                    onUpdateDraftTransform = { transform ->
                        onAction(
                            EditorAction.EditorDraftAction.UpdateEditorDraftTransform(
                                transform
                            )
                        )
                    },
                    onBeginErase = { x, y ->
                        onAction(
                            EditorAction.StrokeAction.BeginStroke(
                                x,
                                y,
                            )
                        )
                    },
                    onAppendErasePoint = { x, y ->
                        onAction(
                            EditorAction.StrokeAction.AppendPoint(
                                x,
                                y,
                            )
                        )
                    },
                    onEndErase = {
                        onAction(EditorAction.StrokeAction.EndStroke.INSTANCE)
                    },
                )

                // The floating card and the layer toggle appear only when the active panel has a
                // secondary bar.
                if (showBottomBar) {
                    FloatingFunctionCard(
                        items = adjustItems,
                        onItemSelected = { key ->
                            key.itemEvents().forEach { event ->
                                handleItemEvent(event, controller, onAction)
                            }
                        },
                        onItemToggled = { key, checked ->
                            key.toggleEvents(checked).forEach { event ->
                                handleItemEvent(event, controller, onAction)
                            }
                        },
                        onSave = {
                            onAction(EditorAction.ExportAction.Save.INSTANCE)
                        },
                        onShare = { onAction(EditorAction.ExportAction.Share.INSTANCE) },
                        onDone = done,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .statusBarsPadding()
                            .padding(top = 8.dp)
                            .testTag("fashion_editor_floating_function_card"),
                    )

                    LayerPanelToggleBox(
                        isActive = layerPanelOpen,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .statusBarsPadding()
                            .padding(top = 80.dp, end = 23.dp)
                            .testTag("fashion_editor_layer_panel_toggle"),
                        onClick = {
                            if (layerPanelOpen) {
                                // The same toggle closes the layer panel when it is open and opens
                                // it otherwise.
                                closeLayerPanel()
                            } else {
                                onAction(EditorAction.ActivateToolPanel(ToolPanel.Layers))
                            }
                        },
                    )
                }

                // Placed last in the box, so the panel host draws above the canvas and the
                // floating controls. Its commit callback closes the layer panel.
                EditorPanelHost(
                    panelState = editorTools,
                    onSelect = onAction,
                    textState = state.buildTextState(),
                    paintState = toolSettings,
                    layerState = layerItems,
                    editor = controller,
                    onAction = onAction,
                    onCommit = closeLayerPanel,
                )
            }

            // Sits below the weighted canvas box in the column; the key's events are built against
            // the current state.
            if (showBottomBar) {
                FashionEditorBottomFunctionBar(
                    onSelect = { key ->
                        key.toBottomEvents(state).forEach { event ->
                            handleBottomEvent(
                                event = event,
                                controller = controller,
                                onAction = onAction,
                                onCreatePoster = onCreatePoster,
                            )
                        }
                    },
                    modifier = Modifier
                        .shadow(1.dp)
                        .background(Color.White)
                        .navigationBarsPadding()
                        .fillMaxWidth()
                        .padding(vertical = 18.dp)
                        .testTag("fashion_editor_bottom_function_bar"),
                    items = bottomItems,
                )
            }
        }

        when {
            // Loading or processing takes precedence over an error message, and this when shows at
            // most one of them.
            state.isLoading || state.isProcessing -> CircularProgressIndicator()
            state.errorMessage != null -> Text(
                text = state.errorMessage,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // dialogState holds the layer id awaiting confirmation. Confirming clears the dialog first
        // and then dispatches Delete for that id.
        controller.dialogState?.let { layerId ->
            AlertDialogBox(
                onDismissRequest = { controller.dismissDeleteDialog() },
                title = stringResource(R.string.fashion_editor_dialog_title_prompt),
                text = stringResource(R.string.fashion_editor_dialog_delete_layer_content),
                onConfirm = {
                    controller.dismissDeleteDialog()
                    onAction(EditorAction.LayerAction.Delete(layerId))
                },
                onDismiss = { controller.dismissDeleteDialog() },
            )
        }

        if (controller.resetDialog) {
            // Confirming a reset completes it in the controller and then dispatches the busy Clear
            // action.
            AlertDialogBox(
                onDismissRequest = { controller.dismissResetDialog() },
                title = stringResource(R.string.fashion_editor_dialog_title_prompt),
                text = stringResource(R.string.fashion_editor_dialog_reset_content),
                onConfirm = {
                    controller.completeReset()
                    onAction(EditorAction.BusyAction.Clear.INSTANCE)
                },
                onDismiss = { controller.dismissResetDialog() },
            )
        }

        // Both the controller flag and item.isActive must hold. If the item becomes inactive, the
        // dialog disappears even when the flag is still set.
        if (controller.itemState && item.isActive) {
            AlertDialogBox(
                onDismissRequest = { controller.dismissItemDialog() },
                title = stringResource(itemDialogTitleRes),
                text = stringResource(item.messageRes),
                onConfirm = {
                    controller.dismissItemDialog()
                    onBack()
                },
                onDismiss = { controller.dismissItemDialog() },
            )
        }
    }
}

/** Applies one event produced by the bottom function bar. */
fun handleBottomEvent(
    event: BottomEvent,
    controller: EditorController,
    onAction: (EditorAction) -> Unit,
    onCreatePoster: () -> Unit,
) {
    // Only Dispatch and CreatePoster reach the caller; Toggle changes option state held by the
    // controller.
    when (event) {
        is BottomEvent.Dispatch -> onAction(event.action)
        BottomEvent.CreatePoster -> onCreatePoster()
        is BottomEvent.Toggle -> {
            // The toggle's enabled flag picks between enableOption and disableOption, with no
            // EditorAction sent.
            if (event.enabled) {
                controller.enableOption()
            } else {
                controller.disableOption()
            }
        }
    }
}

/** Applies one event produced by the floating function card. */
fun handleItemEvent(
    event: ItemEvent,
    controller: EditorController,
    onAction: (EditorAction) -> Unit,
) {
    // Only Dispatch forwards an action. ClearSelection and SelectItem change the controller's
    // local layer selection without telling the caller.
    when (event) {
        is ItemEvent.Dispatch -> onAction(event.action)
        ItemEvent.ClearSelection -> controller.clearLocalLayer()
        is ItemEvent.SelectItem -> controller.selectLocalLayer(event.itemId)
    }
}
