/*
 * Builds the content lambda for a card's emoji selector, run in a ColumnScope. It feeds
 * EmojiContent the emojis from LocalDiaryEmojis and the card's selected emoji. Picks are routed
 * back through TimeLineCardEmojiCallback as timeline events.
 */
package com.sydero.outfitdiary.ui.component.timeline

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sydero.outfitdiary.ui.component.EmojiContent
import unnamed.EmojiColors
import unnamed.EmojiSelectorState
import unnamed.TimeLineCardData

fun timeLineCardEmojiSelector(
    item: TimeLineCardData,
    onEvent: (TimelineEvent) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    val colors = EmojiColors(
        selectedBackgroundColor = item.selectedBackgroundColor,
        accentBackgroundColor = item.accentColor,
        emptyStateTextColor = item.emptyTextColor,
    )
    val onEmojiClick = remember(onEvent, item) { TimeLineCardEmojiCallback(onEvent, item) }
    EmojiContent(
        state = EmojiSelectorState(LocalDiaryEmojis.current, item.selectedEmoji),
        onConsume = onEmojiClick,
    )
}
