package unnamed

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the system for permissions from an activity and reports the answer: photo access in the
 * form the system offers (see StorageAccess), or a list of permissions (granted = all of them).
 */
class PermissionRequester {
    private val seq = AtomicInteger()

    private fun request(activity: ComponentActivity, permissions: Array<String>, done: (Map<String, Boolean>) -> Unit) {
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_request#" + seq.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            done(result)
        }
        launcher.launch(permissions)
    }

    fun requestMediaImagesFull(activity: ComponentActivity, done: (Int) -> Unit) = request(
        activity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
    ) { done(StorageAccess.mediaImagesStatusFull(activity)) }

    fun requestMediaImagesPrimary(activity: ComponentActivity, done: (Int) -> Unit) =
        request(activity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES)) { done(StorageAccess.mediaImagesStatusPrimary(activity)) }

    fun requestMediaImagesSecondary(activity: ComponentActivity, done: (Int) -> Unit) =
        request(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) { done(StorageAccess.mediaImagesStatusSecondary(activity)) }

    /** showRationale is for callers that explain first; this requester asks directly. */
    fun requestPermissions(activity: ComponentActivity, showRationale: Boolean, permissions: Array<String>, done: (Boolean) -> Unit) =
        request(activity, permissions) { result -> done(result.isNotEmpty() && result.values.all { it }) }

    companion object {
        @JvmField
        val DEFAULT = PermissionRequester()
    }
}
