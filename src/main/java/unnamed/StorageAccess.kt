package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * The photo-access level as the permission page shows it (1 all photos, 2 selected photos only,
 * PERMISSION_DENIED none), for the three kinds of system: with both the full and the partial
 * grant (Full), with the full grant only (Primary), and with the storage grant only (Secondary).
 */
object StorageAccess {
    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun mediaImagesStatusFull(context: Context): Int = when {
        granted(context, Manifest.permission.READ_MEDIA_IMAGES) -> 1
        granted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> 2
        else -> PackageManager.PERMISSION_DENIED
    }

    @JvmStatic
    fun mediaImagesStatusPrimary(context: Context): Int =
        if (granted(context, Manifest.permission.READ_MEDIA_IMAGES)) 1 else PackageManager.PERMISSION_DENIED

    @JvmStatic
    fun mediaImagesStatusSecondary(context: Context): Int =
        if (granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) 1 else PackageManager.PERMISSION_DENIED
}
