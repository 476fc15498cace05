/*
 * Converts the emoji picker's choice into a SelectEmoji event for this card.
 */
package com.sydero.outfitdiary.ui.component.timeline

import com.sydero.outfitdiary.ui.component.EmojiChoice
import unnamed.TimeLineCardData

class TimeLineCardEmojiCallback(
    private val onEvent: (TimelineEvent) -> Unit,
    private val item: TimeLineCardData,
) : (EmojiChoice) -> Unit {
    override fun invoke(choice: EmojiChoice) = when (choice) {
        is EmojiChoice.EmojiChoiceSelected -> {
            // The chosen emojiId is paired with the card's diaryId, so the event says which diary
            // gets which emoji.
            onEvent(
                TimelineEvent.SelectEmoji(
                    item.diaryId,
                    choice.emojiId,
                ),
            )
        }
    }
}
