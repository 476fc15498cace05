/*
 * Builds the outfit diary's dialogs and its photo viewer in Compose. The smaller dialogs hold no
 * state of their own, except the date field in NameInputDialog. SelectionDialog sends every user
 * action to OutfitPhotoViewModel as an intent and draws from the state that model publishes.
 * One-off events from the model become a toast, a close or an opened gallery. Photos picked
 * through rememberImagePicker come back to the model as Append intents. The pager page and the
 * model's selectedIndex are kept in step in both directions.
 */
package unnamed

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.sydero.outfitdiary.R
import java.io.File

/** What a diary card hands to its click actions and emoji picker. */
data class TimeLineCardData(
    val diaryId: Long,
    val selectedBackgroundColor: Color,
    val accentColor: Color,
    val emptyTextColor: Color,
    val selectedEmoji: String?,
)

data class EmojiColors(val selectedBackgroundColor: Color, val accentBackgroundColor: Color, val emptyStateTextColor: Color)

/**
 * The defaults describe the state before anything has loaded: no emojis, nothing selected and not
 * loading.
 */
data class EmojiSelectorState(val emojis: List<EmojiAsset> = emptyList(), val selectedId: String? = null, val isLoading: Boolean = false)

/** A question with cancel and confirm. */
@Composable
fun PromptDialog(title: String, text: String, onDismiss: () -> Unit, onCancel: () -> Unit, onConfirm: () -> Unit) {
    /**
     * onDismiss (back or a tap outside) is kept apart from onCancel (the cancel button), so a
     * caller can treat the two differently.
     */
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.confirm)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) } },
    )
}

/** Where the photos come from: the album (primary) or the camera (secondary). */
@Composable
fun SaveTipsDialog(onPrimary: () -> Unit, onSecondary: () -> Unit, onDismiss: () -> Unit) {
    // The album sits in the confirm slot and the camera in the dismiss slot, so both are buttons.
    // Leaving by back or a tap outside calls only onDismiss, and no photo source is chosen.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.add_image)) },
        confirmButton = { TextButton(onClick = onPrimary) { Text(stringResource(R.string.album)) } },
        dismissButton = { TextButton(onClick = onSecondary) { Text(stringResource(R.string.take_photo)) } },
    )
}

/**
 * The add-entry screen: the day to go to, as a date key. A key that parses is reported through
 * onNameChange (the missed-entry prompt takes it); confirm hands the key on, cancel closes, and a
 * tap outside goes to onIgnored.
 */
@Composable
fun NameInputDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit, onNameChange: (String) -> Unit, onIgnored: () -> Unit) {
    // The field starts at today's date key, built from the current time. rememberSaveable keeps
    // the user's edits across recreation of the activity.
    var text by rememberSaveable { mutableStateOf(DateFormats.formatDateKey(System.currentTimeMillis())) }
    // onNameChange only sees text that DateFormats.parseDateKey accepts, so a half-typed key
    // changes the field and nothing else. Back or a tap outside goes to onIgnored, not to
    // onDismiss.
    AlertDialog(
        onDismissRequest = onIgnored,
        title = { Text(stringResource(R.string.Calendar)) },
        text = {
            OutlinedTextField(value = text, singleLine = true, onValueChange = {
                text = it
                if (DateFormats.parseDateKey(it) != null) onNameChange(it)
            })
        },
        confirmButton = { TextButton(onClick = { onConfirm(text) }) { Text(stringResource(R.string.confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** The diary text editor bar: at most maxLength characters; onRefresh saves, onLoadMore cancels, isError while saving. */
@Composable
fun SearchBar(query: String, maxLength: Int, onQueryChange: (String) -> Unit, onRefresh: () -> Unit, onLoadMore: () -> Unit, isError: Boolean) {
    // A window of its own: the page that emits it is a pager page, which lays a second child out beside itself.
    Popup(alignment = Alignment.BottomCenter, onDismissRequest = onLoadMore, properties = PopupProperties(focusable = true)) {
        Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
            // take(maxLength) also cuts pasted text: with maxLength 200, a 250-character paste
            // keeps its first 200 characters. The field is locked while isError is set.
            OutlinedTextField(
                value = query,
                onValueChange = { onQueryChange(it.take(maxLength)) },
                enabled = !isError,
                placeholder = { Text(stringResource(R.string.write_something)) },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                // The counter reads, for example, "37/200".
                Text("${query.length}/$maxLength", color = Color(0xFF909090), fontSize = 12.sp)
                TextButton(onClick = onLoadMore) { Text(stringResource(R.string.cancel)) }
                // Complete is disabled while isError is set, so a second save cannot start while
                // one is running.
                TextButton(onClick = onRefresh, enabled = !isError) { Text(stringResource(R.string.complete)) }
            }
        }
    }
}

/**
 * Holds the two launch actions, so callers can open either source without holding the launchers.
 */
class ImagePickerActions(val openGallery: () -> Unit, val openCamera: () -> Unit)

/** Gallery (system photo picker, several photos) and camera (a file shared through the diary's FileProvider). */
@Composable
fun rememberImagePicker(maxSelectable: Int, onGalleryResult: (List<Uri>) -> Unit, onCameraResult: (Uri) -> Unit): ImagePickerActions {
    val context = LocalContext.current
    /**
     * The camera callback is registered once. rememberUpdatedState lets it call the newest
     * onCameraResult instead of the one from the first composition.
     */
    val onCamera by rememberUpdatedState(onCameraResult)
    /**
     * For example, remainingSlots 0 or 1 asks the picker for 2, 12 asks for 9, and 5 stays 5.
     */
    val gallery = rememberLauncherForActivityResult(
        // The system picker takes at least two; the store refuses more photos than a diary holds.
        ActivityResultContracts.PickMultipleVisualMedia(maxSelectable.coerceIn(2, 9)),
        onGalleryResult,
    )
    /**
     * TakePicture reports only a Boolean, so the target Uri is kept here. It is saveable, so it
     * survives if the activity is recreated while the camera app is open.
     */
    var cameraUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = cameraUri
        // A cancelled or failed capture reports nothing.
        if (saved && uri != null) onCamera(uri)
    }
    /**
     * The actions are rebuilt only when a launcher changes. openCamera sets cameraUri before
     * launching, so the result callback finds the file. Each shot gets its own cache file, named
     * by the current milliseconds, and mkdirs creates the folder first. getUriForFile needs the
     * authority to match a FileProvider declared for the app.
     */
    return remember(gallery, camera) {
        ImagePickerActions(
            openGallery = { gallery.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
            openCamera = {
                val file = File(context.cacheDir, "outfit_diary/camera_${System.currentTimeMillis()}.jpg").apply { parentFile?.mkdirs() }
                val uri = FileProvider.getUriForFile(context, context.packageName + ".outfitdiary.fileprovider", file)
                cameraUri = uri
                camera.launch(uri)
            },
        )
    }
}

/** The photo viewer of one diary: page through its photos, add photos, set the cover, delete a photo. */
@Composable
fun SelectionDialog(diaryId: Long, initialPage: Int, onDismiss: () -> Unit) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same model
    // outlives recomposition and configuration changes.
    val vm = viewModel<OutfitPhotoViewModel>()
    val state by vm.state.collectAsState()
    val context = LocalContext.current
    val picker = rememberImagePicker(
        maxSelectable = state.remainingSlots,
        onGalleryResult = { uris -> vm.dispatch(OutfitIntent.Append(uris.map { ImageRequest(it, ImageSourceType.GALLERY) })) },
        onCameraResult = { vm.dispatch(OutfitIntent.Append(listOf(ImageRequest(it, ImageSourceType.CAMERA)))) },
    )
    // The effect is keyed on both values, so opening another diary or page loads again.
    LaunchedEffect(diaryId, initialPage) { vm.dispatch(OutfitIntent.Load(diaryId, initialPage)) }
    // Events are collected for as long as this composition holds the model. OpenImagePicker opens
    // the gallery only, never the camera.
    LaunchedEffect(vm) {
        vm.events.collect { event ->
            when (event) {
                is OutfitPhotoEvent.Message -> Toast.makeText(context.applicationContext, event.text, Toast.LENGTH_SHORT).show()
                OutfitPhotoEvent.Close -> onDismiss()
                OutfitPhotoEvent.OpenImagePicker -> picker.openGallery()
            }
        }
    }
    // Back does not close the viewer directly. It asks the model, and the viewer closes only when
    // the model sends the Close event.
    BackHandler { vm.dispatch(OutfitIntent.Close) }
    // initialPage is used only when the pager state is first created. The page count is read from
    // the current image list.
    val pager = rememberPagerState(initialPage = state.selectedIndex) { state.images.size }
    LaunchedEffect(state.selectedIndex, state.images.size) {
        // The empty check keeps the pager from scrolling while it has no pages. The equality check
        // skips a scroll that would change nothing, which also stops a loop with the Scroll
        // reports below. For example, after a delete moves selectedIndex from 3 to 2, the pager
        // jumps to page 2 without animation.
        if (state.images.isNotEmpty() && pager.currentPage != state.selectedIndex) pager.scrollToPage(state.selectedIndex)
    }
    // The pager's own first page is no swipe: only later pages are reported, so a late first value
    // can't undo the page the viewer was opened at.
    LaunchedEffect(pager) { snapshotFlow { pager.currentPage }.drop(1).collect { vm.dispatch(OutfitIntent.Scroll(it)) } }
    Column(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Row(modifier = Modifier.fillMaxWidth().background(Color.White).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_left_black),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier.size(24.dp).appClickable { vm.dispatch(OutfitIntent.Close) },
            )
            // The index is zero-based, so selectedIndex 0 of 3 photos reads "1/3".
            Text(
                text = if (state.images.isEmpty()) stringResource(R.string.no_images_yet) else "${state.selectedIndex + 1}/${state.images.size}",
                modifier = Modifier.weight(1f).padding(start = 12.dp),
                color = Color(0xFF333333),
            )
        }
        // Each page loads its photo file through Coil, and Fit keeps the whole photo in view.
        HorizontalPager(state = pager, modifier = Modifier.weight(1f).fillMaxWidth()) { page ->
            AsyncImage(
                model = File(state.images[page].path),
                contentDescription = stringResource(R.string.outfit_diary_photo),
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // These buttons only dispatch intents. Their results come back as new state or as events.
        Row(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            ViewerAction(R.drawable.ic_add_image, R.string.add_image) { vm.dispatch(OutfitIntent.OpenPicker) }
            ViewerAction(R.drawable.ic_setting_cover, R.string.set_as_cover) { vm.dispatch(OutfitIntent.SetCover) }
            ViewerAction(R.drawable.ic_delete, R.string.delete_image) { vm.dispatch(OutfitIntent.Delete) }
        }
    }
}

@Composable
private fun ViewerAction(icon: Int, label: Int, onClick: () -> Unit) {
    // The whole column is the touch target. The icon has no content description because the label
    // below it names the action.
    Column(modifier = Modifier.appClickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(stringResource(label), color = Color(0xFF333333), fontSize = 12.sp)
    }
}
