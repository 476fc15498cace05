/*
 * Defines the immutable action values an editor passes around, grouped under nested sub-interfaces
 * of EditorAction by area: selection, history, layers, export, crop, strokes, a busy flag, assets
 * and a text draft. Each action with data stores it in public final fields set once by its
 * constructor and repeated by getters, and implements value equality, a matching hashCode and a
 * readable toString. Each action with no data is a final class with a shared INSTANCE, whose
 * equals accepts any instance of the same class and whose hashCode is a fixed constant. A consumer
 * picks the area with instanceof on the sub-interface and then the exact action with instanceof on
 * the final class. Several simple names appear in more than one group (Undo, Redo, Clear,
 * DismissEditor); those are separate types that never compare equal, though their toString output
 * is the same.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root marker type with no methods; its only job is to give every action a common supertype so one
 * handler can accept them all and branch on the concrete class.
 */
public interface EditorAction {
  /**
   * Payload-free action; because it carries no data, all instances are interchangeable and callers
   * are expected to use INSTANCE rather than allocate.
   */
  final class LoadCatalog implements EditorAction {
    /**
     * Shared instance; the class still has an implicit public constructor, but equals below does
     * not rely on identity, so a freshly constructed LoadCatalog still compares equal to this one.
     */
    public static final EditorAction.LoadCatalog INSTANCE = new EditorAction.LoadCatalog();

    @Override
    public boolean equals(Object other) {
      // The identity test is only a shortcut; the instanceof branch is what makes any two
      // LoadCatalog objects equal and rejects every other action type, including null.
      if (this == other) {
        return true;
      } else if (!(other instanceof EditorAction.LoadCatalog)) {
        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // A fixed constant is the only hash consistent with an equals that treats all instances as
      // one value; changing it is harmless as long as it stays constant.
      return 822529522;
    }

    @Override
    public String toString() {
      return "LoadCatalog";
    }
  }

  /**
   * Carries the ToolPanel the user wants to activate; the action holds only the panel reference
   * and nothing about which panel was active before.
   */
  final class ActivateToolPanel implements EditorAction {
    public final ToolPanel panel;

    public ActivateToolPanel(ToolPanel panel) {
      this.panel = panel;
    }

    public final ToolPanel getPanel() {
      return this.panel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof EditorAction.ActivateToolPanel)) {
        return false;
      } else {
        EditorAction.ActivateToolPanel that = (EditorAction.ActivateToolPanel)other;
        // panel is compared with != (reference identity), not equals, so two actions match only
        // when they hold the very same ToolPanel object.
        if (this.panel != that.panel) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      // Identical references always give the same panel.hashCode(), so this stays consistent with
      // the identity-based equals; a null panel would make this call throw NullPointerException.
      return this.panel.hashCode();
    }

    @Override
    public String toString() {
      return "ActivateToolPanel(panel=" + this.panel + ")";
    }
  }

  /**
   * Groups the selection actions so a handler can take all of them with one instanceof check
   * before looking at the concrete kind.
   */
  interface SelectAction extends EditorAction {
    final class SelectColor implements EditorAction.SelectAction {
      /**
       * Identifier of the chosen color as a string; no format or emptiness check is made, so any
       * string, including an empty one, is stored as given.
       */
      public final String colorId;

      public SelectColor(String colorId) {
        this.colorId = colorId;
      }

      public final String getColorId() {
        return this.colorId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.SelectAction.SelectColor)) {
          return false;
        } else {
          EditorAction.SelectAction.SelectColor that = (EditorAction.SelectAction.SelectColor)other;
          // Strings are compared by content, so two SelectColor actions built from separately
          // created but equal strings are equal.
          if (!Intrinsics.areEqual(this.colorId, that.colorId)) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // String.hashCode matches the content-based equals above; it dereferences colorId, so
        // constructing with null works but hashing it throws.
        return this.colorId.hashCode();
      }

      @Override
      public String toString() {
        return "SelectColor(colorId=" + this.colorId + ")";
      }
    }

    /**
     * Selects a mask shape by position; the index is stored without any range check, so negative
     * or oversized values reach the consumer unchanged.
     */
    final class SelectMaskShape implements EditorAction.SelectAction {
      public final int index;

      public SelectMaskShape(int index) {
        this.index = index;
      }

      public final int getIndex() {
        return this.index;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.SelectAction.SelectMaskShape)) {
          return false;
        } else {
          EditorAction.SelectAction.SelectMaskShape that = (EditorAction.SelectAction.SelectMaskShape)other;
          if (this.index != that.index) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Integer.hashCode returns the int itself, so SelectMaskShape(3) hashes to 3 and equal
        // indexes always hash alike.
        return Integer.hashCode(this.index);
      }

      @Override
      public String toString() {
        return "SelectMaskShape(index=" + this.index + ")";
      }
    }
  }

  /**
   * History group; its Undo and Redo are distinct from the same-named classes in StrokeAction, so
   * a handler must match on the full nested type.
   */
  interface HistoryAction extends EditorAction {
    /**
     * Payload-free undo for the general history; it is not equal to StrokeAction.Undo because the
     * instanceof test in equals names this exact class.
     */
    final class Undo implements EditorAction.HistoryAction {
      public static final EditorAction.HistoryAction.Undo INSTANCE = new EditorAction.HistoryAction.Undo();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.HistoryAction.Undo)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        // Constant hash, consistent with every instance being equal; it only has to stay fixed,
        // not match any other class.
        return 684574815;
      }

      @Override
      public String toString() {
        return "Undo";
      }
    }

    /**
     * Payload-free redo for the general history, paired with Undo above and likewise distinct from
     * StrokeAction.Redo.
     */
    final class Redo implements EditorAction.HistoryAction {
      public static final EditorAction.HistoryAction.Redo INSTANCE = new EditorAction.HistoryAction.Redo();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.HistoryAction.Redo)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        // Fixed constant so all Redo instances hash alike, matching the instanceof-only equals.
        return 684476793;
      }

      @Override
      public String toString() {
        return "Redo";
      }
    }
  }

  /**
   * Layer group; most members target one layer by a string layerId, while DeleteSelected and
   * ClearSelection act on the current selection and carry no id.
   */
  interface LayerAction extends EditorAction {
    /**
     * Picks a single layer by id; nothing here checks that the id exists, that is left to whoever
     * handles the action.
     */
    final class Select implements EditorAction.LayerAction {
      public final String layerId;

      public Select(String layerId) {
        this.layerId = layerId;
      }

      public final String getLayerId() {
        return this.layerId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.LayerAction.Select)) {
          return false;
        } else {
          EditorAction.LayerAction.Select that = (EditorAction.LayerAction.Select)other;
          // Equality rests only on the id's string content, so selecting the same layer twice
          // yields two equal actions.
          if (!Intrinsics.areEqual(this.layerId, that.layerId)) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return this.layerId.hashCode();
      }

      @Override
      public String toString() {
        return "Select(layerId=" + this.layerId + ")";
      }
    }

    /**
     * Moves a layer to a new position counted from the top of the stack; both the id and the
     * position are stored unvalidated, so the receiver must clamp or reject out-of-range targets.
     */
    final class ReorderByDrag implements EditorAction.LayerAction {
      public final String layerId;
      /**
       * Zero-based or one-based counting is not fixed here; the value is whatever the caller
       * supplies, and any int is accepted.
       */
      public final int targetIndexFromTop;

      public ReorderByDrag(String layerId, int targetIndexFromTop) {
        this.layerId = layerId;
        this.targetIndexFromTop = targetIndexFromTop;
      }

      public final String getLayerId() {
        return this.layerId;
      }

      public final int getTargetIndexFromTop() {
        return this.targetIndexFromTop;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.LayerAction.ReorderByDrag)) {
          return false;
        } else {
          EditorAction.LayerAction.ReorderByDrag that = (EditorAction.LayerAction.ReorderByDrag)other;
          if (!Intrinsics.areEqual(this.layerId, that.layerId)) {
            // Fields are compared in declaration order, id first; the index check runs only when
            // the ids already match.
            return false;
          } else if (this.targetIndexFromTop != that.targetIndexFromTop) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Combines the two field hashes with the usual 31 multiplier: for layerId "a" (hash 97)
        // and targetIndexFromTop 2 the result is 97 * 31 + 2 = 3009, and large id hashes simply
        // wrap around in int arithmetic.
        return this.layerId.hashCode() * 31 + Integer.hashCode(this.targetIndexFromTop);
      }

      @Override
      public String toString() {
        return "ReorderByDrag(layerId=" + this.layerId + ", targetIndexFromTop=" + this.targetIndexFromTop + ")";
      }
    }

    /**
     * Carries only the layer id, not a desired visible or hidden state, so the resulting state
     * depends on the layer's state when the action is applied.
     */
    final class ToggleVisibility implements EditorAction.LayerAction {
      public final String layerId;

      public ToggleVisibility(String layerId) {
        this.layerId = layerId;
      }

      public final String getLayerId() {
        return this.layerId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.LayerAction.ToggleVisibility)) {
          return false;
        } else {
          EditorAction.LayerAction.ToggleVisibility that = (EditorAction.LayerAction.ToggleVisibility)other;
          if (!Intrinsics.areEqual(this.layerId, that.layerId)) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Hash comes from the id alone, which is all that equals compares.
        return this.layerId.hashCode();
      }

      @Override
      public String toString() {
        return "ToggleVisibility(layerId=" + this.layerId + ")";
      }
    }

    /**
     * Like ToggleVisibility, holds just the id and no target lock state; two toggles of the same
     * layer are equal values.
     */
    final class ToggleLock implements EditorAction.LayerAction {
      public final String layerId;

      public ToggleLock(String layerId) {
        this.layerId = layerId;
      }

      public final String getLayerId() {
        return this.layerId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.LayerAction.ToggleLock)) {
          return false;
        } else {
          EditorAction.LayerAction.ToggleLock that = (EditorAction.LayerAction.ToggleLock)other;
          if (!Intrinsics.areEqual(this.layerId, that.layerId)) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return this.layerId.hashCode();
      }

      @Override
      public String toString() {
        return "ToggleLock(layerId=" + this.layerId + ")";
      }
    }

    /**
     * Deletes one layer named by id, unlike DeleteSelected, which names no layer and so cannot be
     * told apart by payload.
     */
    final class Delete implements EditorAction.LayerAction {
      public final String layerId;

      public Delete(String layerId) {
        this.layerId = layerId;
      }

      public final String getLayerId() {
        return this.layerId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.LayerAction.Delete)) {
          return false;
        } else {
          EditorAction.LayerAction.Delete that = (EditorAction.LayerAction.Delete)other;
          if (!Intrinsics.areEqual(this.layerId, that.layerId)) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return this.layerId.hashCode();
      }

      @Override
      public String toString() {
        return "Delete(layerId=" + this.layerId + ")";
      }
    }

    /**
     * Copies the layer with the given id; the action holds no destination or new id, only the
     * source.
     */
    final class Copy implements EditorAction.LayerAction {
      public final String layerId;

      public Copy(String layerId) {
        this.layerId = layerId;
      }

      public final String getLayerId() {
        return this.layerId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.LayerAction.Copy)) {
          return false;
        } else {
          EditorAction.LayerAction.Copy that = (EditorAction.LayerAction.Copy)other;
          if (!Intrinsics.areEqual(this.layerId, that.layerId)) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return this.layerId.hashCode();
      }

      @Override
      public String toString() {
        return "Copy(layerId=" + this.layerId + ")";
      }
    }

    /**
     * Payload-free deletion of whatever is currently selected; equality and hashing treat all
     * instances as one value.
     */
    final class DeleteSelected implements EditorAction.LayerAction {
      public static final EditorAction.LayerAction.DeleteSelected INSTANCE = new EditorAction.LayerAction.DeleteSelected();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.LayerAction.DeleteSelected)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        // Fixed constant hash to match the instanceof-only equals.
        return 368459012;
      }

      @Override
      public String toString() {
        return "DeleteSelected";
      }
    }

    /**
     * Payload-free action that empties the layer selection; like the other singletons, any
     * instance equals INSTANCE.
     */
    final class ClearSelection implements EditorAction.LayerAction {
      public static final EditorAction.LayerAction.ClearSelection INSTANCE = new EditorAction.LayerAction.ClearSelection();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.LayerAction.ClearSelection)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return -1896424099;
      }

      @Override
      public String toString() {
        return "ClearSelection";
      }
    }

    /**
     * Pairs a layer id with the Transform to give it; the Transform object is stored by reference
     * as passed.
     */
    final class UpdateTransform implements EditorAction.LayerAction {
      public final String layerId;
      public final Transform transform;

      public UpdateTransform(String layerId, Transform transform) {
        this.layerId = layerId;
        this.transform = transform;
      }

      public final String getLayerId() {
        return this.layerId;
      }

      public final Transform getTransform() {
        return this.transform;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.LayerAction.UpdateTransform)) {
          return false;
        } else {
          EditorAction.LayerAction.UpdateTransform that = (EditorAction.LayerAction.UpdateTransform)other;
          if (!Intrinsics.areEqual(this.layerId, that.layerId)) {
            return false;
          } else {
            // The last field's comparison result is returned directly instead of through another
            // if, so the action is equal exactly when both the id and the Transform (via its
            // equals) match.
            return Intrinsics.areEqual(this.transform, that.transform);
          }
        }
      }

      @Override
      public int hashCode() {
        // Same 31-based combination as ReorderByDrag, with the Transform's own hashCode as the
        // second term; a null transform would throw here.
        return this.layerId.hashCode() * 31 + this.transform.hashCode();
      }

      @Override
      public String toString() {
        return "UpdateTransform(layerId=" + this.layerId + ", transform=" + this.transform + ")";
      }
    }
  }

  /**
   * Export group holding two payload-free actions, Save and Share.
   */
  interface ExportAction extends EditorAction {
    /**
     * Payload-free save request; all instances compare equal and share one constant hash.
     */
    final class Save implements EditorAction.ExportAction {
      public static final EditorAction.ExportAction.Save INSTANCE = new EditorAction.ExportAction.Save();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.ExportAction.Save)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return -1361423050;
      }

      @Override
      public String toString() {
        return "Save";
      }
    }

    /**
     * Payload-free share request, distinct from Save only by type.
     */
    final class Share implements EditorAction.ExportAction {
      public static final EditorAction.ExportAction.Share INSTANCE = new EditorAction.ExportAction.Share();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.ExportAction.Share)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return 745747270;
      }

      @Override
      public String toString() {
        return "Share";
      }
    }
  }

  /**
   * Crop group; its Clear is distinct from BusyAction.Clear even though both print as "Clear".
   */
  interface CropAction extends EditorAction {
    /**
     * Payload-free action removing the crop; equal to any other CropAction.Clear instance only.
     */
    final class Clear implements EditorAction.CropAction {
      public static final EditorAction.CropAction.Clear INSTANCE = new EditorAction.CropAction.Clear();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.CropAction.Clear)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return -789671296;
      }

      @Override
      public String toString() {
        return "Clear";
      }
    }

    /**
     * Applies a crop identified by a bitmap key string with a given aspect ratio; neither value is
     * validated, so a zero, negative or NaN ratio is stored as is.
     */
    final class Apply implements EditorAction.CropAction {
      public final String bitmapKey;
      public final float aspectRatio;

      public Apply(String bitmapKey, float aspectRatio) {
        this.bitmapKey = bitmapKey;
        this.aspectRatio = aspectRatio;
      }

      public final float getAspectRatio() {
        return this.aspectRatio;
      }

      public final String getBitmapKey() {
        return this.bitmapKey;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.CropAction.Apply)) {
          return false;
        } else {
          EditorAction.CropAction.Apply that = (EditorAction.CropAction.Apply)other;
          // Key compared by string content first; the ratio is checked only when the keys match.
          if (!Intrinsics.areEqual(this.bitmapKey, that.bitmapKey)) {
            return false;
          } else if (Float.compare(this.aspectRatio, that.aspectRatio) != 0) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Float.hashCode hashes the float's bit pattern, so 1.0f contributes 1065353216; with key
        // hash 97 that gives 97 * 31 + 1065353216 = 1065356223.
        return this.bitmapKey.hashCode() * 31 + Float.hashCode(this.aspectRatio);
      }

      @Override
      public String toString() {
        return "Apply(bitmapKey=" + this.bitmapKey + ", aspectRatio=" + this.aspectRatio + ")";
      }
    }
  }

  /**
   * Stroke group covering drawing settings, the begin/append/end sequence of one stroke, its own
   * undo/redo, clearing, committing and dismissing.
   */
  interface StrokeAction extends EditorAction {
    /**
     * Chooses a stroke preset by index; any int is stored, with no range check.
     */
    final class SetPreset implements EditorAction.StrokeAction {
      public final int index;

      public SetPreset(int index) {
        this.index = index;
      }

      public final int getIndex() {
        return this.index;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.SetPreset)) {
          return false;
        } else {
          EditorAction.StrokeAction.SetPreset that = (EditorAction.StrokeAction.SetPreset)other;
          if (this.index != that.index) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return Integer.hashCode(this.index);
      }

      @Override
      public String toString() {
        return "SetPreset(index=" + this.index + ")";
      }
    }

    /**
     * Sets the stroke color from a long value; only equality, hashing and printing of that long
     * happen here.
     */
    final class SetColor implements EditorAction.StrokeAction {
      public final long color;

      public SetColor(long color) {
        this.color = color;
      }

      public final long getColor() {
        return this.color;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.SetColor)) {
          return false;
        } else {
          EditorAction.StrokeAction.SetColor that = (EditorAction.StrokeAction.SetColor)other;
          // Compared as raw long values, so two colors are equal only when every one of the 64
          // bits matches.
          if (this.color != that.color) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Long.hashCode folds the two halves with XOR, so 0x0000000100000001L hashes to 1 ^ 1 = 0,
        // the same as 0L; equals still tells them apart.
        return Long.hashCode(this.color);
      }

      @Override
      public String toString() {
        // The color is rendered through ComposeColors.text instead of printing the raw long.
        return "SetColor(color=" + ComposeColors.text(this.color) + ")";
      }

      // Overload taking a constructor marker; delegates to the primary constructor.
      public SetColor(long color, DefaultConstructorMarker marker) {
        this(color);
      }
    }

    /**
     * Sets the stroke width as a fraction; the float is stored without bounds checking.
     */
    final class SetWidthFraction implements EditorAction.StrokeAction {
      public final float widthFraction;

      public SetWidthFraction(float widthFraction) {
        this.widthFraction = widthFraction;
      }

      public final float getWidthFraction() {
        return this.widthFraction;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.SetWidthFraction)) {
          return false;
        } else {
          EditorAction.StrokeAction.SetWidthFraction that = (EditorAction.StrokeAction.SetWidthFraction)other;
          // Float.compare makes SetWidthFraction(0.0f) and SetWidthFraction(-0.0f) unequal even
          // though 0.0f == -0.0f is true, matching their different Float.hashCode values.
          if (Float.compare(this.widthFraction, that.widthFraction) != 0) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return Float.hashCode(this.widthFraction);
      }

      @Override
      public String toString() {
        return "SetWidthFraction(widthFraction=" + this.widthFraction + ")";
      }
    }

    /**
     * Turns eraser mode on or off with an explicit boolean, unlike the layer toggles, which carry
     * no target state.
     */
    final class SetEraserEnabled implements EditorAction.StrokeAction {
      public final boolean enabled;

      public SetEraserEnabled(boolean enabled) {
        this.enabled = enabled;
      }

      public final boolean getEnabled() {
        return this.enabled;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.SetEraserEnabled)) {
          return false;
        } else {
          EditorAction.StrokeAction.SetEraserEnabled that = (EditorAction.StrokeAction.SetEraserEnabled)other;
          if (this.enabled != that.enabled) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so this matches
        // hashing the field as a Boolean.
        return this.enabled ? 1231 : 1237;
      }

      @Override
      public String toString() {
        return "SetEraserEnabled(enabled=" + this.enabled + ")";
      }
    }

    /**
     * Starts a stroke at a point given as two fractions; the values are not clamped, so points
     * outside the expected range pass through.
     */
    final class BeginStroke implements EditorAction.StrokeAction {
      public final float xFraction;
      public final float yFraction;

      public BeginStroke(float xFraction, float yFraction) {
        this.xFraction = xFraction;
        this.yFraction = yFraction;
      }

      public final float getXFraction() {
        return this.xFraction;
      }

      public final float getYFraction() {
        return this.yFraction;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.BeginStroke)) {
          return false;
        } else {
          EditorAction.StrokeAction.BeginStroke that = (EditorAction.StrokeAction.BeginStroke)other;
          // x is checked before y; both use Float.compare for the same NaN and signed-zero
          // handling as the other float fields.
          if (Float.compare(this.xFraction, that.xFraction) != 0) {
            return false;
          } else if (Float.compare(this.yFraction, that.yFraction) != 0) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Order matters: (0f, 1f) hashes to 0 * 31 + 1065353216 = 1065353216, while (1f, 0f) gives
        // 1065353216 * 31, which overflows int and wraps to -1333788672.
        return Float.hashCode(this.xFraction) * 31 + Float.hashCode(this.yFraction);
      }

      @Override
      public String toString() {
        return "BeginStroke(xFraction=" + this.xFraction + ", yFraction=" + this.yFraction + ")";
      }
    }

    /**
     * Adds a point to the stroke; it has the same fields as BeginStroke but is a separate type, so
     * a BeginStroke and an AppendPoint at the same point are never equal.
     */
    final class AppendPoint implements EditorAction.StrokeAction {
      public final float xFraction;
      public final float yFraction;

      public AppendPoint(float xFraction, float yFraction) {
        this.xFraction = xFraction;
        this.yFraction = yFraction;
      }

      public final float getXFraction() {
        return this.xFraction;
      }

      public final float getYFraction() {
        return this.yFraction;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.AppendPoint)) {
          return false;
        } else {
          EditorAction.StrokeAction.AppendPoint that = (EditorAction.StrokeAction.AppendPoint)other;
          if (Float.compare(this.xFraction, that.xFraction) != 0) {
            return false;
          } else if (Float.compare(this.yFraction, that.yFraction) != 0) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Same x-then-y hash combination as BeginStroke; equal coordinates give equal hashes
        // across the two classes, but equals still separates them.
        return Float.hashCode(this.xFraction) * 31 + Float.hashCode(this.yFraction);
      }

      @Override
      public String toString() {
        return "AppendPoint(xFraction=" + this.xFraction + ", yFraction=" + this.yFraction + ")";
      }
    }

    /**
     * Payload-free end of the stroke begun by BeginStroke; holds no coordinates of its own.
     */
    final class EndStroke implements EditorAction.StrokeAction {
      public static final EditorAction.StrokeAction.EndStroke INSTANCE = new EditorAction.StrokeAction.EndStroke();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.EndStroke)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return 1870039906;
      }

      @Override
      public String toString() {
        return "EndStroke";
      }
    }

    /**
     * Stroke-level undo, a type separate from HistoryAction.Undo even though both print as "Undo".
     */
    final class Undo implements EditorAction.StrokeAction {
      public static final EditorAction.StrokeAction.Undo INSTANCE = new EditorAction.StrokeAction.Undo();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.Undo)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        // Constant hash; it differs from HistoryAction.Undo's constant, though only the equals
        // distinction is required.
        return -744218859;
      }

      @Override
      public String toString() {
        return "Undo";
      }
    }

    /**
     * Stroke-level redo, separate from HistoryAction.Redo by type.
     */
    final class Redo implements EditorAction.StrokeAction {
      public static final EditorAction.StrokeAction.Redo INSTANCE = new EditorAction.StrokeAction.Redo();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.Redo)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return -744316881;
      }

      @Override
      public String toString() {
        return "Redo";
      }
    }

    /**
     * Payload-free action clearing the drawn strokes; all instances equal.
     */
    final class ClearStrokes implements EditorAction.StrokeAction {
      public static final EditorAction.StrokeAction.ClearStrokes INSTANCE = new EditorAction.StrokeAction.ClearStrokes();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.ClearStrokes)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return -1135708321;
      }

      @Override
      public String toString() {
        return "ClearStrokes";
      }
    }

    /**
     * Payload-free action that commits the drawing as a sticker; it names no target, so the
     * receiver supplies the context.
     */
    final class CommitAsSticker implements EditorAction.StrokeAction {
      public static final EditorAction.StrokeAction.CommitAsSticker INSTANCE = new EditorAction.StrokeAction.CommitAsSticker();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.CommitAsSticker)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return 1262935651;
      }

      @Override
      public String toString() {
        return "CommitAsSticker";
      }
    }

    /**
     * Stroke-editor dismissal, a type separate from EditorDraftAction.DismissEditor; both print as
     * "DismissEditor", so log output alone cannot tell them apart.
     */
    final class DismissEditor implements EditorAction.StrokeAction {
      public static final EditorAction.StrokeAction.DismissEditor INSTANCE = new EditorAction.StrokeAction.DismissEditor();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.StrokeAction.DismissEditor)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return -2142023290;
      }

      @Override
      public String toString() {
        return "DismissEditor";
      }
    }
  }

  /**
   * Busy-flag group: SetBusy sets the flag explicitly and Clear carries no value.
   */
  interface BusyAction extends EditorAction {
    /**
     * Holds the desired busy state directly, so applying the same SetBusy twice leaves the same
     * state.
     */
    final class SetBusy implements EditorAction.BusyAction {
      public final boolean busy;

      public SetBusy(boolean busy) {
        this.busy = busy;
      }

      public final boolean getBusy() {
        return this.busy;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.BusyAction.SetBusy)) {
          return false;
        } else {
          EditorAction.BusyAction.SetBusy that = (EditorAction.BusyAction.SetBusy)other;
          if (this.busy != that.busy) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Same Boolean-style hash values as SetEraserEnabled: 1231 for true, 1237 for false.
        return this.busy ? 1231 : 1237;
      }

      @Override
      public String toString() {
        return "SetBusy(busy=" + this.busy + ")";
      }
    }

    /**
     * Payload-free busy reset; separate from CropAction.Clear by type despite the identical
     * toString.
     */
    final class Clear implements EditorAction.BusyAction {
      public static final EditorAction.BusyAction.Clear INSTANCE = new EditorAction.BusyAction.Clear();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.BusyAction.Clear)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return 626739892;
      }

      @Override
      public String toString() {
        return "Clear";
      }
    }
  }

  /**
   * Asset group for choosing a category, applying a filter to the selection and adding a sticker.
   */
  interface AssetAction extends EditorAction {
    /**
     * Picks an asset category by string id; equality and hashing use the id's content.
     */
    final class SelectCategory implements EditorAction.AssetAction {
      public final String categoryId;

      public SelectCategory(String categoryId) {
        this.categoryId = categoryId;
      }

      public final String getCategoryId() {
        return this.categoryId;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.AssetAction.SelectCategory)) {
          return false;
        } else {
          EditorAction.AssetAction.SelectCategory that = (EditorAction.AssetAction.SelectCategory)other;
          if (!Intrinsics.areEqual(this.categoryId, that.categoryId)) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return this.categoryId.hashCode();
      }

      @Override
      public String toString() {
        return "SelectCategory(categoryId=" + this.categoryId + ")";
      }
    }

    /**
     * Applies the filter at the given index to whatever is selected; the action names no layer and
     * any int index is stored.
     */
    final class ApplyFilterToSelection implements EditorAction.AssetAction {
      public final int filterIndex;

      public ApplyFilterToSelection(int filterIndex) {
        this.filterIndex = filterIndex;
      }

      public final int getFilterIndex() {
        return this.filterIndex;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.AssetAction.ApplyFilterToSelection)) {
          return false;
        } else {
          EditorAction.AssetAction.ApplyFilterToSelection that = (EditorAction.AssetAction.ApplyFilterToSelection)other;
          if (this.filterIndex != that.filterIndex) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return Integer.hashCode(this.filterIndex);
      }

      @Override
      public String toString() {
        return "ApplyFilterToSelection(filterIndex=" + this.filterIndex + ")";
      }
    }

    /**
     * Wraps a Sticker to add; the Sticker is kept by reference, and the wrapper's hash and text
     * come straight from it.
     */
    final class AddAsset implements EditorAction.AssetAction {
      public final Sticker sticker;

      public AddAsset(Sticker sticker) {
        this.sticker = sticker;
      }

      public final Sticker getSticker() {
        return this.sticker;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.AssetAction.AddAsset)) {
          return false;
        } else {
          EditorAction.AssetAction.AddAsset that = (EditorAction.AssetAction.AddAsset)other;
          // Equality delegates entirely to Sticker.equals, so two AddAsset actions match
          // exactly when their entries do.
          if (!Intrinsics.areEqual(this.sticker, that.sticker)) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Hash comes from Sticker.hashCode so it agrees with the Sticker-based equals; a null
        // sticker would throw here.
        return this.sticker.hashCode();
      }

      @Override
      public String toString() {
        return "AddAsset(sticker=" + this.sticker + ")";
      }
    }
  }

  /**
   * Text draft group: opening, editing each draft property, committing or dismissing, plus
   * switching the editor function.
   */
  interface EditorDraftAction extends EditorAction {
    /**
     * Carries the EditorFunction to switch to, stored by reference.
     */
    final class SelectEditorFunction implements EditorAction.EditorDraftAction {
      public final EditorFunction function;

      public SelectEditorFunction(EditorFunction function) {
        this.function = function;
      }

      public final EditorFunction getFunction() {
        return this.function;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.SelectEditorFunction)) {
          return false;
        } else {
          EditorAction.EditorDraftAction.SelectEditorFunction that = (EditorAction.EditorDraftAction.SelectEditorFunction)other;
          // Compared by reference with !=, so only the very same EditorFunction object makes two
          // actions equal; its hashCode is consistent with that.
          if (this.function != that.function) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return this.function.hashCode();
      }

      @Override
      public String toString() {
        return "SelectEditorFunction(function=" + this.function + ")";
      }
    }

    /**
     * Payload-free request to open the editor; distinct from OpenEditorForNewText only by type.
     */
    final class OpenEditor implements EditorAction.EditorDraftAction {
      public static final EditorAction.EditorDraftAction.OpenEditor INSTANCE = new EditorAction.EditorDraftAction.OpenEditor();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.OpenEditor)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return -2048238089;
      }

      @Override
      public String toString() {
        return "OpenEditor";
      }
    }

    /**
     * Payload-free request to open the editor for new text; any instance equals INSTANCE.
     */
    final class OpenEditorForNewText implements EditorAction.EditorDraftAction {
      public static final EditorAction.EditorDraftAction.OpenEditorForNewText INSTANCE = new EditorAction.EditorDraftAction.OpenEditorForNewText();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.OpenEditorForNewText)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return -1874998469;
      }

      @Override
      public String toString() {
        return "OpenEditorForNewText";
      }
    }

    /**
     * Payload-free dismissal for the draft editor, separate from StrokeAction.DismissEditor.
     */
    final class DismissEditor implements EditorAction.EditorDraftAction {
      public static final EditorAction.EditorDraftAction.DismissEditor INSTANCE = new EditorAction.EditorDraftAction.DismissEditor();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.DismissEditor)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return 1330037495;
      }

      @Override
      public String toString() {
        return "DismissEditor";
      }
    }

    /**
     * Payload-free action that adds content from the current input draft; the draft itself is not
     * carried here.
     */
    final class AddFromInputDraft implements EditorAction.EditorDraftAction {
      public static final EditorAction.EditorDraftAction.AddFromInputDraft INSTANCE = new EditorAction.EditorDraftAction.AddFromInputDraft();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.AddFromInputDraft)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return 1707139234;
      }

      @Override
      public String toString() {
        return "AddFromInputDraft";
      }
    }

    /**
     * Sets the draft's text color as a long; equality is on the raw bits and toString goes through
     * ComposeColors.text.
     */
    final class UpdateEditorDraftColor implements EditorAction.EditorDraftAction {
      public final long color;

      public UpdateEditorDraftColor(long color) {
        this.color = color;
      }

      public final long getColor() {
        return this.color;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.UpdateEditorDraftColor)) {
          return false;
        } else {
          EditorAction.EditorDraftAction.UpdateEditorDraftColor that = (EditorAction.EditorDraftAction.UpdateEditorDraftColor)other;
          if (this.color != that.color) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Long.hashCode folds high and low halves with XOR, so different colors can share a hash
        // while equals still separates them.
        return Long.hashCode(this.color);
      }

      @Override
      public String toString() {
        return "UpdateEditorDraftColor(color=" + ComposeColors.text(this.color) + ")";
      }

      // Overload taking a constructor marker; delegates to the primary constructor.
      public UpdateEditorDraftColor(long color, DefaultConstructorMarker marker) {
        this(color);
      }
    }

    /**
     * Same shape as UpdateEditorDraftColor but a separate type for the background color, so equal
     * longs in the two classes are never equal actions.
     */
    final class UpdateEditorDraftBackgroundColor implements EditorAction.EditorDraftAction {
      public final long color;

      public UpdateEditorDraftBackgroundColor(long color) {
        this.color = color;
      }

      public final long getColor() {
        return this.color;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.UpdateEditorDraftBackgroundColor)) {
          return false;
        } else {
          EditorAction.EditorDraftAction.UpdateEditorDraftBackgroundColor that = (EditorAction.EditorDraftAction.UpdateEditorDraftBackgroundColor)other;
          if (this.color != that.color) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return Long.hashCode(this.color);
      }

      @Override
      public String toString() {
        return "UpdateEditorDraftBackgroundColor(color=" + ComposeColors.text(this.color) + ")";
      }

      // Overload taking a constructor marker; delegates to the primary constructor.
      public UpdateEditorDraftBackgroundColor(long color, DefaultConstructorMarker marker) {
        this(color);
      }
    }

    /**
     * Picks a draft style by index; the int is not range checked.
     */
    final class UpdateEditorDraftStyle implements EditorAction.EditorDraftAction {
      public final int styleIndex;

      public UpdateEditorDraftStyle(int styleIndex) {
        this.styleIndex = styleIndex;
      }

      public final int getStyleIndex() {
        return this.styleIndex;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.UpdateEditorDraftStyle)) {
          return false;
        } else {
          EditorAction.EditorDraftAction.UpdateEditorDraftStyle that = (EditorAction.EditorDraftAction.UpdateEditorDraftStyle)other;
          if (this.styleIndex != that.styleIndex) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return Integer.hashCode(this.styleIndex);
      }

      @Override
      public String toString() {
        return "UpdateEditorDraftStyle(styleIndex=" + this.styleIndex + ")";
      }
    }

    /**
     * Sets the draft's Alignment, kept by reference.
     */
    final class UpdateEditorDraftAlignment implements EditorAction.EditorDraftAction {
      public final Alignment alignment;

      public UpdateEditorDraftAlignment(Alignment alignment) {
        this.alignment = alignment;
      }

      public final Alignment getAlignment() {
        return this.alignment;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.UpdateEditorDraftAlignment)) {
          return false;
        } else {
          EditorAction.EditorDraftAction.UpdateEditorDraftAlignment that = (EditorAction.EditorDraftAction.UpdateEditorDraftAlignment)other;
          // alignment is compared by reference, so only the very same Alignment object makes two
          // actions equal.
          if (this.alignment != that.alignment) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Uses the Alignment's own hashCode; equal references always give equal hashes, consistent
        // with the identity comparison.
        return this.alignment.hashCode();
      }

      @Override
      public String toString() {
        return "UpdateEditorDraftAlignment(alignment=" + this.alignment + ")";
      }
    }

    /**
     * Replaces the draft text with the given string; the whole text is carried, not a change to
     * it, so an empty string is a valid full value.
     */
    final class UpdateEditorDraftText implements EditorAction.EditorDraftAction {
      public final String text;

      public UpdateEditorDraftText(String text) {
        this.text = text;
      }

      public final String getText() {
        return this.text;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.UpdateEditorDraftText)) {
          return false;
        } else {
          EditorAction.EditorDraftAction.UpdateEditorDraftText that = (EditorAction.EditorDraftAction.UpdateEditorDraftText)other;
          if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // String hash of the full text, matching the content-based equals; a null text would throw
        // here.
        return this.text.hashCode();
      }

      @Override
      public String toString() {
        return "UpdateEditorDraftText(text=" + this.text + ")";
      }
    }

    /**
     * Sets the draft line width as a fraction; compared with Float.compare, so NaN equals NaN and
     * 0.0f differs from -0.0f.
     */
    final class UpdateEditorDraftLineWidthFraction implements EditorAction.EditorDraftAction {
      public final float lineWidthFraction;

      public UpdateEditorDraftLineWidthFraction(float lineWidthFraction) {
        this.lineWidthFraction = lineWidthFraction;
      }

      public final float getLineWidthFraction() {
        return this.lineWidthFraction;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.UpdateEditorDraftLineWidthFraction)) {
          return false;
        } else {
          EditorAction.EditorDraftAction.UpdateEditorDraftLineWidthFraction that = (EditorAction.EditorDraftAction.UpdateEditorDraftLineWidthFraction)other;
          if (Float.compare(this.lineWidthFraction, that.lineWidthFraction) != 0) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return Float.hashCode(this.lineWidthFraction);
      }

      @Override
      public String toString() {
        return "UpdateEditorDraftLineWidthFraction(lineWidthFraction=" + this.lineWidthFraction + ")";
      }
    }

    /**
     * Sets the draft letter spacing; the float is stored unbounded and compared with the same
     * Float.compare rules.
     */
    final class UpdateEditorDraftLetterSpacing implements EditorAction.EditorDraftAction {
      public final float letterSpacing;

      public UpdateEditorDraftLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
      }

      public final float getLetterSpacing() {
        return this.letterSpacing;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.UpdateEditorDraftLetterSpacing)) {
          return false;
        } else {
          EditorAction.EditorDraftAction.UpdateEditorDraftLetterSpacing that = (EditorAction.EditorDraftAction.UpdateEditorDraftLetterSpacing)other;
          if (Float.compare(this.letterSpacing, that.letterSpacing) != 0) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        return Float.hashCode(this.letterSpacing);
      }

      @Override
      public String toString() {
        return "UpdateEditorDraftLetterSpacing(letterSpacing=" + this.letterSpacing + ")";
      }
    }

    /**
     * Gives the draft a new Transform; unlike LayerAction.UpdateTransform it carries no layer id,
     * only the Transform.
     */
    final class UpdateEditorDraftTransform implements EditorAction.EditorDraftAction {
      public final Transform transform;

      public UpdateEditorDraftTransform(Transform transform) {
        this.transform = transform;
      }

      public final Transform getTransform() {
        return this.transform;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.UpdateEditorDraftTransform)) {
          return false;
        } else {
          EditorAction.EditorDraftAction.UpdateEditorDraftTransform that = (EditorAction.EditorDraftAction.UpdateEditorDraftTransform)other;
          if (!Intrinsics.areEqual(this.transform, that.transform)) {
            return false;
          } else {
            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // Hash delegates to Transform.hashCode, matching the equals-based comparison above.
        return this.transform.hashCode();
      }

      @Override
      public String toString() {
        return "UpdateEditorDraftTransform(transform=" + this.transform + ")";
      }
    }

    /**
     * Payload-free commit of the draft; any instance equals INSTANCE and shares one constant hash.
     */
    final class CommitEditor implements EditorAction.EditorDraftAction {
      public static final EditorAction.EditorDraftAction.CommitEditor INSTANCE = new EditorAction.EditorDraftAction.CommitEditor();

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        } else if (!(other instanceof EditorAction.EditorDraftAction.CommitEditor)) {
          return false;
        } else {
          return true;
        }
      }

      @Override
      public int hashCode() {
        return 2102711076;
      }

      @Override
      public String toString() {
        return "CommitEditor";
      }
    }
  }
}
