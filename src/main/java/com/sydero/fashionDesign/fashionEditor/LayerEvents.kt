package com.sydero.fashionDesign.fashionEditor

import unnamed.EditorAction

/** What the layer panel reports. */
sealed interface LayerPanelEvent {
    data object Close : LayerPanelEvent
    data class LayerMoved(val layerId: String, val index: Int) : LayerPanelEvent
    data class LayerSelected(val layerId: String) : LayerPanelEvent
    data class LockToggled(val layerId: String) : LayerPanelEvent
    data class VisibilityToggled(val layerId: String) : LayerPanelEvent
    data class LayerCopied(val layerId: String) : LayerPanelEvent
    data class LayerDeleted(val layerId: String) : LayerPanelEvent
}

/** A layer row's event as EditorItemMapper maps it (EmitClick carries the layer to delete). */
sealed interface LayerItemEvent {
    data object GarmentClick : LayerItemEvent
    data class SelectClick(val layerId: String) : LayerItemEvent
    data class VisibilityClick(val layerId: String) : LayerItemEvent
    data class LockClick(val layerId: String) : LayerItemEvent
    data class CopyClick(val layerId: String) : LayerItemEvent
    data class EmitClick(val value: String) : LayerItemEvent
    data class ReorderDrag(val from: String, val to: Int) : LayerItemEvent
}

/** EditorItemMapper's output: an action to dispatch, or a value for the editor itself. */
sealed interface AdsConfig {
    data class Dispatch(val action: EditorAction) : AdsConfig
    data class Emit(val value: String) : AdsConfig
}
