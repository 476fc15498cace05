/*
 * Click handler for one card that sends TimelineEvent.EmojiClick with its diaryId to onEvent.
 */
package com.sydero.outfitdiary.ui.component.timeline

import unnamed.TimeLineCardData

internal class EmojiClickAction(
    private val onEvent: (TimelineEvent) -> Unit,
    private val item: TimeLineCardData,
) : () -> Unit {
    override fun invoke() {
        onEvent(TimelineEvent.EmojiClick(item.diaryId))
    }
}
