/*
 * Runs an outfit diary screen in Compose. The outer page keeps saveable flags that pick one of
 * three views: the photo viewer, the name input dialog or the list page. A date prompt can be
 * drawn on top of any of them. The list page reads UI state and a paged timeline from the view
 * model and turns timeline clicks into intents. Before a save-tips dialog opens the gallery or
 * camera, it records an upload target. Picker results go to uploadImages, which writes through the
 * repository in a coroutine and then clears that target. A date passed down as subtitle is used
 * once and cleared upward.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.sydero.outfitdiary.R
import com.sydero.outfitdiary.ui.component.timeline.TimelineAction
import com.sydero.outfitdiary.ui.component.timeline.TimelineEvent
import com.sydero.outfitdiary.ui.viewmodel.OutfitDiaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 穿搭日记页面：在日记列表、名称输入弹窗和图片查看弹窗之间切换，
 * 有待补录的日期时弹出提示。
 */
@Composable
fun OutfitDiaryPage(
) {

    // ---------------- 页面状态：上传弹窗、选中项、目标日期 ----------------
    var addDialogVisible by rememberSaveable { mutableStateOf(false) }
    // A non-null id wins over every other view, because the branch below checks it first.
    var selectedDiaryId by rememberSaveable { mutableStateOf<Long?>(null) }
    // Set together with selectedDiaryId from onScrollOffset, and reset to 0 when the viewer
    // closes.
    var selectedPhotoStartIndex by rememberSaveable { mutableIntStateOf(0) }
    // Set by NameInputDialog's onNameChange. While it is non-null, the prompt dialog is drawn
    // after whichever view is active.
    var promptSuggestedDate by rememberSaveable { mutableStateOf<String?>(null) }
    // Passed to the list page as its fallback header title, and cleared by it through
    // onFirstItemClick.
    var titleText by rememberSaveable { mutableStateOf<String?>(null) }
    // Passed to the list page as subtitle. It is only filled when the prompt is confirmed.
    var iniDate by rememberSaveable { mutableStateOf<String?>(null) }

    // Copied into a local so the null check can smart-cast it; a delegated property cannot be
    // smart-cast.
    val selectedId = selectedDiaryId
    if (selectedId != null) {
        val startIndex = selectedPhotoStartIndex
        // Closing the viewer clears the id and the start index together, so the next open starts
        // from the index it is given.
        SelectionDialog(diaryId = selectedId, initialPage = startIndex) {
            selectedDiaryId = null
            selectedPhotoStartIndex = 0
        }
    } else if (addDialogVisible) {
        // Confirming clears any pending date prompt before storing the title, so the prompt and
        // the new title do not act at the same time. onIgnored does nothing here.
        NameInputDialog(
            onDismiss = { addDialogVisible = false },
            onConfirm = { title ->
                promptSuggestedDate = null
                titleText = title
                addDialogVisible = false
            },
            onNameChange = { promptSuggestedDate = it },
            onIgnored = {}
        )
    } else {
        // Receives the date chosen in the prompt as subtitle and calls back to clear it once it is
        // used. The confirmed name becomes the fallback header title.
        OutfitDiaryListPage(
            onThirdItemClick = {
                addDialogVisible = true
            },
            onAddClick = {},
            onScrollOffset = { diaryId, initialPage ->
                addDialogVisible = false
                selectedDiaryId = diaryId
                selectedPhotoStartIndex = initialPage
            },
            subtitle = iniDate,
            onSecondItemClick = { iniDate = null },
            title = titleText,
            onFirstItemClick = { titleText = null }
        )
    }

    // Local copy for the smart cast. onConfirm captures this value, so clearing
    // promptSuggestedDate first still leaves the date to copy.
    val suggestion = promptSuggestedDate
    if (suggestion != null) {
        // Confirming copies the suggested date into iniDate, which the list page uses once and
        // then clears through onSecondItemClick.
        PromptDialog(
            title = stringResource(R.string.no_entry_today),
            text = stringResource(R.string.add_missed_outfit_entry),
            onDismiss = { promptSuggestedDate = null },
            onCancel = { promptSuggestedDate = null },
            onConfirm = {
                promptSuggestedDate = null
                iniDate = suggestion
                addDialogVisible = false
            }
        )
    }
}

/**
 * The outfit-diary tab. title is the fallback header title and subtitle a date key to back-fill
 * and show; onFirstItemClick clears the title, onSecondItemClick clears the date once used,
 * onThirdItemClick opens the add-entry screen, onAddClick reports an upload, and
 * onScrollOffset(diaryId, photoIndex) opens the photo viewer.
 */
@Composable
fun OutfitDiaryListPage(
    title: String? = null,
    subtitle: String? = null,
    onFirstItemClick: () -> Unit = {},
    onSecondItemClick: () -> Unit = {},
    onThirdItemClick: () -> Unit = {},
    onAddClick: () -> Unit = {},
    onScrollOffset: (Long, Int) -> Unit = { _, _ -> },
) {
    // The list page, the effects and every dispatch below all share this one view model instance.
    val vm = viewModel<OutfitDiaryViewModel>()
    // Each new uiState recomposes the page and chooses between the empty view and the diary
    // content.
    val uiState by vm.uiState.collectAsState()
    // The paged timeline is handed to DiaryPageContent unchanged.
    val pagingItems = vm.timeLinePagingDataFlow.collectAsLazyPagingItems()

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Recomputed only when the context changes.
    val imageRepository = remember(context) { AppContainer.from(context).outfitRepository() }
    // The save-tips flag, the pending delete id and the matched date are saveable and survive
    // recreation.
    var showSaveTipsDialog by rememberSaveable { mutableStateOf(false) }
    var pendingDeleteDiaryId by rememberSaveable { mutableStateOf<Long?>(null) }
    var matchedDateKey by rememberSaveable { mutableStateOf<String?>(null) }
    // Held with plain remember, unlike the saveable flags. After recreation it starts as null, and
    // a picker result that arrives then gets the no-target toast from uploadImages.
    var pendingUploadTarget by remember { mutableStateOf<UploadTarget?>(null) }
    val listState = rememberLazyListState()

    // Appending to a diary uses whatever vm.remainingSlotsOf returns for it. A new date, or no
    // target at all, allows 9 images.
    val currentTarget = pendingUploadTarget
    val remainingSlots = when (currentTarget) {
        is UploadTarget.AppendToDiary -> vm.remainingSlotsOf(currentTarget.diaryId)
        is UploadTarget.SaveToDate, null -> 9
    }

    // 注入相册和拍照启动逻辑，选图结果按当前上传目标写入图片
    val pickerActions = rememberImagePicker(
        maxSelectable = remainingSlots,
        onGalleryResult = { uris ->
            uploadImages(uris, ImageSourceType.GALLERY, pendingUploadTarget, imageRepository, scope, context) {
                // The target is cleared only once uploadImages finishes or rejects the result, so
                // each new upload must set a target again.
                pendingUploadTarget = null
            }
        },
        onCameraResult = { uri ->
            uploadImages(listOf(uri), ImageSourceType.CAMERA, pendingUploadTarget, imageRepository, scope, context) {
                // Same clearing rule as for gallery results.
                pendingUploadTarget = null
            }
        }
    )

    // 带 dateKey 进入时记录该日期并通知 ViewModel，然后清理参数
    LaunchedEffect(subtitle, vm) {
        // A null key does nothing. This also covers the rerun after onSecondItemClick clears the
        // caller's date.
        val key = subtitle ?: return@LaunchedEffect
        // Kept so that it overrides title in the header.
        matchedDateKey = key
        // The order matters: the key is recorded and dispatched first, then the caller clears its
        // date. That clear reruns this effect with null.
        vm.dispatch(Intents.SelectDate(key))
        onSecondItemClick()
    }

    // 提示 ViewModel 发出的错误信息
    LaunchedEffect(vm) {
        // Runs for as long as this vm stays the same.
        vm.events.collect { event ->
            when (event) {
                is Event.Message -> android.widget.Toast.makeText(
                    context.applicationContext,
                    event.text,
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // The empty view shows only after loading has finished. While loading, the content view is
    // shown.
    if (!uiState.isLoading && uiState.isEmpty) {
        DefaultOutfitDiaryPage(
            onOutfitClick = onThirdItemClick,
            onUploadClick = {
                pendingUploadTarget = UploadTarget.SaveToDate(DateFormats.formatDateKey(System.currentTimeMillis()))
                onAddClick()
                showSaveTipsDialog = true
            }
        )
    } else {
        // Example: with matchedDateKey set, the date shows in the header. With it null, the
        // caller's title shows, or null if neither is set.
        val headerTitle = matchedDateKey ?: title
        DiaryPageContent(
            state = uiState,
            onAddClick = onThirdItemClick,
            pagingItems = pagingItems,
            listState = listState,
            headerTitle = headerTitle,
            resolveTimeLineIndex = vm::positionOfDate,
            onBackPressed = {
                if (matchedDateKey != null) {
                    // The first back press only drops the date match. A later press, with no match
                    // left, goes to onFirstItemClick.
                    matchedDateKey = null
                } else {
                    onFirstItemClick()
                }
            },
            onTimelineClick = { action ->
                when (action) {
                    is TimelineAction.UploadClick -> {
                        // A null dateKey sets no target and opens no dialog. Only onAddClick runs.
                        val date = action.dateKey
                        // With no date, no target is set and no dialog opens. Only onAddClick
                        // runs.
                        if (date != null) {
                            pendingUploadTarget = UploadTarget.SaveToDate(date)
                            showSaveTipsDialog = true
                        }
                        onAddClick()
                    }
                }
            },
            onTimelineEvent = { event ->
                when (event) {
                    is TimelineEvent.AddImageClick -> {
                        // An append target makes remainingSlots come from the view model on the
                        // next composition.
                        pendingUploadTarget = UploadTarget.AppendToDiary(event.diaryId)
                        showSaveTipsDialog = true
                    }
                    is TimelineEvent.ImageClick -> {
                        // Hands the diary id and photo index up to the outer page, which opens the
                        // viewer.
                        onScrollOffset(event.diaryId, event.initialPage)
                    }
                    is TimelineEvent.EmojiClick -> {
                        // Opening the emoji picker and choosing an emoji are separate intents.
                        // Choosing one sends the diary id and the emoji id.
                        vm.dispatch(Intents.SetSelectedDate(event.diaryId))
                    }
                    is TimelineEvent.DeleteDiaryClick -> {
                        // Only records the id. Deletion waits for the confirmation dialog below.
                        pendingDeleteDiaryId = event.diaryId
                    }
                    is TimelineEvent.ContentClick -> {
                        vm.dispatch(Intents.SelectItem(event.diaryId))
                    }
                    is TimelineEvent.DismissEmojiPicker -> {
                        vm.dispatch(Intents.ClearSelectedId)
                    }
                    is TimelineEvent.SelectEmoji -> {
                        vm.dispatch(Intents.UpdateEmoji(event.diaryId, event.emojiId))
                    }
                }
            }
        )
    }

    // The confirm handler captures this local id, so clearing pendingDeleteDiaryId first does not
    // lose it.
    val diaryId = pendingDeleteDiaryId
    if (diaryId != null) {
        PromptDialog(
            title = stringResource(R.string.tint),
            text = stringResource(R.string.confirm_delete_prompt),
            onDismiss = { pendingDeleteDiaryId = null },
            onCancel = { pendingDeleteDiaryId = null },
            onConfirm = {
                pendingDeleteDiaryId = null
                vm.dispatch(Intents.DeleteItem(diaryId))
            }
        )
    }

    // Both buttons apply the same slot check. remainingSlots was computed from pendingUploadTarget
    // during this composition.
    if (showSaveTipsDialog) {
        SaveTipsDialog(
            onPrimary = {
                if (remainingSlots <= 0) {
                    showSaveTipsDialog = false
                    pendingUploadTarget = null
                    Toast.makeText(
                        context.applicationContext,
                        StringResources.format(R.string.toast_save_tips, 9),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The dialog closes before the gallery opens, and the target stays set for the
                    // result.
                    showSaveTipsDialog = false
                    pickerActions.openGallery()
                }
            },
            onSecondary = {
                if (remainingSlots <= 0) {
                    showSaveTipsDialog = false
                    pendingUploadTarget = null
                    Toast.makeText(
                        context.applicationContext,
                        StringResources.format(R.string.toast_save_tips, 9),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    showSaveTipsDialog = false
                    // The camera path keeps the target the same way the gallery path does.
                    pickerActions.openCamera()
                }
            },
            onDismiss = {
                showSaveTipsDialog = false
                pendingUploadTarget = null
            }
        )
    }

    // Query edits dispatch UpdateDescription, refresh dispatches UpdateTextContent and load-more
    // dispatches ClearSelection. The error look follows isEditing.
    val banner = uiState.filter
    // The text bar shows only while a diary's text is open for editing.
    if (banner.id != null) {
        SearchBar(
            query = banner.text,
            maxLength = 200,
            onQueryChange = { vm.dispatch(Intents.UpdateDescription(it)) },
            onRefresh = { vm.dispatch(Intents.UpdateTextContent) },
            onLoadMore = { vm.dispatch(Intents.ClearSelection) },
            isError = banner.isEditing,
        )
    }
}

// 按上传目标把选中的图片追加到已有日记或保存为该日期的日记，结束后回调 onFinished
private fun uploadImages(
    uris: List<Uri>,
    source: ImageSourceType,
    target: UploadTarget?,
    imageRepository: DiaryRepository,
    scope: CoroutineScope,
    context: Context,
    onFinished: () -> Unit,
) {
    // An empty pick shows a toast and finishes at once, without starting a coroutine.
    if (uris.isEmpty()) {
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.no_image_selected_message),
            Toast.LENGTH_SHORT
        ).show()
        onFinished()
        return
    }
    // With no target there is nowhere to write, so the toast is shown and the call finishes at
    // once.
    if (target == null) {
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.upload_target_not_found),
            Toast.LENGTH_SHORT
        ).show()
        onFinished()
        return
    }
    // Every uri in one call is tagged with the same source.
    val images = uris.map { ImageRequest(it, source) }
    // Runs in the composition's scope, so the work is cancelled when the list page leaves
    // composition.
    scope.launch {
        runCatching {
            // Appending writes to the existing diary id. Saving by date turns the key into a
            // timestamp, with the current time as the second argument.
            when (target) {
                is UploadTarget.AppendToDiary -> imageRepository.appendImages(target.diaryId, images)
                is UploadTarget.SaveToDate -> imageRepository.createDiary(
                    images,
                    DateFormats.toTimestamp(target.dateKey, System.currentTimeMillis())
                )
            }
        }.onSuccess {
            // Success text depends only on the target type.
            val message = when (target) {
                is UploadTarget.AppendToDiary -> context.getString(R.string.image_appended)
                is UploadTarget.SaveToDate -> context.getString(R.string.outfit_diary_saved)
            }
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
        }.onFailure { error ->
            Toast.makeText(
                context.applicationContext,
                error.message ?: context.getString(R.string.save_failed_try_again_later),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Runs after either success or failure, so the caller's target stays set until the
        // repository call has ended.
        onFinished()
    }
}
