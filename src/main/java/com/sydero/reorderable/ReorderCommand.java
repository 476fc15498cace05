/*
 * Defines three reorder commands: scroll by a float delta, move an item from one position to
 * another, and finish a drag with its start and end positions. All three are immutable value
 * classes whose equals and hashCode cover every field.
 */
package com.sydero.reorderable;


import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemPosition;

public interface ReorderCommand {

    final class AutoScroll implements ReorderCommand {
        /**
         * delta is kept exactly as given, including zero or negative values; nothing here clamps
         * it.
         */
        public final float delta;

        public AutoScroll(float delta) {
            this.delta = delta;
        }

        public final float getDelta() {
            return delta;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AutoScroll)) {
                return false;
            }
            AutoScroll castOther = (AutoScroll) other;
            // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, matching
            // Float.hashCode; a plain == would break both rules.
            if (Float.compare(delta, castOther.delta) != 0) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(delta);
        }

        @Override
        public String toString() {
            return "AutoScroll(delta=" + delta + ")";
        }
    }

    final class DragEnd implements ReorderCommand {
        public final ItemPosition start;

        public final ItemPosition end;

        public DragEnd(ItemPosition start, ItemPosition end) {
            // getClass rejects a null start or end with NullPointerException, so hashCode can call
            // their hashCode methods directly.
            start.getClass();
            end.getClass();
            this.start = start;
            this.end = end;
        }

        public final ItemPosition getEnd() {
            return end;
        }

        public final ItemPosition getStart() {
            return start;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DragEnd)) {
                return false;
            }
            DragEnd castOther = (DragEnd) other;
            if (!Intrinsics.areEqual(start, castOther.start)) {
                return false;
            }
            if (!Intrinsics.areEqual(end, castOther.end)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash depends on order: DragEnd(a, b) and DragEnd(b, a) generally hash
            // differently, and they are equal only when a equals b.
            int result = start.hashCode();
            result = 31 * result + end.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "DragEnd(start=" + start + ", end=" + end + ")";
        }
    }

    final class Move implements ReorderCommand {
        public final ItemPosition from;

        public final ItemPosition to;

        public Move(ItemPosition from, ItemPosition to) {
            // Move applies the same null rejection as DragEnd, so from and to are always present.
            from.getClass();
            to.getClass();
            this.from = from;
            this.to = to;
        }

        public final ItemPosition getFrom() {
            return from;
        }

        public final ItemPosition getTo() {
            return to;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Move)) {
                return false;
            }
            Move castOther = (Move) other;
            if (!Intrinsics.areEqual(from, castOther.from)) {
                return false;
            }
            if (!Intrinsics.areEqual(to, castOther.to)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: if from hashes to 1 and to hashes to 2, the result is 31 * 1 + 2 = 33.
            int result = from.hashCode();
            result = 31 * result + to.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Move(from=" + from + ", to=" + to + ")";
        }
    }
}
