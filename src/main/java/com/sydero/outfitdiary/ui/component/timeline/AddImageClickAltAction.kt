/*
 * Sends the same AddImageClick event as AddImageClickAction, with the card's diaryId, so both
 * handlers behave identically.
 */
package com.sydero.outfitdiary.ui.component.timeline

import unnamed.TimeLineCardData

internal class AddImageClickAltAction(
    private val onEvent: (TimelineEvent) -> Unit,
    private val item: TimeLineCardData,
) : () -> Unit {
    override fun invoke() {
        onEvent(TimelineEvent.AddImageClick(item.diaryId))
    }
}
