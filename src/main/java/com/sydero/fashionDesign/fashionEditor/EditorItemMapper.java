package com.sydero.fashionDesign.fashionEditor;

import java.util.List;

import unnamed.EditorAction;
import unnamed.o41;
import unnamed.uu2;
import unnamed.wi0;
import unnamed.ToolPanel;

public abstract class EditorItemMapper {
    /**
     * Turns one layer item event into the result of wi0.e applied to a single AdsConfig message.
     * Every case except EmitClick wraps an editor action in Dispatch. EmitClick passes its value
     * to Emit unchanged.
     */
    public static final List toDisplayItems(LayerItemEvent item) {
        // GarmentClick is matched by equality with its shared INSTANCE, not by type, unlike the
        // other cases.
        if (uu2.d(item, LayerItemEvent.GarmentClick.INSTANCE)) {
            return wi0.e(new AdsConfig.Dispatch(new EditorAction.ActivateToolPanel(ToolPanel.Garment)));
        }
        if (item instanceof LayerItemEvent.SelectClick) {
            return wi0.e(new AdsConfig.Dispatch(new EditorAction.LayerAction.Select(((LayerItemEvent.SelectClick) item).getLayerId())));
        }
        if (item instanceof LayerItemEvent.VisibilityClick) {
            return wi0.e(new AdsConfig.Dispatch(new EditorAction.LayerAction.ToggleVisibility(((LayerItemEvent.VisibilityClick) item).getLayerId())));
        }
        if (item instanceof LayerItemEvent.LockClick) {
            return wi0.e(new AdsConfig.Dispatch(new EditorAction.LayerAction.ToggleLock(((LayerItemEvent.LockClick) item).getLayerId())));
        }
        if (item instanceof LayerItemEvent.CopyClick) {
            return wi0.e(new AdsConfig.Dispatch(new EditorAction.LayerAction.Copy(((LayerItemEvent.CopyClick) item).getLayerId())));
        }
        if (item instanceof LayerItemEvent.EmitClick) {
            return wi0.e(new AdsConfig.Emit(((LayerItemEvent.EmitClick) item).getValue()));
        }
        if (item instanceof LayerItemEvent.ReorderDrag) {
            LayerItemEvent.ReorderDrag reorder = (LayerItemEvent.ReorderDrag) item;
            return wi0.e(new AdsConfig.Dispatch(new EditorAction.LayerAction.ReorderByDrag(reorder.getFrom(), reorder.getTo())));
        }
        // An event matching no case falls through to o41.a(). The null return is reached only if
        // that call returns normally.
        o41.a();
        return null;
    }
}
