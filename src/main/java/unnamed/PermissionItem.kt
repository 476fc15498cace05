package unnamed

import android.content.pm.PackageManager

/** One permission as the permission page lists it: its title, hint and grant status. */
data class PermissionItem(
    val permission: String,
    var title: String = "",
    var hint: String = "",
    var protectionLevel: Int = 0,
    var status: Int = PackageManager.PERMISSION_DENIED,
    var requested: Boolean = false,
)
