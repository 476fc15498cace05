/*
 * Shows the fashion editor's tool panels and turns user gestures into EditorAction values sent to
 * onAction. One composable reads the active tool from the panel state and draws the matching
 * bottom bar or full-size panel. Each gesture goes through one private helper, and some helpers
 * also call the EditorController and then onCommit. The layer tool is drawn as an overlay after
 * the main switch. The sticker panel is composed on every pass, and its active flag comes from the
 * tool and the editor's selection.
 */
package com.sydero.fashionDesign.fashionEditor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.sydero.fashionDesign.fashionEditor.ui.function.FashionEditorColorSelectorBar
import com.sydero.fashionDesign.fashionEditor.ui.function.FashionEditorGraffitiPanel
import com.sydero.fashionDesign.fashionEditor.ui.function.FashionEditorStickerPanel
import com.sydero.fashionDesign.fashionEditor.ui.function.FashionEditorTextFunctionPanel
import com.sydero.fashionDesign.fashionEditor.ui.function.FashionEditorMaskSelectorBar
import com.sydero.fashionDesign.fashionEditor.ui.function.StickerSelectorBar
import com.sydero.fashionDesign.fashionEditor.ui.function.FashionEditorFilterSelectorBar
import com.sydero.fashionDesign.fashionEditor.ui.function.toStickerItems
import unnamed.EditorAction
import unnamed.EditorActionMapper
import unnamed.EditorController
import unnamed.EditorPanelState
import unnamed.GarmentColor as ColorOption
import unnamed.FilterItem
import unnamed.GraffitiAction as GraffitiEvent
import unnamed.LayerPanelState
import unnamed.MaskItem as MaskValue
import unnamed.PaintPanelState
import unnamed.Sticker
import unnamed.FashionEditorTextAction as TextEdit
import unnamed.TextPanelState
import unnamed.ToolPanel
import unnamed.appClickable

/**
 * Must be called inside a Box, because the modifiers use BoxScope.align to pin bars to
 * BottomCenter and the layer panel to TopEnd. Nothing is stored here, so each recomposition
 * rebuilds the panels from panelState, textState, paintState and layerState.
 */
@Composable
internal fun BoxScope.EditorPanelHost(
    panelState: EditorPanelState,
    onSelect: (EditorAction) -> Unit,
    textState: TextPanelState?,
    paintState: PaintPanelState,
    layerState: LayerPanelState,
    editor: EditorController,
    onAction: (EditorAction) -> Unit,
    onCommit: () -> Unit
) {
    // At most one branch draws. Layers falls into else here and is drawn by the overlay below.
    when (panelState.activeTool()) {
        ToolPanel.Mask -> {
            FashionEditorMaskSelectorBar(
                masks = panelState.maskList(),
                selectedIndex = panelState.selectedMaskIndex(),
                onNoneSelected = { dispatchMaskReset(onAction) },
                onMaskSelected = { value -> dispatchMaskValue(onAction, value) },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .shadow(elevation = 1.dp)
                    .background(Color.White)
            )
        }
        ToolPanel.Color -> {
            if (panelState.colorPanel().isVisible()) {
                // The bar is hidden only when the color panel is not visible. A visible panel with
                // no selected color group shows an empty bar.
                val options = panelState.selectedColor()?.colors ?: emptyList()
                FashionEditorColorSelectorBar(
                    list = options,
                    selectedKey = panelState.selectedColorKey(),
                    onItemClick = { option ->
                        dispatchColorSelected(onAction, option)
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .shadow(elevation = 1.dp)
                        .background(Color.White)
                )
            }
        }
        ToolPanel.Filters -> {
            // With no filter selection, selectedId falls back to 0 and sticker is passed as null.
            FashionEditorFilterSelectorBar(
                filters = panelState.filterList(),
                selectedId = panelState.filterSelection()?.index ?: 0,
                sticker = panelState.filterSelection(),
                loadCompositeBitmap = panelState::bitmap,
                onFilterSelected = { item ->
                    dispatchFilterSelected(onAction, item)
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .shadow(elevation = 1.dp)
                    .background(Color.White)
            )
        }
        ToolPanel.Stickers -> {
            // Stickers are narrowed to the selected category before display. The "all" callback
            // resets the editor instead of sending an action.
            StickerSelectorBar(
                stickers = panelState.stickers().toStickerItems(panelState.selectedCategory()),
                onStickerAll = {
                    resetStickerState(editor)
                },
                onStickerSelected = { sticker ->
                    commitStickerChange(onAction, editor, onCommit, sticker)
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .shadow(elevation = 1.dp)
                    .background(Color.White)
            )
        }
        ToolPanel.Text -> {
            // With a null textState, the Text tool shows nothing, because the fonts and colors
            // come from that state.
            if (textState != null) {
                FashionEditorTextFunctionPanel(
                    state = textState.state,
                    fonts = textState.fonts,
                    textColors = textState.textColors,
                    backgroundColors = textState.backgroundColors,
                    onAction = { edit ->
                        dispatchTextEdit(onAction, edit)
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        ToolPanel.Paint -> {
            // One graffiti event can expand into several actions; see dispatchGraffitiActions.
            FashionEditorGraffitiPanel(
                graffitiState = paintState.graffiti,
                brushes = paintState.brushes,
                brushColors = paintState.colors,
                canUndo = paintState.canUndo,
                canRedo = paintState.canRedo(),
                onAction = { event ->
                    dispatchGraffitiActions(onAction, event)
                },
                modifier = Modifier.fillMaxSize()
            )
        }
        else -> Unit
    }

    // 图层面板叠加层
    if (panelState.activeTool() == ToolPanel.Layers) {
        // The first child is a full-screen clickable area, and the panel is drawn after it. Taps
        // on the panel reach the panel, while taps anywhere else hit the area underneath and call
        // onCommit.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("fashion_editor_layer_panel_overlay"),
            contentAlignment = Alignment.TopStart
        ) {
            // 全屏点击区域，点击时触发 onCommit
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .appClickable(onClick = onCommit)
            )
            // Each panel event goes through toItemEvent. A Close event yields null, so the elvis
            // branch calls onCommit, the same path as tapping outside the panel.
            FashionEditorLayerPanel(
                layers = layerState.layers,
                selectedLayerId = layerState.selectedLayerId,
                layerLabels = buildLayerLabels(layerState.groups),
                loadBitmap = layerState.bitmaps::get,
                backgroundAlpha = 0.86f,
                onEvent = { event ->
                    event.toItemEvent()?.let { dispatchLayerActions(onAction, editor, it) } ?: onCommit()
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(top = 54.dp, end = 12.dp)
            )
        }
    }

    // The panel is active only on the Stickers tool while the editor reports a selection.
    // Otherwise it is still composed, with isActive false.
    val stickerActive = panelState.activeTool() == ToolPanel.Stickers && editor.hasSelection()
    FashionEditorStickerPanel(
        isActive = stickerActive,
        stickers = panelState.stickers(),
        title = panelState.stickerTitle(),
        onClearSelect = { clearCanvasState(editor) },
        frameSelect = {
            dispatchTextChanged(onAction, it)
        },
        onDragButtonPress = { sticker ->
            commitStickerSelection(onAction, editor, onCommit, sticker)
        }
    )
}

/**
 * The none choice is sent as mask id -1, so it shares one action type with real masks.
 */
private fun dispatchMaskReset(onAction: (EditorAction) -> Unit) {
    onAction(EditorAction.SelectAction.SelectMaskShape(-1))
}

/**
 * Only the mask's id is forwarded; a mask with id 3 becomes SelectMaskShape(3).
 */
private fun dispatchMaskValue(onAction: (EditorAction) -> Unit, value: MaskValue) {
    onAction(EditorAction.SelectAction.SelectMaskShape(value.id))
}

/**
 * The string from frameSelect is forwarded as a category name for SelectCategory.
 */
private fun dispatchTextChanged(onAction: (EditorAction) -> Unit, text: String) {
    onAction(EditorAction.AssetAction.SelectCategory(text))
}

/**
 * The add action is dispatched first, then the editor is refreshed, and onCommit runs last. This
 * helper handles the sticker panel's drag button press.
 */
private fun commitStickerSelection(
    onAction: (EditorAction) -> Unit,
    editor: EditorController,
    onCommit: () -> Unit,
    sticker: Sticker
) {
    onAction(EditorAction.AssetAction.AddAsset(sticker))
    editor.refresh()
    onCommit()
}

/**
 * Only the option's id is forwarded, not the option itself.
 */
private fun dispatchColorSelected(
    onAction: (EditorAction) -> Unit,
    option: ColorOption
) {
    onAction(EditorAction.SelectAction.SelectColor(option.id))
}

/**
 * The filter is applied, by id, to the current selection.
 */
private fun dispatchFilterSelected(
    onAction: (EditorAction) -> Unit,
    item: FilterItem
) {
    onAction(EditorAction.AssetAction.ApplyFilterToSelection(item.id))
}

/**
 * Unlike the other sticker paths, this resets the editor and dispatches no action.
 */
private fun resetStickerState(
    editor: EditorController
) {
    editor.reset()
}

/**
 * Runs the same three steps in the same order as commitStickerSelection, for a sticker picked from
 * the bottom bar.
 */
private fun commitStickerChange(
    onAction: (EditorAction) -> Unit,
    editor: EditorController,
    onCommit: () -> Unit,
    sticker: Sticker
) {
    onAction(EditorAction.AssetAction.AddAsset(sticker))
    editor.refresh()
    onCommit()
}

/**
 * The mapper turns one text panel edit into exactly one EditorAction.
 */
private fun dispatchTextEdit(onAction: (EditorAction) -> Unit, edit: TextEdit) {
    onAction(EditorActionMapper.toTextAction(edit))
}

/**
 * The mapped actions are sent in list order. For a mapped list [a, b], onAction(a) runs before
 * onAction(b), and an empty list sends nothing.
 */
private fun dispatchGraffitiActions(onAction: (EditorAction) -> Unit, event: GraffitiEvent) {
    EditorActionMapper.toGraffitiActions(event).forEach { onAction(it) }
}

/**
 * Each mapped item, in the mapper's order, either forwards its action to onAction or calls
 * editor.toggle with its value. Both kinds can come from one event.
 */
private fun dispatchLayerActions(onAction: (EditorAction) -> Unit, editor: EditorController, entries: LayerItemEvent) {
    EditorItemMapper.toDisplayItems(entries).forEach { item ->
        when (item) {
            is AdsConfig.Dispatch -> onAction(item.action)
            is AdsConfig.Emit -> editor.toggle(item.value)
        }
    }
}

/**
 * Clearing the sticker panel selection only refreshes the editor and dispatches no action.
 */
private fun clearCanvasState(
    editor: EditorController
) {
    editor.refresh()
}

/** The layer panel's event as a layer row event; Close has none (the host closes the panel). */
private fun LayerPanelEvent.toItemEvent(): LayerItemEvent? = when (this) {
    // Every other event keeps its layerId, and only LayerMoved also carries the target index.
    LayerPanelEvent.Close -> null
    is LayerPanelEvent.LayerMoved -> LayerItemEvent.ReorderDrag(layerId, index)
    is LayerPanelEvent.LayerSelected -> LayerItemEvent.SelectClick(layerId)
    is LayerPanelEvent.LockToggled -> LayerItemEvent.LockClick(layerId)
    is LayerPanelEvent.VisibilityToggled -> LayerItemEvent.VisibilityClick(layerId)
    is LayerPanelEvent.LayerCopied -> LayerItemEvent.CopyClick(layerId)
    is LayerPanelEvent.LayerDeleted -> LayerItemEvent.EmitClick(layerId)
}
