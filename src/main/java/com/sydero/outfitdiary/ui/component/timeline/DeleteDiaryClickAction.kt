/*
 * Click handler bound to one card that reports TimelineEvent.DeleteDiaryClick with its diaryId
 * through onEvent.
 */
package com.sydero.outfitdiary.ui.component.timeline

import unnamed.TimeLineCardData

internal class DeleteDiaryClickAction(
    private val onEvent: (TimelineEvent) -> Unit,
    private val item: TimeLineCardData,
) : () -> Unit {
    override fun invoke() {
        onEvent(TimelineEvent.DeleteDiaryClick(item.diaryId))
    }
}
