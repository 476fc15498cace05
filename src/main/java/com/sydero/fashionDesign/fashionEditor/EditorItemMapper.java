/*
 * Maps each layer item event to a single-element list holding one message, so callers always get a
 * List back for a recognised event. Dispatch carries an EditorAction: either activating the
 * garment tool panel or a layer action built from the event's layer id. Emit carries a value
 * through. The checks run in a fixed order, the first match returns, and nothing is kept between
 * calls.
 */
package com.sydero.fashionDesign.fashionEditor;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.EditorAction;
import unnamed.ToolPanel;

public abstract class EditorItemMapper {
    /**
     * Turns one layer item event into a one-element list holding an AdsConfig message.
     * Every case except EmitClick wraps an editor action in Dispatch. EmitClick passes its value
     * to Emit unchanged.
     */
    public static final List toDisplayItems(LayerItemEvent item) {
        // GarmentClick is matched by equality with its INSTANCE rather than by instanceof, and it
        // is the one case that reads nothing from the event. A null item fails this test and every
        // instanceof below, so it reaches the throw at the end.
        if (Intrinsics.areEqual(item, LayerItemEvent.GarmentClick.INSTANCE)) {
            return CollectionsKt.listOf(new AdsConfig.Dispatch(new EditorAction.ActivateToolPanel(ToolPanel.Garment)));
        }
        if (item instanceof LayerItemEvent.SelectClick) {
            return CollectionsKt.listOf(new AdsConfig.Dispatch(new EditorAction.LayerAction.Select(((LayerItemEvent.SelectClick) item).getLayerId())));
        }
        if (item instanceof LayerItemEvent.VisibilityClick) {
            return CollectionsKt.listOf(new AdsConfig.Dispatch(new EditorAction.LayerAction.ToggleVisibility(((LayerItemEvent.VisibilityClick) item).getLayerId())));
        }
        if (item instanceof LayerItemEvent.LockClick) {
            return CollectionsKt.listOf(new AdsConfig.Dispatch(new EditorAction.LayerAction.ToggleLock(((LayerItemEvent.LockClick) item).getLayerId())));
        }
        if (item instanceof LayerItemEvent.CopyClick) {
            return CollectionsKt.listOf(new AdsConfig.Dispatch(new EditorAction.LayerAction.Copy(((LayerItemEvent.CopyClick) item).getLayerId())));
        }
        if (item instanceof LayerItemEvent.EmitClick) {
            return CollectionsKt.listOf(new AdsConfig.Emit(((LayerItemEvent.EmitClick) item).getValue()));
        }
        if (item instanceof LayerItemEvent.ReorderDrag) {
            LayerItemEvent.ReorderDrag reorder = (LayerItemEvent.ReorderDrag) item;
            return CollectionsKt.listOf(new AdsConfig.Dispatch(new EditorAction.LayerAction.ReorderByDrag(reorder.getFrom(), reorder.getTo())));
        }
        // An event matching no case throws.
        throw new NoWhenBranchMatchedException();
    }
}
