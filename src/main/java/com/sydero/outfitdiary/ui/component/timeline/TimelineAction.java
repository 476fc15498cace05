/*
 * Defines the timeline's outgoing actions. Its one variant, UploadClick, is a value object whose
 * equality and hash depend only on dateKey.
 */
package com.sydero.outfitdiary.ui.component.timeline;

import java.util.Objects;

public interface TimelineAction {

    final class UploadClick implements TimelineAction {
        public final String dateKey;

        public UploadClick(String dateKey) {
            this.dateKey = dateKey;
        }

        public final String getDateKey() {
            return dateKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UploadClick)) {
                return false;
            }
            UploadClick castOther = (UploadClick) other;
            // Objects.equals treats two null dateKeys as equal, and hashCode returns 0 for null,
            // so equal objects share a hash even when the key is absent.
            if (!Objects.equals(dateKey, castOther.dateKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String thisDateKey = dateKey;
            return thisDateKey == null ? 0 : thisDateKey.hashCode();
        }

        @Override
        public String toString() {
            return "UploadClick(dateKey=" + dateKey + ")";
        }
    }
}
