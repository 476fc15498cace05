package com.ralbenex.permissions

import android.content.Context
import unnamed.PermissionManager

/** The permission prompt's layout and texts: what each asked permission is for. */
class PermissionsRationale(private val context: Context, private vararg val permissions: String) {

    /** One line per permission: its title and what it is used for. */
    fun contentText(): String = permissions.distinct().joinToString("\n") {
        PermissionManager.getPermissionTitle(it, context) + "：" + PermissionManager.getPermissionHint(it, context)
    }

    companion object {
        @JvmStatic fun layoutRes(): Int = R.layout.bgas_dialog_permissions
        @JvmStatic fun titleText(): Int = R.string.permission_dialog_title
        @JvmStatic fun cancelText(): Int = R.string.bgas_cancel
        @JvmStatic fun confirmText(): Int = R.string.permission_dialog_confirm
        @JvmStatic fun confirmRationaleText(): Int = R.string.permission_dialog_confirm_again
    }
}

/** A permission prompt: the states PermissionRequestHelper puts it in. */
interface PermissionsPrompt {
    /** The user refused before: explain, then ask again. */
    fun showRationale()

    /** Explain, and ask the system when the user goes on (request.proceed()). */
    fun showRequest(request: PermissionRequest)

    fun showNormal()

    fun notifyGranted()
}
