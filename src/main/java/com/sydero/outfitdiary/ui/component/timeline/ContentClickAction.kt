/*
 * Click handler bound to one card that reports a TimelineEvent.ContentClick with its diaryId to
 * onEvent.
 */
package com.sydero.outfitdiary.ui.component.timeline

import unnamed.TimeLineCardData

internal class ContentClickAction(
    private val onEvent: (TimelineEvent) -> Unit,
    private val item: TimeLineCardData,
) : () -> Unit {
    override fun invoke() {
        onEvent(TimelineEvent.ContentClick(item.diaryId))
    }
}
