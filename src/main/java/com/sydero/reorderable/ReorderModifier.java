/*
 * Attaches drag handling to a Compose Modifier, turning pointer drags into DragEvent messages for
 * a ReorderController. detectReorderGestures picks a detector by gesture mode, either immediate
 * drags or drags after a long press, and wires four callbacks: start sends StartDrag, end and
 * cancel send their singletons, and each move sends a DragBy. Moves are forwarded only while the
 * controller reports a dragging item. carriedDragBy keeps fractional pixels across moves in a
 * two-element array owned by one gesture block. The $default overload fills omitted arguments from
 * a bit mask.
 */
package com.sydero.reorderable;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import unnamed.DragGestureMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class ReorderModifier {
    /**
     * modifier, controller and gestureMode must be non-null, since getClass throws
     * NullPointerException on null; key and index may be null and are passed through to StartDrag.
     */
    public static final Modifier detectReorderGestures(Modifier modifier, ReorderController controller,
                                                 Object key, Integer index, boolean enabled,
                                                 DragGestureMode gestureMode) {
        modifier.getClass();
        controller.getClass();
        gestureMode.getClass();
        // When disabled, the modifier comes back unchanged with no pointer handler attached, so no
        // drag events reach the controller.
        if (!enabled) {
            return modifier;
        }
        Modifier attachedModifier;
        if (gestureMode == DragGestureMode.Immediate) {
            // The key array makes pointerInput restart its block when the controller, key, index,
            // enabled flag or mode changes, which also starts a fresh remainder array.
            attachedModifier = SuspendingPointerInputFilterKt.pointerInput(
                    modifier,
                    new Object[]{controller, key, index, Boolean.valueOf(enabled), gestureMode},
                    new PointerInputEventHandler() {
                        public final Object invoke(PointerInputScope scope,
                                                   Continuation completion) {
                            // remainder holds the unsent x and y fractions and is shared by the
                            // callbacks of this block only. Each drag start zeroes it so one
                            // drag's leftover does not shift the next.
                            final float[] remainder = new float[2];
                            Object result = DragGestureDetectorKt.detectDragGestures(
                                    scope,
                                    (offset) -> {
                                        remainder[0] = 0f;
                                        remainder[1] = 0f;
                                        // The start offset is not used; StartDrag is built with
                                        // mask 4, so initialDragDelta is 0.
                                        startDrag$lambda$0(controller, key, index, offset);
                                        return Unit.INSTANCE;
                                    },
                                    () -> { endDrag$lambda$1(controller); return Unit.INSTANCE; },
                                    () -> { cancelDrag$lambda$2(controller); return Unit.INSTANCE; },
                                    (change, offset) -> {
                                        dragBy$lambda$3(controller, change, offset, remainder);
                                        return Unit.INSTANCE;
                                    },
                                    completion
                            );
                            // A result identical to IntrinsicsKt.getCOROUTINE_SUSPENDED() is passed back as-is. Any other result
                            // is replaced by Unit.INSTANCE.
                            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                return result;
                            }
                            return Unit.INSTANCE;
                        }

                        private static Unit startDrag$lambda$0(
                                ReorderController reorderController, Object reorderKey,
                                Integer reorderIndex, Offset offset) {
                            reorderController.onEvent(new DragEvent.StartDrag(
                                    reorderKey, reorderIndex, 0L, 4, null
                            ));
                            return Unit.INSTANCE;
                        }

                        private static Unit endDrag$lambda$1(ReorderController reorderController) {
                            reorderController.onEvent(DragEvent.EndDrag.INSTANCE);
                            return Unit.INSTANCE;
                        }

                        private static Unit cancelDrag$lambda$2(ReorderController reorderController) {
                            reorderController.onEvent(DragEvent.CancelDrag.INSTANCE);
                            return Unit.INSTANCE;
                        }

                        private static Unit dragBy$lambda$3(ReorderController reorderController,
                                                            PointerInputChange change,
                                                            Offset offset, float[] remainder) {
                            change.getClass();
                            // While the controller has no dragging item, the move is neither
                            // consumed nor forwarded, leaving the change unconsumed for other
                            // handlers.
                            if (reorderController.getDraggingItem() == null) {
                                return Unit.INSTANCE;
                            }
                            change.consume();
                            // The high 32 bits of the Offset hold x and the low 32 bits hold y, as
                            // float bits. Each value is truncated toward zero, so x 3.7 becomes 3
                            // and y -2.9 becomes -2. The fraction left over is carried into the
                            // next event, so slow sub-pixel movement still adds up.
                            reorderController.onEvent(carriedDragBy(offset, remainder));
                            return Unit.INSTANCE;
                        }
                    }
            );
        } else if (gestureMode == DragGestureMode.LongPress) {
            attachedModifier = SuspendingPointerInputFilterKt.pointerInput(
                    modifier,
                    new Object[]{controller, key, index, Boolean.valueOf(enabled), gestureMode},
                    new PointerInputEventHandler() {
                        public final Object invoke(PointerInputScope scope,
                                                   Continuation completion) {
                            // A separate remainder per block, reset on each start exactly as in
                            // the Immediate branch.
                            final float[] remainder = new float[2];
                            Object result = DragGestureDetectorKt.detectDragGesturesAfterLongPress(
                                    scope,
                                    (offset) -> {
                                        remainder[0] = 0f;
                                        remainder[1] = 0f;
                                        startDrag$lambda$0(controller, key, index, offset);
                                        return Unit.INSTANCE;
                                    },
                                    () -> { endDrag$lambda$1(controller); return Unit.INSTANCE; },
                                    () -> { cancelDrag$lambda$2(controller); return Unit.INSTANCE; },
                                    (change, offset) -> {
                                        dragBy$lambda$3(controller, change, offset, remainder);
                                        return Unit.INSTANCE;
                                    },
                                    completion
                            );
                            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                return result;
                            }
                            return Unit.INSTANCE;
                        }

                        private static Unit startDrag$lambda$0(
                                ReorderController reorderController, Object reorderKey,
                                Integer reorderIndex, Offset offset) {
                            reorderController.onEvent(new DragEvent.StartDrag(
                                    reorderKey, reorderIndex, 0L, 4, null
                            ));
                            return Unit.INSTANCE;
                        }

                        private static Unit endDrag$lambda$1(ReorderController reorderController) {
                            reorderController.onEvent(DragEvent.EndDrag.INSTANCE);
                            return Unit.INSTANCE;
                        }

                        private static Unit cancelDrag$lambda$2(ReorderController reorderController) {
                            reorderController.onEvent(DragEvent.CancelDrag.INSTANCE);
                            return Unit.INSTANCE;
                        }

                        private static Unit dragBy$lambda$3(ReorderController reorderController,
                                                            PointerInputChange change,
                                                            Offset offset, float[] remainder) {
                            change.getClass();
                            // Moves are dropped here too when nothing is being dragged.
                            if (reorderController.getDraggingItem() == null) {
                                return Unit.INSTANCE;
                            }
                            change.consume();
                            // Same truncating unpack as the Immediate branch: x comes from the
                            // high 32 bits and y from the low 32 bits, each with the carried fraction.
                            reorderController.onEvent(carriedDragBy(offset, remainder));
                            return Unit.INSTANCE;
                        }
                    }
            );
        } else {
            // Any gesture mode other than Immediate or LongPress ends here.
            throw new NoWhenBranchMatchedException();
        }
        return attachedModifier;
    }

    // The whole pixels of offset plus the fraction carried in remainder; the new fraction stays there.
    private static DragEvent.DragBy carriedDragBy(Offset offset, float[] remainder) {
        // Example: remainder x 0.5 and an offset x of 0.7 sum to 1.2, so DragBy gets 1 and 0.2
        // stays. A y of -2.9 with remainder 0 gives -2 and keeps -0.9; a following -0.3 makes
        // -1.2, sending -1 and keeping -0.2.
        float x = remainder[0] + Float.intBitsToFloat((int) (offset.getPackedValue() >> 32));
        float y = remainder[1] + Float.intBitsToFloat((int) (offset.getPackedValue() & 0xFFFFFFFFL));
        // x - (int) x keeps the sign of x, so leftover motion in either direction is carried
        // rather than dropped.
        remainder[0] = x - (int) x;
        remainder[1] = y - (int) y;
        // The truncated values become DragBy's int deltas; a move smaller than a pixel on both
        // axes still sends DragBy(0, 0) rather than nothing.
        return new DragEvent.DragBy((int) x, (int) y);
    }

    /**
     * Bit 2 of mask nulls key, bit 4 nulls index, bit 8 forces enabled to true and bit 16 picks
     * LongPress; marker and all other bits are ignored. Example: mask 24 keeps key and index as
     * given and uses enabled true with LongPress.
     */
    public static Modifier detectReorderGestures$default(Modifier modifier, ReorderController controller,
                                                 Object key, Integer index, boolean enabled,
                                                 DragGestureMode gestureMode, int mask, Object marker) {
        return detectReorderGestures(
                modifier,
                controller,
                (mask & 2) != 0 ? null : key,
                (mask & 4) != 0 ? null : index,
                (mask & 8) != 0 ? true : enabled,
                (mask & 16) != 0 ? DragGestureMode.LongPress : gestureMode
        );
    }
}
