/*
 * Defines the timeline's input events as small immutable value classes, each naming its diary by a
 * long diaryId, with some adding a page index or an emoji id. Every equals first requires the same
 * concrete class, so AddImageClick(5) and ContentClick(5) are never equal even though their fields
 * match. Each hashCode starts from Long.hashCode(diaryId) and folds in any further fields with the
 * factor 31, covering exactly what equals compares.
 */
package com.sydero.outfitdiary.ui.component.timeline;

import java.util.Objects;

public interface TimelineEvent {

    final class AddImageClick implements TimelineEvent {
        /**
         * AddImageClick keeps only the diary id; which image to add is not part of the event.
         */
        public final long diaryId;

        public AddImageClick(long diaryId) {
            this.diaryId = diaryId;
        }

        public final long getDiaryId() {
            return diaryId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddImageClick)) {
                return false;
            }
            AddImageClick castOther = (AddImageClick) other;
            if (diaryId != castOther.diaryId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Long.hashCode xors the high and low 32-bit halves, so diaryId 5 hashes to 5, while
            // -1 hashes to 0, the same as diaryId 0; equals still tells them apart.
            return Long.hashCode(diaryId);
        }

        @Override
        public String toString() {
            return "AddImageClick(diaryId=" + diaryId + ")";
        }
    }

    final class ContentClick implements TimelineEvent {
        /**
         * ContentClick has the same shape as AddImageClick; only the class check in equals
         * separates them.
         */
        public final long diaryId;

        public ContentClick(long diaryId) {
            this.diaryId = diaryId;
        }

        public final long getDiaryId() {
            return diaryId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ContentClick)) {
                return false;
            }
            ContentClick castOther = (ContentClick) other;
            if (diaryId != castOther.diaryId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(diaryId);
        }

        @Override
        public String toString() {
            return "ContentClick(diaryId=" + diaryId + ")";
        }
    }

    final class DeleteDiaryClick implements TimelineEvent {
        /**
         * Like the other single-field events, DeleteDiaryClick compares and hashes by diaryId
         * alone, so two deletes for the same diary are interchangeable in sets and maps.
         */
        public final long diaryId;

        public DeleteDiaryClick(long diaryId) {
            this.diaryId = diaryId;
        }

        public final long getDiaryId() {
            return diaryId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DeleteDiaryClick)) {
                return false;
            }
            DeleteDiaryClick castOther = (DeleteDiaryClick) other;
            if (diaryId != castOther.diaryId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(diaryId);
        }

        @Override
        public String toString() {
            return "DeleteDiaryClick(diaryId=" + diaryId + ")";
        }
    }

    final class DismissEmojiPicker implements TimelineEvent {
        /**
         * DismissEmojiPicker has no getter; its diaryId is read through the public final field.
         */
        public final long diaryId;

        public DismissEmojiPicker(long diaryId) {
            this.diaryId = diaryId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DismissEmojiPicker)) {
                return false;
            }
            DismissEmojiPicker castOther = (DismissEmojiPicker) other;
            if (diaryId != castOther.diaryId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(diaryId);
        }

        @Override
        public String toString() {
            return "DismissEmojiPicker(diaryId=" + diaryId + ")";
        }
    }

    final class EmojiClick implements TimelineEvent {
        /**
         * EmojiClick carries only the diary id; an emoji id appears only in SelectEmoji.
         */
        public final long diaryId;

        public EmojiClick(long diaryId) {
            this.diaryId = diaryId;
        }

        public final long getDiaryId() {
            return diaryId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EmojiClick)) {
                return false;
            }
            EmojiClick castOther = (EmojiClick) other;
            if (diaryId != castOther.diaryId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(diaryId);
        }

        @Override
        public String toString() {
            return "EmojiClick(diaryId=" + diaryId + ")";
        }
    }

    final class ImageClick implements TimelineEvent {
        public final long diaryId;

        /**
         * initialPage is stored as given; nothing here checks it against an image count, so
         * negative or too-large values pass through.
         */
        public final int initialPage;

        public ImageClick(long diaryId, int initialPage) {
            this.diaryId = diaryId;
            this.initialPage = initialPage;
        }

        public final long getDiaryId() {
            return diaryId;
        }

        public final int getInitialPage() {
            return initialPage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ImageClick)) {
                return false;
            }
            ImageClick castOther = (ImageClick) other;
            if (diaryId != castOther.diaryId) {
                return false;
            }
            if (initialPage != castOther.initialPage) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: diaryId 2 and initialPage 3 give 31 * 2 + 3 = 65, while swapping the values
            // gives 31 * 3 + 2 = 95, so field order matters to the hash.
            int result = Long.hashCode(diaryId);
            result = 31 * result + Integer.hashCode(initialPage);
            return result;
        }

        @Override
        public String toString() {
            return "ImageClick(diaryId=" + diaryId + ", initialPage=" + initialPage + ")";
        }
    }

    final class SelectEmoji implements TimelineEvent {
        public final long diaryId;

        public final String emojiId;

        public SelectEmoji(long diaryId, String emojiId) {
            // getClass throws NullPointerException for a null emojiId, so construction fails early
            // and hashCode may call emojiId.hashCode without a null check.
            emojiId.getClass();
            this.diaryId = diaryId;
            this.emojiId = emojiId;
        }

        public final long getDiaryId() {
            return diaryId;
        }

        public final String getEmojiId() {
            return emojiId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectEmoji)) {
                return false;
            }
            SelectEmoji castOther = (SelectEmoji) other;
            if (diaryId != castOther.diaryId) {
                return false;
            }
            // Objects.equals tolerates null, though the constructor already rules out a null
            // emojiId.
            if (!Objects.equals(emojiId, castOther.emojiId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(diaryId);
            // Example: diaryId 1 with emojiId "a" gives 31 * 1 + 97 = 128, since "a".hashCode() is
            // 97.
            result = 31 * result + emojiId.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "SelectEmoji(diaryId=" + diaryId + ", emojiId=" + emojiId + ")";
        }
    }
}
