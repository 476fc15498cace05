/*
 * Draws the editor's layer panel as a titled, closable box that lists layers with a thumbnail, a
 * label and four action buttons. It never changes layers itself: every tap or finished drag goes
 * to the caller as a LayerPanelEvent. FashionEditorLayerPanel keeps a local order of layer ids
 * that follows live drag moves from the reorder controller, and resets that order to the incoming
 * layers whenever no drag is active. buildLayerList turns each layer into a LayerPanelItem,
 * deriving its flags, label and thumbnail, and buildLayerActions supplies the buttons that
 * LayerPanelActionBox draws. sortLayersForPanel and buildLayerLabels prepare a layer order and an
 * asset-path label map, and LayerPanelToggleBox is a separate title button drawn only while
 * inactive.
 */
package com.sydero.fashionDesign.fashionEditor

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sydero.fashionDesign.R
import com.sydero.reorderable.ReorderController
import com.sydero.reorderable.ReorderModifier
import com.sydero.reorderable.rememberReorderableLazyListController

import unnamed.AssetImage
import unnamed.LayerActionItem
import unnamed.LayerGroup
import unnamed.Layer as LayerItem
import unnamed.LayerItemState
import unnamed.LayerPanelStrings
import unnamed.StickerLayer as ImageLayer
import unnamed.ImageLayer as MainImageLayer
import unnamed.DragGestureMode as ReorderTouchActivation
import unnamed.ReorderableItem
import unnamed.TextLayer
import unnamed.appClickable as customClickable

private val PanelWidth = 264.dp
private val HeaderHeight = 56.dp
private val BlackColor = Color.Black
private val whiteAlpha25 = Color.White.copy(alpha = 0.25f)
private val whiteAlpha92 = Color.White.copy(alpha = 0.92f)
private val whiteAlpha62 = Color.White.copy(alpha = 0.62f)
/**
 * Several constants share a value under different names (92 and 92Text, 24Dragged and 24Border, 16
 * and 16Border), so changing one use site leaves the others as they are.
 */
private val whiteAlpha24Dragged = Color.White.copy(alpha = 0.24f)
private val whiteAlpha16 = Color.White.copy(alpha = 0.16f)
private val whiteAlpha08 = Color.White.copy(alpha = 0.08f)
private val whiteAlpha24Border = Color.White.copy(alpha = 0.24f)
private val whiteAlpha92Text = Color.White.copy(alpha = 0.92f)
private val whiteAlpha12 = Color.White.copy(alpha = 0.12f)
private val whiteAlpha18 = Color.White.copy(alpha = 0.18f)
private val whiteAlpha10 = Color.White.copy(alpha = 0.10f)
private val whiteAlpha32 = Color.White.copy(alpha = 0.32f)
private val whiteAlpha16Border = Color.White.copy(alpha = 0.16f)
private val WhiteColor = Color.White
private val whiteAlpha44 = Color.White.copy(alpha = 0.44f)

/**
 * Renders only from its inputs plus a temporary drag order. backgroundAlpha is clamped to 0..1, so
 * 1.5 gives opaque black and -0.2 a fully transparent background.
 */
@Composable
fun FashionEditorLayerPanel(
    layers: List<LayerItem>,
    selectedLayerId: String?,
    layerLabels: Map<String, String>,
    loadBitmap: (String) -> Bitmap?,
    backgroundAlpha: Float,
    onEvent: (LayerPanelEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val strings = rememberLayerPanelStrings()
    // remember compares keys with equals, so the ids are rebuilt only when a list that is not
    // equal to the previous one arrives.
    val layerIds = remember(layers) { layers.map { it.id } }
    // Local order that follows drag moves until the drag ends
    var layerOrder by remember { mutableStateOf(layerIds) }
    // If two layers share an id, associateBy keeps the last one.
    val layersById = remember(layers) { layers.associateBy { it.id } }
    // onMove swaps positions in the local order at each step of the drag. The indices match
    // layerOrder because the list shows orderedLayers in exactly that order.
    val reorderController = rememberReorderableLazyListController(
        onMove = { from, to ->
            layerOrder = layerOrder.moveItem(from.index, to.index)
        },
        onDragEnd = { from, to ->
            val layerId = (to.key ?: from.key) as? String ?: return@rememberReorderableLazyListController
            if (from.index != to.index) {
                onEvent(LayerPanelEvent.LayerMoved(layerId, to.index))
            }
        },
    )
    val dragState by reorderController.dragState.collectAsState()
    // Restarts when the ids or the dragging flag change. During a drag, new layer lists do not
    // overwrite the local order. Once the drag ends, the order resets to the caller's ids, so a
    // LayerMoved that the caller ignores makes the row snap back.
    LaunchedEffect(layerIds, dragState.isDragging) {
        if (!dragState.isDragging) {
            layerOrder = layerIds
        }
    }
    // Ids with no matching layer are dropped instead of failing.
    val orderedLayers = layerOrder.mapNotNull(layersById::get)
    Box(
        modifier = modifier
            .width(PanelWidth)
            .fillMaxHeight(0.68f)
            .background(BlackColor.copy(alpha = backgroundAlpha.coerceIn(0f, 1f)), RoundedCornerShape(16.dp))
            .border(1.dp, whiteAlpha25, RoundedCornerShape(16.dp))
            .testTag("fashion_editor_layer_panel"),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp, vertical = 12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = strings.title,
                    color = whiteAlpha92,
                    style = MaterialTheme.typography.titleSmall,
                )
                // The weighted spacer pushes the close button to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                LayerPanelActionBox(
                    iconRes = R.drawable.ic_layer_panel_x_back,
                    contentDescription = strings.closeDescription,
                    enabled = true,
                    modifier = Modifier.size(width = 26.dp, height = 24.dp),
                    onClick = { onEvent(LayerPanelEvent.Close) },
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // With no layers, no LazyColumn is composed and only the empty-state text shows.
            if (orderedLayers.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = strings.empty,
                        color = whiteAlpha62,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            } else {
                // The list is driven by reorderController.listState, so scrolling and reordering
                // share one list state.
                LazyColumn(
                    state = reorderController.listState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    buildLayerList(
                        layers = orderedLayers,
                        layerLabels = layerLabels,
                        strings = strings,
                        loadBitmap = loadBitmap,
                        controller = reorderController,
                        selectedLayerId = selectedLayerId,
                        onEvent = onEvent,
                    )
                }
            }
        }
    }
}

/**
 * Each item is keyed by layer.id. Compose requires these keys to be unique within the list, and
 * the same id is passed as the ReorderableItem key that onDragEnd later reads back as a String.
 */
private fun LazyListScope.buildLayerList(
    layers: List<LayerItem>,
    layerLabels: Map<String, String>,
    strings: LayerPanelStrings,
    loadBitmap: (String) -> Bitmap?,
    controller: ReorderController,
    selectedLayerId: String?,
    onEvent: (LayerPanelEvent) -> Unit,
) {
    itemsIndexed(
        items = layers,
        key = { _, layer -> layer.id },
    ) { _, layer ->
        val flags = layer.flags()
        val label = layer.resolveLayerName(layerLabels, strings)
        // Computed on every composition of the item. For ImageLayer rows with a filePath,
        // loadBitmap runs again each time, because nothing here caches the result.
        val thumbnail = layer.thumbnail(loadBitmap)
        ReorderableItem(
            state = controller,
            key = layer.id,
        ) { isDragging ->
            LayerPanelItem(
                layer = layer,
                label = label,
                strings = strings,
                thumbnail = thumbnail,
                isSelected = selectedLayerId == layer.id,
                isDragged = isDragging,
                isLockEnabled = flags.lockEnabled,
                isVisibilityEnabled = flags.visibilityEnabled,
                isCopyEnabled = flags.copyEnabled,
                isDraggable = flags.draggable,
                modifier = ReorderModifier.detectReorderGestures(
                    Modifier,
                    controller,
                    layer.id,
                    null,
                    flags.draggable,
                    ReorderTouchActivation.LongPress,
                ),
                onClick = { onEvent(LayerPanelEvent.LayerSelected(layer.id)) },
                onLockClick = { onEvent(LayerPanelEvent.LockToggled(layer.id)) },
                onVisibilityClick = { onEvent(LayerPanelEvent.VisibilityToggled(layer.id)) },
                onCopyClick = { onEvent(LayerPanelEvent.LayerCopied(layer.id)) },
                onDeleteClick = { onEvent(LayerPanelEvent.LayerDeleted(layer.id)) },
            )
        }
    }
}

/**
 * Every string comes from stringResource, so the labels follow the current configuration's locale.
 */
@Composable
private fun rememberLayerPanelStrings(): LayerPanelStrings {
    return LayerPanelStrings(
        title = stringResource(R.string.fashion_editor_layer_panel_title),
        empty = stringResource(R.string.fashion_editor_layer_panel_empty),
        textLayer = stringResource(R.string.fashion_editor_layer_panel_text_layer),
        imageLayer = stringResource(R.string.fashion_editor_layer_panel_image_layer),
        stickerLayer = stringResource(R.string.fashion_editor_layer_panel_sticker_layer),
        mainImageLayer = stringResource(R.string.fashion_editor_layer_panel_main_image_layer),
        closeDescription = stringResource(R.string.fashion_editor_layer_panel_close_button_content_description),
        lockedDescription = stringResource(R.string.fashion_editor_layer_panel_locked_icon_content_description),
        unlockedDescription = stringResource(R.string.fashion_editor_layer_panel_unlocked_icon_content_description),
        visibleDescription = stringResource(R.string.fashion_editor_layer_panel_visible_icon_content_description),
        invisibleDescription = stringResource(R.string.fashion_editor_layer_panel_invisible_icon_content_description),
        copyDescription = stringResource(R.string.fashion_editor_layer_panel_copy_icon_content_description),
        deleteDescription = stringResource(R.string.fashion_editor_layer_panel_delete_icon_content_description),
    )
}

private val actionBoxSize = 24.dp
private val actionIconSize = 14.dp
private val ActionEnabledBackground = whiteAlpha18
private val ActionDisabledBackground = whiteAlpha10
private val ActionEnabledBorder = whiteAlpha32
private val ActionDisabledBorder = whiteAlpha16Border
private val IconEnabledTint = WhiteColor
private val IconDisabledTint = whiteAlpha44

/**
 * Draws one layer row. The background priority is dragged, then selected, then default; only
 * selection changes the border. A row that is both selected and dragged gets the dragged
 * background and the accent border.
 */
@Composable
private fun LayerPanelItem(
    layer: LayerItem,
    label: String,
    strings: LayerPanelStrings,
    thumbnail: Any?,
    isSelected: Boolean,
    isDragged: Boolean,
    isLockEnabled: Boolean,
    isVisibilityEnabled: Boolean,
    isCopyEnabled: Boolean,
    isDraggable: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLockClick: () -> Unit,
    onVisibilityClick: () -> Unit,
    onCopyClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    val actions = buildLayerActions(
        layer = layer,
        strings = strings,
        isLockEnabled = isLockEnabled,
        isVisibilityEnabled = isVisibilityEnabled,
        isCopyEnabled = isCopyEnabled,
        onLockClick = onLockClick,
        onVisibilityClick = onVisibilityClick,
        onCopyClick = onCopyClick,
        onDeleteClick = onDeleteClick,
    )
    val background = when {
        isDragged -> whiteAlpha24Dragged
        isSelected -> whiteAlpha16
        else -> whiteAlpha08
    }
    val borderColor = if (isSelected) {
        Color(0xFFF05C2E)
    } else {
        whiteAlpha24Border
    }
    // The gesture modifier is applied after the border and before clickable and padding, so the
    // padded area also reacts. Non-draggable rows drop the caller's modifier entirely, including
    // anything else it carries.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(HeaderHeight)
            .background(background, RoundedCornerShape(10.dp))
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .then(
                if (isDraggable) {
                    modifier
                } else {
                    Modifier
                },
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Without a thumbnail, both the image and its spacer are skipped, and the label
                // starts at the row edge.
                if (thumbnail != null) {
                    AssetImage(
                        model = thumbnail,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(whiteAlpha12),
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                }
                // The label takes the width left by the thumbnail and is cut to one line with an
                // ellipsis.
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    color = whiteAlpha92Text,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Spacer(modifier = Modifier.width(6.dp))
            // Buttons keep buildLayerActions order, with 4dp gaps placed only between them.
            actions.forEachIndexed { index, action ->
                if (index > 0) {
                    Spacer(modifier = Modifier.width(4.dp))
                }
                LayerPanelActionBox(
                    iconRes = action.iconRes,
                    contentDescription = action.label,
                    enabled = action.enabled,
                    onClick = action.onClick,
                )
            }
        }
    }
}

/**
 * enabled controls the background, the border, the icon tint and whether taps register. A disabled
 * box still shows its icon and description. Any modifier passed in replaces the default 24dp size,
 * which is why the close button gives its own 26x24 size.
 */
@Composable
private fun LayerPanelActionBox(
    iconRes: Int,
    contentDescription: String,
    enabled: Boolean,
    modifier: Modifier = Modifier.size(width = actionBoxSize, height = actionBoxSize),
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .background(
                if (enabled) {
                    ActionEnabledBackground
                } else {
                    ActionDisabledBackground
                },
                RoundedCornerShape(6.dp),
            )
            .border(
                1.dp,
                if (enabled) {
                    ActionEnabledBorder
                } else {
                    ActionDisabledBorder
                },
                RoundedCornerShape(6.dp),
            )
            .clickable(
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(actionIconSize),
            colorFilter = ColorFilter.tint(
                if (enabled) {
                    IconEnabledTint
                } else {
                    IconDisabledTint
                },
            ),
        )
    }
}

/**
 * Draws nothing while isActive is true. Otherwise it shows a white pill with the panel title that
 * reports taps through customClickable.
 */
@Composable
fun LayerPanelToggleBox(
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (!isActive) {
        Row(
            modifier = modifier
                .background(Color.White, CircleShape)
                .customClickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(R.string.fashion_editor_layer_panel_title),
                color = Color(0xFF333333),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

// Regular layers sorted from top to bottom, main image layers always kept last
fun sortLayersForPanel(layers: List<LayerItem>): List<LayerItem> {
    val regularLayers = layers
        .filter { it !is MainImageLayer }
        .sortedByDescending { it.zIndex }
    val mainImageLayers = layers.filter { it is MainImageLayer }
    return regularLayers + mainImageLayers
}

/**
 * A MainImageLayer gets every flag false and all other types get every flag true. Delete has no
 * flag here; buildLayerActions always enables it.
 */
private fun LayerItem.flags(): LayerItemState {
    val isMainImageLayer = this is MainImageLayer
    return LayerItemState(
        draggable = !isMainImageLayer,
        lockEnabled = !isMainImageLayer,
        visibilityEnabled = !isMainImageLayer,
        copyEnabled = !isMainImageLayer,
    )
}

// Maps each asset path to "<group name> <two-digit position>"
fun buildLayerLabels(groups: List<LayerGroup>): Map<String, String> {
    // put replaces existing entries, so an asset path found in several groups keeps the label from
    // the last group. The third sticker of group "Shirts" becomes "Shirts 03". padStart only pads,
    // so index 99 gives "100".
    return buildMap {
        for (group in groups) {
            group.stickers.forEachIndexed { index, entry ->
                val number = (index + 1).toString().padStart(2, '0')
                put(entry.assetPath, "${group.title} $number")
            }
        }
    }
}

/**
 * Only ImageLayer rows have a thumbnail. A filePath bitmap wins. If filePath is null or loadBitmap
 * returns null, the asset URI string is used. If both are missing, the result is null. The result
 * is either a Bitmap or a String, hence Any?.
 */
private fun LayerItem.thumbnail(
    loadBitmap: (String) -> Bitmap?,
): Any? {
    return if (this is ImageLayer) {
        filePath?.let(loadBitmap) ?: assetPath?.let {
            "file:///android_asset/$it"
        }
    } else {
        null
    }
}

/**
 * ImageLayer rows with isSticker set always use the sticker string. Other ImageLayer rows look up
 * their assetPath in layerLabels, for example "Shirts 03", and fall back to the generic image
 * string. The when has no else branch, so each LayerItem subtype it must cover needs its own
 * branch.
 */
fun LayerItem.resolveLayerName(
    layerLabels: Map<String, String>,
    strings: LayerPanelStrings,
): String {
    return when (this) {
        is TextLayer -> strings.textLayer
        is ImageLayer -> {
            if (isSticker) {
                strings.stickerLayer
            } else {
                val assetPath = this.assetPath
                if (assetPath != null) {
                    layerLabels[assetPath] ?: strings.imageLayer
                } else {
                    strings.imageLayer
                }
            }
        }

        is MainImageLayer -> strings.mainImageLayer
    }
}

/**
 * Always returns four actions in a fixed order: lock, visibility, copy, delete. Icons and
 * descriptions show the current state, so a locked layer shows the lock icon with
 * lockedDescription. The enabled values come from the caller's flags, except delete, which is
 * always enabled, so even MainImageLayer rows offer delete.
 */
private fun buildLayerActions(
    layer: LayerItem,
    strings: LayerPanelStrings,
    isLockEnabled: Boolean,
    isVisibilityEnabled: Boolean,
    isCopyEnabled: Boolean,
    onLockClick: () -> Unit,
    onVisibilityClick: () -> Unit,
    onCopyClick: () -> Unit,
    onDeleteClick: () -> Unit,
): List<LayerActionItem> {
    val lockIcon = if (layer.isLocked) {
        R.drawable.ic_layer_panel_lock
    } else {
        R.drawable.ic_layer_panel_unlock
    }
    val lockLabel = if (layer.isLocked) {
        strings.lockedDescription
    } else {
        strings.unlockedDescription
    }
    val visibilityIcon = if (layer.isVisible) {
        R.drawable.ic_layer_panel_visible
    } else {
        R.drawable.ic_layer_panel_invisible
    }
    val visibilityLabel = if (layer.isVisible) {
        strings.visibleDescription
    } else {
        strings.invisibleDescription
    }
    return listOf(
        LayerActionItem(
            iconRes = lockIcon,
            label = lockLabel,
            enabled = isLockEnabled,
            onClick = onLockClick,
        ),
        LayerActionItem(
            iconRes = visibilityIcon,
            label = visibilityLabel,
            enabled = isVisibilityEnabled,
            onClick = onVisibilityClick,
        ),
        LayerActionItem(
            iconRes = R.drawable.ic_layer_panel_copy,
            label = strings.copyDescription,
            enabled = isCopyEnabled,
            onClick = onCopyClick,
        ),
        LayerActionItem(
            iconRes = R.drawable.ic_layer_panel_delete,
            label = strings.deleteDescription,
            enabled = true,
            onClick = onDeleteClick,
        ),
    )
}

/**
 * Returns the same list when from equals to or either index is out of range.
 */
private fun List<String>.moveItem(
    from: Int,
    to: Int,
): List<String> {
    if (from == to || from !in indices || to !in indices) {
        return this
    }
    return toMutableList().apply {
        // Removal happens first, so the item ends up at index to in the result. For [a,b,c,d] with
        // from 0 and to 2: removeAt gives [b,c,d], and add(2, a) gives [b,c,a,d].
        add(to, removeAt(from))
    }
}
