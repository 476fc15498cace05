/*
 * Holds the state of an outfit diary screen: a list of diary records, the emoji choices, an
 * in-progress text edit, and a calendar timeline. The timeline is exposed as paged items and
 * includes back-fill days for past dates. UI actions arrive through dispatch and are routed to
 * private handlers. Those handlers update one UiState flow and call the repository in
 * viewModelScope. Failures are reported as one-off messages on events. Each observed change to
 * diaries or tags rebuilds the calendar state, and the paged timeline is derived from that state.
 */
package com.sydero.outfitdiary.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sydero.outfitdiary.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.AppContainer
import unnamed.CalendarRecordSource
import unnamed.CalendarState
import unnamed.DateFormats
import unnamed.EmojiAsset
import unnamed.Event
import unnamed.Filter
import unnamed.ImageModel
import unnamed.Intents
import unnamed.ItemIndexFinder
import unnamed.MergeHelpers
import unnamed.OutfitCalendarMapper
import unnamed.SequentialPagingSource
import unnamed.StringResources
import unnamed.TimelineItem
import unnamed.UiState

class OutfitDiaryViewModel(application: Application) : AndroidViewModel(application) {

    private val appRepository = AppContainer.from(application)
    private val diaryRepository = appRepository.outfitRepository()
    private val calendarRepository = appRepository.outfitRepository()

    private val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState(isLoading = true))

    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    private val searchResultFlow = MutableStateFlow<CalendarState?>(null)

    /**
     * Each new calendar state replaces the previous Pager, because flatMapLatest drops the old
     * one. A null state, which is the value before the first publish, yields an empty page list.
     * cachedIn keeps the current pages across collectors for as long as the ViewModel lives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val timeLinePagingDataFlow: Flow<PagingData<TimelineItem>> =
        searchResultFlow.flatMapLatest { state ->
            if (state == null) flowOf(PagingData.empty())
            else Pager(
                config = PagingConfig(
                    pageSize = 30,
                    prefetchDistance = 15,
                    enablePlaceholders = true,
                    initialLoadSize = 60
                ),
                pagingSourceFactory = { SequentialPagingSource(CalendarRecordSource(state), Mutex()) }
            ).flow
        }.cachedIn(viewModelScope)

    /**
     * There is no replay or buffer, so emit waits for the current subscribers to receive the
     * event. When no one is collecting, the message is dropped.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = eventChannel.asSharedFlow()

    /**
     * These are the last values from loadDiaries. Every rebuild of the calendar state and every
     * hidden-date merge reads them.
     */
    private var items: List<ImageModel> = emptyList()
    private var idMap: Map<String, String> = emptyMap()
    private var loadJob: Job? = null
    /**
     * This is the timeline start handed to the calendar mapper. It is separate from
     * UiState.selectedId, which marks a selection in the UI.
     */
    private var selectedId: Long? = null
    private var hiddenDates: Set<String> = emptySet()
    private var removedDates: Set<String> = emptySet()
    private var removedIds: Set<String> = emptySet()

    /**
     * Each message is resolved once, when the companion is first used. A later change of locale
     * does not update these strings.
     */
    companion object ErrorMessages {
        val loadFailedMessage: String = StringResources.getString(R.string.load_failed_try_again_later)
        val createErrorMessage: String = StringResources.getString(R.string.makeup_card_create_error)
        private val emojiLoadErrorMessage: String = StringResources.getString(R.string.emoji_load_failed_message)
        val syncErrorMessage: String = StringResources.getString(R.string.makeup_card_sync_error)
        val emojiSaveErrorMessage: String = StringResources.getString(R.string.emoji_save_failed_message)
        val textSaveErrorMessage: String = StringResources.getString(R.string.text_content_save_failed_message)
        val deleteErrorMessage: String = StringResources.getString(R.string.delete_failed_message)
        val notFoundMessage: String = StringResources.getString(R.string.matching_outfit_diary_not_found)
    }

    /**
     * Loading starts as soon as the ViewModel is created, so the screen begins in its loading
     * state.
     */
    init { dispatch(Intents.Load) }

    fun dispatch(intent: Intents) {
        when (intent) {
            Intents.Load, Intents.Refresh -> loadDiaries()
            is Intents.SelectDate -> selectDate(intent.date)
            is Intents.SelectItem -> selectItem(intent.id)
            Intents.ClearSelection -> clearSelection()
            is Intents.UpdateDescription -> updateDescription(intent.text)
            Intents.UpdateTextContent -> saveText()
            Intents.ClearSelectedId -> clearSelectedId()
            is Intents.DeleteItem -> removeItem(intent.id)
            is Intents.SetSelectedDate -> setSelectedDate(intent.id)
            is Intents.UpdateEmoji -> updateEmoji(intent.id, intent.emoji)
        }
    }

    /**
     * This hides a qualifying past date right away and then asks the repository to create a
     * back-fill card for it. If that call fails, the date is put back into the merge and the state
     * is rebuilt. The next repository emission reconciles removedIds against emptyDates.
     */
    fun selectDate(date: String) {
        val today = DateFormats.formatDateKey(System.currentTimeMillis())
        val dates = recordDates()
        // Only past dates with no record that are not already hidden qualify. Dates are compared
        // as strings, so "before today" holds only while DateFormats' keys sort in calendar
        // order.
        if (date < today && date !in dates && date !in hiddenDates) {
            // Marking the date here, before the call finishes, makes mergeDates include it in
            // hiddenDates at once.
            removedIds = removedIds + date
            hiddenDates = mergeDates(dates)
            uiStateFlow.update { it.copy(hiddenDates = hiddenDates) }
            publishStateNow()
            viewModelScope.launch {
                runCatching { diaryRepository.createMakeupCard(date) }.onFailure { e ->
                    removedIds = removedIds - date
                    hiddenDates = mergeDates(recordDates())
                    uiStateFlow.update { it.copy(hiddenDates = hiddenDates) }
                    publishStateNow()
                    eventChannel.emit(Event.Message(e.message ?: createErrorMessage))
                }
            }
        }
    }

    /**
     * Edits are accepted only while an item is open and no save is running, because saveText sets
     * isEditing during its save. The text is cut to 200 characters.
     */
    fun updateDescription(text: String) {
        uiStateFlow.update { state ->
            val f = state.filter
            if (f.id != null && !f.isEditing) state.copy(filter = f.copy(text = text.take(200))) else state
        }
    }

    private fun recordDates(): Set<String> = items.map { DateFormats.formatDateKey(it.record.dateMillis) }.toSet()

    private fun recordIds(): Set<Long> = items.map { it.record.id }.toSet()

    /**
     * Nothing changes locally here. The list refreshes when the observed repository flows emit
     * after the deletion.
     */
    fun removeItem(id: Long) {
        viewModelScope.launch {
            runCatching { diaryRepository.deleteDiary(id) }.onFailure { e ->
                eventChannel.emit(Event.Message(e.message ?: deleteErrorMessage))
            }
        }
    }

    /**
     * This is ignored while a save is running, so the save's Filter is not thrown away.
     */
    fun clearSelection() {
        uiStateFlow.update { if (!it.filter.isEditing) it.copy(filter = Filter()) else it }
    }

    /**
     * This is ignored while an emoji save has an item highlighted. updateEmoji clears both ids
     * itself.
     */
    fun clearSelectedId() {
        uiStateFlow.update { if (it.highlightedId == null) it.copy(selectedId = null) else it }
    }

    /**
     * Any earlier load is cancelled first, so that only one collector writes items and state. The
     * timeline start and the emoji list are loaded before observation begins. The emoji list fills
     * idMap, which buildCalendarState needs.
     */
    fun loadDiaries() {
        loadJob?.cancel()
        uiStateFlow.update { it.copy(isLoading = true) }
        loadJob = viewModelScope.launch {
            val latestId = loadSelectedId()
            val emojis = fetchEmojis()
            val emojiMap = emojis.associate { it.id to it.path }
            selectedId = latestId
            idMap = emojiMap
            uiStateFlow.update { it.copy(emojis = emojis) }
            // The catch block keeps the last good items. It rebuilds the calendar from them,
            // clears the selection and highlight, and shows the error in the state and as an
            // event.
            combine(diaryRepository.observeImages(), diaryRepository.observeTags()) { a, b -> a to b }
                .catch { e ->
                    hiddenDates = mergeDates(recordDates())
                    publishStateNow()
                    uiStateFlow.update { state ->
                        state.copy(
                            isLoading = false,
                            items = items.map { it.record },
                            isEmpty = items.isEmpty(),
                            selectedId = null,
                            highlightedId = null,
                            filter = resetFilterIfMissing(state.filter, recordIds()),
                            hiddenDates = hiddenDates,
                            errorMessage = e.message ?: loadFailedMessage
                        )
                    }
                    eventChannel.emit(Event.Message(e.message ?: loadFailedMessage))
                }
                .collectLatest { (outfits, emptyDates) ->
                    items = outfits
                    removedDates = emptyDates
                    removedIds = removedIds - emptyDates
                    val dates = recordDates()
                    // When MergeHelpers reports dates that need syncing, their back-fill cards are
                    // deleted after the state has been published.
                    val datesToSync = MergeHelpers.datesToSync(dates, emptyDates)
                    hiddenDates = mergeDates(dates)
                    val ids = outfits.map { it.record.id }.toSet()
                    publishStateNow()
                    uiStateFlow.update { state ->
                        state.copy(
                            isLoading = false,
                            items = outfits.map { it.record },
                            isEmpty = outfits.isEmpty(),
                            selectedId = state.selectedId?.takeIf { it in ids },
                            highlightedId = state.highlightedId?.takeIf { it in ids },
                            filter = resetFilterIfMissing(state.filter, ids),
                            hiddenDates = hiddenDates,
                            errorMessage = null
                        )
                    }
                    if (datesToSync.isEmpty()) return@collectLatest
                    runCatching { datesToSync.forEach { diaryRepository.deleteMakeupCard(it) } }.onFailure { e ->
                        eventChannel.emit(Event.Message(e.message ?: syncErrorMessage))
                    }
                }
        }
    }

    /**
     * This opens an item for text editing with its current content. It does nothing while a save
     * is running, and it reports a message when the id is not in the loaded items.
     */
    fun selectItem(id: Long) {
        if (uiStateFlow.value.filter.isEditing) return
        val entry = items.firstOrNull { it.record.id == id }
        if (entry == null) {
            viewModelScope.launch { eventChannel.emit(Event.Message(notFoundMessage)) }
            return
        }
        val text = entry.record.content
        uiStateFlow.update { it.copy(selectedId = null, filter = Filter(id = id, originalText = text, text = text)) }
    }

    private fun publishStateNow() {
        // The timeline starts at the earliest of the diaries and the back-fill days, so each back-fill day gets its card.
        selectedId = (hiddenDates.mapNotNull(DateFormats::parseDateKey) + listOfNotNull(selectedId)).minOrNull()
        searchResultFlow.value = OutfitCalendarMapper.INSTANCE.buildCalendarState(items, idMap, selectedId, System.currentTimeMillis(), hiddenDates)
    }

    // An edit state whose item no longer exists is replaced by an empty one.
    private fun resetFilterIfMissing(filter: Filter, ids: Set<Long>): Filter {
        val id = filter.id
        if (id != null && id !in ids) {
            return Filter()
        }
        return filter
    }

    /**
     * A failure is reported, and the load then continues with no emojis instead of stopping.
     */
    private suspend fun fetchEmojis(): List<EmojiAsset> =
        runCatching { diaryRepository.loadEmojiAssets() }.getOrElse { e ->
            eventChannel.emit(Event.Message(e.message ?: emojiLoadErrorMessage))
            emptyList()
        }

    /**
     * The lookup uses the items cached by the last emission, so it may lag behind the repository.
     */
    fun positionOf(id: Long): Int = ItemIndexFinder.find(items, id)

    /** Photos the diary can still take, of the nine allowed. */
    fun remainingSlotsOf(id: Long): Int = 9 - (items.firstOrNull { it.record.id == id }?.images?.size ?: 0)

    /**
     * A failure gives null, so the timeline start then comes only from the hidden dates.
     */
    private suspend fun loadSelectedId(): Long? =
        runCatching { calendarRepository.loadOldestCreatedAt() }.getOrElse { e ->
            eventChannel.emit(Event.Message(e.message ?: loadFailedMessage))
            null
        }

    /**
     * This returns null before the first calendar state exists and for dates that have no
     * position.
     */
    fun positionOfDate(date: String): Int? = searchResultFlow.value?.positions?.get(date)

    private fun mergeDates(dates: Set<String>): Set<String> = MergeHelpers.merge(dates, removedDates, removedIds)

    /**
     * The diary is selected and highlighted for the duration of the save. Both marks are cleared
     * afterwards whether the save worked or failed, so clearSelectedId and setSelectedDate stay
     * blocked until then.
     */
    fun updateEmoji(id: Long, emoji: String) {
        viewModelScope.launch {
            uiStateFlow.update { it.copy(selectedId = id, highlightedId = id) }
            runCatching { diaryRepository.addEmojiToDiary(id, emoji) }.onFailure { e ->
                eventChannel.emit(Event.Message(e.message ?: emojiSaveErrorMessage))
            }
            uiStateFlow.update { it.copy(selectedId = null, highlightedId = null) }
        }
    }

    /**
     * The text is captured and cut to 200 characters before launching. isEditing is then set so
     * that edits, selections and repeat saves are refused. Success closes the edit. Failure keeps
     * the text and allows editing again.
     */
    fun saveText() {
        val f = uiStateFlow.value.filter
        val id = f.id ?: return
        if (f.isEditing) return
        val text = f.text.take(200)
        viewModelScope.launch {
            uiStateFlow.update { it.copy(selectedId = null, filter = it.filter.copy(text = text, isEditing = true)) }
            runCatching { diaryRepository.updateDiaryContent(id, text) }
                .onSuccess { uiStateFlow.update { it.copy(filter = Filter()) } }
                .onFailure { e ->
                    uiStateFlow.update { it.copy(filter = it.filter.copy(isEditing = false)) }
                    eventChannel.emit(Event.Message(e.message ?: textSaveErrorMessage))
                }
        }
    }

    /**
     * Selecting the same id twice toggles it off. Changes are ignored while an emoji save has an
     * item highlighted.
     */
    fun setSelectedDate(id: Long) {
        uiStateFlow.update { state ->
            if (state.highlightedId == null) state.copy(selectedId = if (state.selectedId == id) null else id) else state
        }
    }
}
