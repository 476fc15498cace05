/*
 * Builds the graffiti editing panel: a title bar at the top with close, undo, redo and confirm,
 * and a bottom area that shows one tool's controls above a row of tool buttons that can scroll
 * sideways. The panel keeps no drawing state of its own. It reads the brush values from
 * GraffitiState and reports every user choice as a GraffitiAction through onAction. Its only local
 * state is which tool is open, and that picks the control shown above the tool row. Tapping a tool
 * toggles it open or closed, while Clear sends an action and leaves the selection as it was.
 */
package com.sydero.fashionDesign.fashionEditor.ui.function

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydero.fashionDesign.R
import com.sydero.fashionDesign.fashionEditor.ui.function.graffitiBar.FashionEditorGraffitiBrushBar

import unnamed.BrushColorBar
import unnamed.BrushSizeSlider
import unnamed.EraserSizeSlider
import unnamed.FunctionItem
import unnamed.FunctionType
import unnamed.GraffitiAction
import unnamed.GraffitiState
import unnamed.appClickable

/**
 * canUndo and canRedo are passed straight to the title bar. The brushes and brushColors lists are
 * passed unchanged to the brush and colour bars, so the caller owns their contents and order.
 */
@Composable
fun FashionEditorGraffitiPanel(
    graffitiState: GraffitiState,
    brushes: List<FashionEditorGraffitiBrushItem>,
    brushColors: List<FashionEditorGraffitiBrushColorItem>,
    canUndo: Boolean,
    canRedo: Boolean,
    onAction: (GraffitiAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // While the panel is in composition, the system back press is caught and sent as Close, the
    // same as the close icon. The panel never removes itself; the caller must react to Close.
    BackHandler { onAction(GraffitiAction.Close) }
    // The initial tool is read from isEraser only the first time this is remembered.
    // rememberSaveable keeps the choice when the screen is recreated, and later changes to
    // isEraser do not reset it. For example, isEraser = true opens the eraser slider first. Null
    // means no tool control is shown.
    var selectedTool by rememberSaveable {
        mutableStateOf<FunctionType?>(if (graffitiState.isEraser) FunctionType.Eraser else FunctionType.BrushSize)
    }

    // The title bar is pinned to the top and the tool column to the bottom, so the space between
    // them is not covered by this panel.
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag("fashion_editor_graffiti_panel"),
        contentAlignment = Alignment.TopStart
    ) {
        GraffitiFunctionTitleBar(
            onClose = { onAction(GraffitiAction.Close) },
            onConfirm = { onAction(GraffitiAction.Confirm) },
            onUndo = { onAction(GraffitiAction.Undo) },
            onRedo = { onAction(GraffitiAction.Redo) },
            canUndo = canUndo,
            canRedo = canRedo,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(Color.White)
                .statusBarsPadding()
                .fillMaxWidth()
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Exactly one control is drawn for the open tool. Clear and null draw nothing, which
            // leaves only the tool row in the column.
            when (selectedTool) {
                FunctionType.BrushSize -> {
                    BrushSizeSlider(
                        value = graffitiState.brushSize,
                        onValueChange = { onAction(GraffitiAction.SetBrushSize(it)) }
                    )
                }

                FunctionType.Brush -> {
                    FashionEditorGraffitiBrushBar(
                        brushes = brushes,
                        selectedIndex = graffitiState.brushIndex,
                        onSelect = { onAction(GraffitiAction.SelectBrush(it)) }
                    )

                }

                FunctionType.BrushColor -> {
                    BrushColorBar(
                        colors = brushColors,
                        selectedColor = graffitiState.brushColor,
                        onSelect = { onAction(GraffitiAction.SetBrushColor(it)) }
                    )
                }

                // The eraser slider shows graffitiState.brushSize, the same value the brush-size
                // slider shows, but it sends changes as SetEraserSize.
                FunctionType.Eraser -> {
                    EraserSizeSlider(
                        value = graffitiState.brushSize,
                        onValueChange = { value -> onAction(GraffitiAction.SetEraserSize(value)) }
                    )
                }

                FunctionType.Clear, null -> Unit
            }

            GraffitiFunctionBar(
                selected = selectedTool,
                onSelect = { type ->
                    if (type == FunctionType.Clear) {
                        // Clear works as a one-shot button: it sends ClearAll and does not change
                        // selectedTool. So the Clear item is never drawn as selected.
                        onAction(GraffitiAction.ClearAll)
                    } else {
                        // Selecting the active tool again deselects it
                        val nextSelected = if (selectedTool == type) null else type
                        // Example: if Brush is open and Brush is tapped, nextSelected is null and
                        // the controls hide. If Eraser is tapped instead, Eraser opens.
                        selectedTool = nextSelected
                        // Closing a tool sends nothing, so the state keeps whichever tool was last
                        // reported through SelectTool.
                        if (nextSelected != null) {
                            onAction(GraffitiAction.SelectTool(nextSelected))
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
        }

    }
}

/**
 * Lays out the close icon on the left, the title in the centre, and undo, redo and confirm on the
 * right. Each control only forwards its callback.
 */
@Composable
fun GraffitiFunctionTitleBar(
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    canUndo: Boolean,
    canRedo: Boolean,
    onUndo: () -> Unit,
    onRedo: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The close icon is tinted dark grey and has no content description.
        Image(
            painter = painterResource(R.drawable.ic_x_gray),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .size(20.dp)
                .appClickable(onClick = onClose),
            colorFilter = ColorFilter.tint(Color(0xFF333333))
        )
        Text(
            stringResource(R.string.fashion_editor_graffiti_panel_title),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 12.dp)
        )
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only undo and redo depend on availability, and they go through GraffitiTitleAction
            // for that. Confirm is always clickable.
            GraffitiTitleAction(
                icon = R.drawable.ic_undo,
                enabled = canUndo,
                onClick = onUndo
            )
            GraffitiTitleAction(
                icon = R.drawable.ic_redo,
                enabled = canRedo,
                onClick = onRedo
            )
            Image(
                painter = painterResource(R.drawable.ic_confirm),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .appClickable(onClick = onConfirm),
                colorFilter = ColorFilter.tint(Color.Black)
            )
        }
    }
}

/**
 * A disabled action is drawn at 35% opacity, and enabled is also passed to appClickable, so the
 * icon's look and its click handling follow the same flag.
 */
@Composable
private fun GraffitiTitleAction(
    @DrawableRes icon: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .alpha(if (enabled) 1f else 0.35f)
            .appClickable(enabled = enabled, onClick = onClick),
        colorFilter = ColorFilter.tint(Color.Black)
    )
}

/**
 * Shows the tool buttons in a LazyRow spaced 36dp apart. If the row is wider than the screen, it
 * scrolls horizontally.
 */
@Composable
fun GraffitiFunctionBar(
    selected: FunctionType?,
    onSelect: (FunctionType) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .testTag("fashion_editor_graffiti_bottom_function_bar"),
        horizontalArrangement = Arrangement.spacedBy(36.dp)
    ) {
        // Passes the LazyRow's own LazyListScope so that addFunctionItems can register the items
        // on it.
        addFunctionItems(selected, onSelect, this)
    }
}

private fun addFunctionItems(
    selected: FunctionType?,
    onSelect: (FunctionType) -> Unit,
    scope: LazyListScope
) {
    // The item list is built again each time this runs. Each item is keyed by its type, so every
    // type must appear only once; a repeated key would make the lazy row throw.
    val items = functionItems()
    // An item is marked selected only when its type equals the open tool. With nothing open
    // (null), no item is highlighted. A tap on any item goes to onSelect with that item's type.
    scope.items(
        items = items,
        key = { it.type }
    ) { item ->
        FashionEditorBottomFunctionBar(
            text = stringResource(item.labelRes),
            icon = item.iconRes,
            isSelected = selected == item.type,
            modifier = Modifier.appClickable(onClick = { onSelect(item.type) })
        )
    }
}

/**
 * Five tools, each paired with its label and icon. The list order sets the order in the bar from
 * left to right, with Clear last.
 */
private fun functionItems(): List<FunctionItem> = listOf(
    FunctionItem(
        type = FunctionType.BrushSize,
        labelRes = R.string.fashion_editor_graffiti_function_brush_size,
        iconRes = R.drawable.ic_graffiti_brush_size
    ),
    FunctionItem(
        type = FunctionType.Brush,
        labelRes = R.string.fashion_editor_graffiti_function_brush,
        iconRes = R.drawable.ic_graffiti_brush
    ),
    FunctionItem(
        type = FunctionType.BrushColor,
        labelRes = R.string.fashion_editor_graffiti_function_brush_color,
        iconRes = R.drawable.ic_graffiti_brush_color
    ),
    FunctionItem(
        type = FunctionType.Eraser,
        labelRes = R.string.fashion_editor_graffiti_function_eraser,
        iconRes = R.drawable.ic_graffiti_eraser
    ),
    FunctionItem(
        type = FunctionType.Clear,
        labelRes = R.string.fashion_editor_graffiti_function_clear,
        iconRes = R.drawable.ic_graffiti_clear
    )
)
