/*
 * Turns screen intents into repository calls and exposes screen state as a StateFlow plus one-off
 * events (messages, opening the picker, closing) as a SharedFlow. Loading starts one coroutine
 * that collects the repository's flow for an outfit, and each emission rebuilds the state through
 * buildState, which clamps the selection and derives the slot count and cover and delete
 * permissions. Append, set-cover and delete only toggle isSaving and report a result, so the new
 * image list arrives through that same observed flow. The selectedIndex field carries a wanted
 * index from a load or a write to the next emission, which uses it and clears it.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.sydero.outfitdiary.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OutfitPhotoViewModel(
    application: Application,
) : AndroidViewModel(application) {
    private val repository = AppContainer.from(application).outfitRepository()
    private val mutableState = MutableStateFlow(OutfitPhotoUiState(isLoading = true))
    val state = mutableState.asStateFlow()
    /**
     * Has no replay, so an event emitted while no collector is subscribed is lost rather than
     * queued for a later subscriber.
     */
    private val mutableEvents = MutableSharedFlow<OutfitPhotoEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Outfit of the current collection, compared in loadOutfit so that a repeated Load for the
     * same outfit does not restart it.
     */
    private var outfitId: Long? = null

    // Index to apply when the next outfit emission arrives.
    private var selectedIndex: Int? = null
    /**
     * Collection coroutine started by loadOutfit; it is cancelled before a new one starts, so
     * emissions for a previous outfit cannot overwrite the state.
     */
    private var loadJob: Job? = null

    fun dispatch(intent: OutfitIntent) {
        when (intent) {
            is OutfitIntent.Load -> loadOutfit(intent.outfitId, intent.initialIndex)
            is OutfitIntent.Scroll -> scrollToIndex(intent.index)
            OutfitIntent.OpenPicker -> requestImagePicker()
            is OutfitIntent.Append -> appendImages(intent.images)
            OutfitIntent.SetCover -> setAsCover()
            OutfitIntent.Delete -> deleteImage()
            OutfitIntent.Close -> requestClose()
        }
    }

    private fun loadOutfit(
        outfitId: Long,
        initialIndex: Int,
    ) {
        // A negative index becomes 0, so Load(5, -3) asks for the first image.
        val normalized = initialIndex.coerceAtLeast(0)
        selectedIndex = normalized
        // Same outfit with the collection still running: only the selection changes, and no new
        // flow is observed.
        if (this.outfitId == outfitId && loadJob?.isActive == true) {
            val current = mutableState.value
            // If nothing has arrived yet, the update is skipped and the index set above stays
            // pending for the first emission.
            if (current.images.isNotEmpty() || !current.isLoading) {
                val index = current.images.coerceIndex(normalized)
                selectedIndex = null
                mutableState.update { it.buildState(outfitId, it.images, index) }
            }
            return
        }
        this.outfitId = outfitId
        loadJob?.cancel()
        mutableState.value =
            OutfitPhotoUiState(
                outfitId = outfitId,
                isLoading = true,
                selectedIndex = normalized,
            )
        loadJob =
            viewModelScope.launch {
                repository
                    .observeImage(outfitId)
                    .catch { error ->
                        val message = error.message ?: LOAD_FAILED_MESSAGE
                        mutableState.update {
                            it.copy(
                                isLoading = false,
                                isSaving = false,
                                message = message,
                            )
                        }
                        mutableEvents.emit(OutfitPhotoEvent.Message(message))
                    }.collectLatest { outfit ->
                        if (outfit == null) {
                            mutableState.update {
                                it.copy(
                                    isLoading = false,
                                    isSaving = false,
                                    message = NOT_FOUND_MESSAGE,
                                )
                            }
                            mutableEvents.emit(OutfitPhotoEvent.Message(NOT_FOUND_MESSAGE))
                            mutableEvents.emit(OutfitPhotoEvent.Close)
                            return@collectLatest
                        }
                        // A pending index wins over the current selection; for example, after
                        // deleting index 3 of 4 images the pending 3 is clamped to 2 in the new
                        // list of 3.
                        val currentSelected = selectedIndex ?: mutableState.value.selectedIndex
                        val index = outfit.images.coerceIndex(currentSelected)
                        selectedIndex = null
                        mutableState.update {
                            it.buildState(
                                outfitId = outfitId,
                                images = outfit.images,
                                selectedIndex = index,
                                isLoading = false,
                                message = null,
                            )
                        }
                    }
            }
    }

    /**
     * Clamps instead of rejecting, so Scroll(12) on five images selects index 4; an unchanged
     * index leaves the state untouched.
     */
    private fun scrollToIndex(index: Int) {
        val current = mutableState.value
        if (current.images.isEmpty() && index == 0) return
        val next = current.images.coerceIndex(index)
        if (next == current.selectedIndex) return
        mutableState.update { it.buildState(it.outfitId, it.images, next) }
    }

    private fun requestImagePicker() {
        val current = mutableState.value
        // Ignored while loading or saving; a full outfit gets a message instead of the picker.
        if (current.isSaving || current.isLoading) return
        if (!current.canAddMore) {
            emitMessage(MAX_IMAGES_MESSAGE)
            return
        }
        viewModelScope.launch {
            mutableEvents.emit(OutfitPhotoEvent.OpenImagePicker)
        }
    }

    private fun appendImages(images: List<ImageRequest>) {
        // Nothing happens before a Load has set an outfit id.
        val targetOutfitId = mutableState.value.outfitId ?: return
        val current = mutableState.value
        if (current.isSaving || current.isLoading) return
        if (images.isEmpty()) {
            emitMessage(NO_SELECTION_MESSAGE)
            return
        }
        // The whole selection is refused rather than cut down: with 7 images, 2 slots remain, and
        // picking 3 shows the formatted message with 2.
        if (images.size > current.remainingSlots) {
            emitMessage(
                StringResources.format(
                    R.string.toast_save_tips,
                    current.remainingSlots,
                ),
            )
            return
        }
        viewModelScope.launch {
            // isSaving makes the picker, append, cover and delete paths return early until the
            // repository call completes.
            mutableState.update { it.copy(isSaving = true, message = null) }
            runCatching {
                repository.appendImages(targetOutfitId, images)
            }.onSuccess {
                mutableState.update { state -> state.copy(isSaving = false, message = null) }
                mutableEvents.emit(OutfitPhotoEvent.Message(APPENDED_MESSAGE))
            }.onFailure { error ->
                val message = error.message ?: APPEND_ERROR_MESSAGE
                mutableState.update { state -> state.copy(isSaving = false, message = message) }
                mutableEvents.emit(OutfitPhotoEvent.Message(message))
            }
        }
    }

    /**
     * Checks run in order: no image at the selected index gives a message, saving is ignored
     * silently, and index 0 (already the cover) gives its own message; isLoading is not checked
     * here.
     */
    private fun setAsCover() {
        val current = mutableState.value
        val targetOutfitId = current.outfitId ?: return
        val selected = current.images.getOrNull(current.selectedIndex)
        if (selected == null) {
            emitMessage(NO_OPERABLE_IMAGE_MESSAGE)
            return
        }
        if (current.isSaving) return
        if (!current.canSetCover) {
            emitMessage(ALREADY_COVER_MESSAGE)
            return
        }
        viewModelScope.launch {
            // Pending index 0 makes the next emission select index 0, the cover position used by
            // buildState.
            selectedIndex = 0
            mutableState.update { it.copy(isSaving = true, message = null) }
            runCatching {
                repository.updateImageRecord(targetOutfitId, selected.id)
            }.onSuccess {
                mutableState.update { state -> state.copy(isSaving = false, message = null) }
                mutableEvents.emit(OutfitPhotoEvent.Message(ALREADY_COVER_SET_MESSAGE))
            }.onFailure { error ->
                selectedIndex = null
                val message = error.message ?: SET_COVER_ERROR_MESSAGE
                mutableState.update { state -> state.copy(isSaving = false, message = message) }
                mutableEvents.emit(OutfitPhotoEvent.Message(message))
            }
        }
    }

    /**
     * Only indices above 0 can be deleted, so the cover is never removed through this path.
     */
    private fun deleteImage() {
        val current = mutableState.value
        val targetOutfitId = current.outfitId ?: return
        val selected = current.images.getOrNull(current.selectedIndex)
        if (selected == null) {
            emitMessage(NO_OPERABLE_IMAGE_MESSAGE)
            return
        }
        if (current.isSaving) return
        if (!current.canDelete) {
            emitMessage(NO_OPERABLE_IMAGE_MESSAGE)
            return
        }
        viewModelScope.launch {
            // Keeps the current index pending so the next emission selects whichever image then
            // sits at that position, clamped to the shorter list.
            selectedIndex = current.selectedIndex
            mutableState.update { it.copy(isSaving = true, message = null) }
            runCatching {
                repository.moveImageToDiary(targetOutfitId, selected.id)
            }.onSuccess {
                mutableState.update { state -> state.copy(isSaving = false, message = null) }
                mutableEvents.emit(OutfitPhotoEvent.Message(DELETED_MESSAGE))
            }.onFailure { error ->
                selectedIndex = null
                val message = error.message ?: DELETE_ERROR_MESSAGE
                mutableState.update { state -> state.copy(isSaving = false, message = message) }
                mutableEvents.emit(OutfitPhotoEvent.Message(message))
            }
        }
    }

    /**
     * Launched because emit is a suspending call.
     */
    private fun requestClose() {
        viewModelScope.launch {
            mutableEvents.emit(OutfitPhotoEvent.Close)
        }
    }

    /**
     * Shared by the validation paths that report a problem without changing the state.
     */
    private fun emitMessage(message: String) {
        viewModelScope.launch {
            mutableEvents.emit(OutfitPhotoEvent.Message(message))
        }
    }

    /**
     * An empty list gives 0, so selectedIndex 0 can also mean that nothing is selected; callers
     * look up the image with getOrNull for that reason.
     */
    private fun List<PhotoItem>.coerceIndex(index: Int): Int {
        if (isEmpty()) return 0
        return index.coerceIn(0, lastIndex)
    }

    /**
     * isLoading and message default to the receiver's values, so callers that only move the
     * selection keep them as they are.
     */
    private fun OutfitPhotoUiState.buildState(
        outfitId: Long?,
        images: List<PhotoItem>,
        selectedIndex: Int,
        isLoading: Boolean = this.isLoading,
        message: String? = this.message,
    ): OutfitPhotoUiState {
        val safeIndex = images.coerceIndex(selectedIndex)
        val selected = images.getOrNull(safeIndex)
        // With 4 images 9 − 4 = 5 slots remain; a list longer than MAX_PHOTOS gives 0, never a
        // negative count.
        val remainingSlots = (MAX_PHOTOS - images.size).coerceAtLeast(0)
        // The image at index 0 is the cover, so it can never be deleted or set as cover again.
        return copy(
            outfitId = outfitId,
            isLoading = isLoading,
            images = images,
            selectedIndex = safeIndex,
            remainingSlots = remainingSlots,
            canAddMore = remainingSlots > 0,
            canDelete = selected != null && safeIndex > 0,
            canSetCover = selected != null && safeIndex > 0,
            message = message,
        )
    }

    companion object {
        /**
         * Upper limit on images per outfit, used for remainingSlots and canAddMore.
         */
        private const val MAX_PHOTOS = 9
        /**
         * These texts are resolved once, when the companion object is first initialized, and then
         * reused for every instance.
         */
        private val LOAD_FAILED_MESSAGE = StringResources.getString(R.string.image_details_load_failed)
        private val NOT_FOUND_MESSAGE = StringResources.getString(R.string.outfit_diary_not_found)
        private val ALREADY_COVER_MESSAGE = StringResources.getString(R.string.image_already_cover)
        private val MAX_IMAGES_MESSAGE = StringResources.getString(R.string.max9_images_allowed)
        private val NO_SELECTION_MESSAGE = StringResources.getString(R.string.no_image_selected_message)
        private val NO_OPERABLE_IMAGE_MESSAGE = StringResources.getString(R.string.no_operable_image)
        private val APPENDED_MESSAGE = StringResources.getString(R.string.image_appended)
        private val APPEND_ERROR_MESSAGE = StringResources.getString(R.string.append_image_error)
        private val ALREADY_COVER_SET_MESSAGE = StringResources.getString(R.string.already_set_as_cover)
        private val SET_COVER_ERROR_MESSAGE = StringResources.getString(R.string.set_as_cover_error)
        private val DELETED_MESSAGE = StringResources.getString(R.string.image_deleted)
        private val DELETE_ERROR_MESSAGE = StringResources.getString(R.string.delete_image_error)
    }
}
