package unnamed

import com.sydero.outfitdiary.ui.component.timeline.TagEntity

/** One row of the diary timeline, one per day. */
sealed interface TimelineItem {
    val dateKey: String
    fun getContentId(): String = dateKey
}

/** A day without a diary: today's prompt, or a back-filled day waiting for its photos. */
data class TimelineDateItem(override val dateKey: String, val date: CoverUiModel, val isToday: Boolean) : TimelineItem

/** A day with a diary. */
data class TimelineRecordItem(override val dateKey: String, val record: RecordUiModel) : TimelineItem

data class CoverUiModel(val dayOfMonth: String, val monthDay: String, val uploadText: String, val dateKey: String, val canUpload: Boolean)

data class GarmentPreview(val id: Long, val image: String)

data class RecordUiModel(
    val id: Long,
    val dayOfMonth: String,
    val monthDay: String,
    val content: String,
    val templateKey: String?,
    val assetImagePath: String?,
    val annotations: List<TagEntity> = emptyList(),
    val isSelected: Boolean = false,
    val isHighlighted: Boolean = false,
    val garments: List<GarmentPreview>,
    val canAddMore: Boolean,
    val isEditable: Boolean,
)

/** What the timeline is built from: the days to show, newest first, and each day's row index. */
data class CalendarState(
    val currentDate: String,
    val recordsByDate: Map<String, ImageModel>,
    val assetPaths: Map<String, String>,
    val visibleDates: List<String>,
    val positions: Map<String, Int>,
)

/** A counted source that SequentialPagingSource reads from any offset. */
interface RecordSource<T : Any> {
    fun count(): Int
    fun drop(n: Int): Sequence<T>
}

/** The timeline's days as a RecordSource: each visible date becomes its row when it is read. */
class CalendarRecordSource(private val state: CalendarState) : RecordSource<TimelineItem> {
    override fun count(): Int = state.visibleDates.size

    override fun drop(n: Int): Sequence<TimelineItem> =
        state.visibleDates.asSequence().drop(n).map { OutfitCalendarMapper.INSTANCE.createDayItem(it, state) }
}

/** The anchor of a timeline row, in root coordinates. */
data class ItemAnchor(val y: Float)

data class Filter(val id: Long? = null, val originalText: String = "", val text: String = "", val isEditing: Boolean = false)

data class UiState(
    val isLoading: Boolean = false,
    val items: List<OutfitRecord> = emptyList(),
    val isEmpty: Boolean = false,
    val selectedId: Long? = null,
    val highlightedId: Long? = null,
    val filter: Filter = Filter(),
    val hiddenDates: Set<String> = emptySet(),
    val errorMessage: String? = null,
    val emojis: List<EmojiAsset> = emptyList(),
)

sealed interface Intents {
    data object Load : Intents
    data object Refresh : Intents
    data class SelectDate(val date: String) : Intents
    data class SelectItem(val id: Long) : Intents
    data object ClearSelection : Intents
    data class UpdateDescription(val text: String) : Intents
    data object UpdateTextContent : Intents
    data object ClearSelectedId : Intents
    data class DeleteItem(val id: Long) : Intents
    data class SetSelectedDate(val id: Long) : Intents
    data class UpdateEmoji(val id: Long, val emoji: String) : Intents
}

sealed interface Event {
    data class Message(val text: String) : Event
}

object MergeHelpers {
    /** Days shown as empty cards: back-filled days, stored or still being stored, that have no diary. */
    fun merge(dates: Set<String>, removedDates: Set<String>, removedIds: Set<String>): Set<String> = (removedDates + removedIds) - dates

    /** Back-filled days that now have a diary; their cards are dropped. */
    fun datesToSync(dates: Set<String>, emptyDates: Set<String>): Set<String> = emptyDates intersect dates
}

object ItemIndexFinder {
    fun find(items: List<ImageModel>, id: Long): Int = items.indexOfFirst { it.record.id == id }
}

sealed interface UploadTarget {
    data class AppendToDiary(val diaryId: Long) : UploadTarget
    data class SaveToDate(val dateKey: String) : UploadTarget
}

data class OutfitPhotoUiState(
    val outfitId: Long? = null,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val images: List<PhotoItem> = emptyList(),
    val selectedIndex: Int = 0,
    val remainingSlots: Int = 0,
    val canAddMore: Boolean = false,
    val canDelete: Boolean = false,
    val canSetCover: Boolean = false,
    val message: String? = null,
)

sealed interface OutfitPhotoEvent {
    data class Message(val text: String) : OutfitPhotoEvent
    data object Close : OutfitPhotoEvent
    data object OpenImagePicker : OutfitPhotoEvent
}

sealed interface OutfitIntent {
    data class Load(val outfitId: Long, val initialIndex: Int) : OutfitIntent
    data class Scroll(val index: Int) : OutfitIntent
    data object OpenPicker : OutfitIntent
    data class Append(val images: List<ImageRequest>) : OutfitIntent
    data object SetCover : OutfitIntent
    data object Delete : OutfitIntent
    data object Close : OutfitIntent
}
