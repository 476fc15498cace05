/*
 * Handler bound to one card that emits TimelineEvent.DismissEmojiPicker with the card's diaryId to
 * onEvent.
 */
package com.sydero.outfitdiary.ui.component.timeline

import unnamed.TimeLineCardData

internal class DismissEmojiPickerAction(
    private val onEvent: (TimelineEvent) -> Unit,
    private val item: TimeLineCardData,
) : () -> Unit {
    override fun invoke() {
        onEvent(TimelineEvent.DismissEmojiPicker(item.diaryId))
    }
}
