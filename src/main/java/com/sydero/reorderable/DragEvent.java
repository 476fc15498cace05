/*
 * Defines the messages a drag gesture sends: start, move by a delta, end, cancel, and a refresh of
 * visible items. The three field-less variants each offer one shared INSTANCE and treat any object
 * of their own class as equal, so callers should compare them with equals. StartDrag and DragBy
 * are value classes compared field by field. StartDrag carries an optional key and index plus a
 * long initial delta.
 */
package com.sydero.reorderable;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface DragEvent {
    final class CancelDrag implements DragEvent {
        public static final CancelDrag INSTANCE = new CancelDrag();

        /**
         * equals does not rely on identity alone: any CancelDrag counts as equal, which keeps it
         * consistent with the fixed hashCode below.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CancelDrag)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed hash is valid because all CancelDrag objects are equal to one another.
         */
        public int hashCode() {
            return -348312757;
        }

        @Override
        public String toString() {
            return "CancelDrag";
        }
    }

    final class DragBy implements DragEvent {
        public final int deltaX;

        public final int deltaY;

        /**
         * The deltas are ints, so any fractional movement must be resolved by the sender before
         * building one.
         */
        public DragBy(int deltaX, int deltaY) {
            this.deltaX = deltaX;
            this.deltaY = deltaY;
        }

        public final int getDeltaX() {
            return deltaX;
        }

        public final int getDeltaY() {
            return deltaY;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DragBy)) {
                return false;
            }
            DragBy castOther = (DragBy) other;
            if (deltaX != castOther.deltaX) {
                return false;
            }
            if (deltaY != castOther.deltaY) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: deltaX 3 and deltaY -2 give 31 * 3 - 2 = 91. DragBy(2, 29) gives 62 + 29 =
            // 91 too, and equals still tells the two apart.
            int result = Integer.hashCode(deltaX);
            result = 31 * result + Integer.hashCode(deltaY);
            return result;
        }

        @Override
        public String toString() {
            return "DragBy(deltaX=" + deltaX + ", deltaY=" + deltaY + ")";
        }
    }

    final class EndDrag implements DragEvent {
        public static final EndDrag INSTANCE = new EndDrag();

        /**
         * Same pattern as CancelDrag: every EndDrag is equal to every other and shares one fixed
         * hash.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EndDrag)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 759051602;
        }

        @Override
        public String toString() {
            return "EndDrag";
        }
    }

    final class RefreshVisibleItems implements DragEvent {
        public static final RefreshVisibleItems INSTANCE = new RefreshVisibleItems();

        /**
         * RefreshVisibleItems carries no data; as with the other singletons, all instances compare
         * equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RefreshVisibleItems)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1291319028;
        }

        @Override
        public String toString() {
            return "RefreshVisibleItems";
        }
    }

    final class StartDrag implements DragEvent {
        /**
         * key and index may both be null; equals, hashCode and toString each handle null.
         */
        public final Object key;

        public final Integer index;

        public final long initialDragDelta;

        public StartDrag(Object key, Integer index, long initialDragDelta) {
            this.key = key;
            this.index = index;
            this.initialDragDelta = initialDragDelta;
        }

        /**
         * The marker argument is ignored; it only gives this overload a distinct signature.
         */
        public StartDrag(Object key, Integer index, long initialDragDelta, DefaultConstructorMarker marker) {
            this(key, index, initialDragDelta);
        }

        /**
         * Each set bit in mask replaces one argument with its default: bit 1 nulls key, bit 2
         * nulls index and bit 4 sets initialDragDelta to 0. With mask 4, as the gesture code
         * passes, key and index are kept and the delta becomes 0 whatever was given.
         */
        public StartDrag(Object key, Integer index, long initialDragDelta, int mask,
                         DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : index,
                    (mask & 4) != 0 ? 0L : initialDragDelta,
                    null);
        }

        public final Integer getIndex() {
            return index;
        }

        public final long getInitialDragDelta() {
            return initialDragDelta;
        }

        public final Object getKey() {
            return key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StartDrag)) {
                return false;
            }
            StartDrag castOther = (StartDrag) other;
            if (!Intrinsics.areEqual(key, castOther.key)) {
                return false;
            }
            if (!Intrinsics.areEqual(index, castOther.index)) {
                return false;
            }
            if (initialDragDelta != castOther.initialDragDelta
            ) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object thisKey = key;
            int result = (thisKey == null ? 0 : thisKey.hashCode());
            result = 31 * result + (index == null ? 0 : index.hashCode());
            result = 31 * result + Long.hashCode(initialDragDelta);
            return result;
        }

        @Override
        public String toString() {
            // The delta is printed in hexadecimal, so 255 shows as ff, and a negative value shows
            // as sixteen hex digits of its two's-complement form.
            String thisInitialDragDelta = Long.toHexString(initialDragDelta);
            return "StartDrag(key=" + key + ", index=" + index + ", initialDragDelta="
                    + thisInitialDragDelta + ")";
        }
    }
}
