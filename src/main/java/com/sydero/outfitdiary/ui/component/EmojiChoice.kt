package com.sydero.outfitdiary.ui.component

/** What the emoji picker reports. */
sealed interface EmojiChoice {
    data class EmojiChoiceSelected(val emojiId: String) : EmojiChoice
}
