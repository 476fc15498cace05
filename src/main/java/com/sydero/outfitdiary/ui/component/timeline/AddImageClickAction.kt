/*
 * Turns a click on one timeline card into a TimelineEvent.AddImageClick for that card's diaryId,
 * passed to onEvent.
 */
package com.sydero.outfitdiary.ui.component.timeline

import unnamed.TimeLineCardData

internal class AddImageClickAction(
    private val onEvent: (TimelineEvent) -> Unit,
    private val item: TimeLineCardData,
) : () -> Unit {
    override fun invoke() {
        onEvent(TimelineEvent.AddImageClick(item.diaryId))
    }
}
