/*
 * Maps an image index on one card to an ImageClick event carrying the diaryId and that index.
 */
package com.sydero.outfitdiary.ui.component.timeline

import unnamed.TimeLineCardData

class TimeLineCardIndexCallback(
    private val onEvent: (TimelineEvent) -> Unit,
    private val item: TimeLineCardData,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onEvent(
            TimelineEvent.ImageClick(
                item.diaryId,
                index,
            ),
        )
    }
}
