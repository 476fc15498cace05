package com.ralbenex.permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Asks the system for permissions and reports whether all were granted. */
object PermissionRequester {
    fun request(activity: ComponentActivity, vararg permissions: String, done: (Boolean) -> Unit) =
        unnamed.PermissionRequester.DEFAULT.requestPermissions(activity, false, arrayOf(*permissions), done)
}

/** A system request waiting for the user to go on from the prompt. */
class PermissionRequest(private val run: () -> Unit) {
    fun proceed() = run()
}

/**
 * Leads a permission request through a prompt: granted already -> notifyGranted; refused before ->
 * showRationale; else the system request, at once when direct, otherwise after the prompt's
 * showRequest. A refusal there brings the rationale.
 */
object PermissionRequestHelper {
    fun request(activity: ComponentActivity, direct: Boolean, vararg permissions: String, prompt: PermissionsPrompt) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        when {
            missing.isEmpty() -> prompt.notifyGranted()
            missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> prompt.showRationale()
            else -> {
                val request = PermissionRequest {
                    PermissionRequester.request(activity, *missing.toTypedArray()) { granted ->
                        if (granted) prompt.notifyGranted() else prompt.showRationale()
                    }
                }
                if (direct) request.proceed() else prompt.showRequest(request)
            }
        }
    }
}
