/*
 * Shows a screen that lists the app's runtime permissions, each with its status, and lets the user
 * request a permission or open the app's system settings page. onCreate calls loadPermissions,
 * which builds one list from PermissionManager's base and collected items, drops storage entries,
 * puts the media image and audio entries at the top and drops denied entries, then stores the list
 * in the permissionList state. Home renders that state. refreshPermissionStates rewrites each
 * item's status in place and assigns the list back to the state; it runs after permission
 * callbacks and on every resume except the first.
 */
package com.ralbenex.accountservices.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import unnamed.AppInfo
import unnamed.CollectionHelpers
import unnamed.ComposeUtils
import unnamed.PermissionItem
import unnamed.PermissionManager
import unnamed.PermissionRequester
import unnamed.ResourceImage
import unnamed.StorageAccess

class PermissionActivity : ComponentActivity() {
    /**
     * Holds the rows Home renders. The neverEqualPolicy matters because refreshPermissionStates
     * assigns back the same list instance after changing its items; under the default equality
     * policy that assignment would not trigger recomposition.
     */
    private lateinit var permissionList: MutableState<List<PermissionItem>>
    /**
     * Lets onResume skip the resume that follows onCreate, since loadPermissions has just read
     * fresh statuses.
     */
    private var isFirstResume = true

    init {
        permissionList = mutableStateOf(mutableListOf(), neverEqualPolicy())
    }

    /**
     * Writes at error level but only when PermissionManager.isEnabled() returns true, so these
     * messages can be switched off as a group.
     */
    fun logDebug(msg: String) {
        if (PermissionManager.isEnabled()) {
            Log.e("PermissionActivity", msg)
        }
    }

    /**
     * Maps a row status to a label: 0 (PERMISSION_GRANTED) and 1 both read as enabled. Every other
     * value, including -1 from checkSelfPermission on a denied permission, reads as the settings
     * label.
     */
    fun getStatusText(status: Int): Int {
        return when (status) {
            PackageManager.PERMISSION_GRANTED -> R.string.permission_enabled
            1 -> R.string.permission_enabled
            else -> R.string.permission_setting
        }
    }

    /**
     * Opens this package's app-details settings screen. NEW_TASK is set because the context may
     * not be an activity. A blank package name returns without opening anything, and any exception
     * from building or starting the intent falls back to the general applications settings list.
     */
    fun openAppSettings(context: Context) {
        try {
            val packageName: String = AppInfo.packageName()
            if (packageName.isEmpty()) {
                return
            }

            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            val fallbackIntent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            fallbackIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(fallbackIntent)
        }
    }

    /**
     * For READ_MEDIA_IMAGES, the request variant follows the same two PermissionManager flags that
     * choose the image status in loadPermissions and refreshPermissionStates. Both flags select
     * full, only isVisible selects primary and only isGranted selects secondary. If neither flag
     * is set, nothing is requested. Those callbacks refresh whatever result arrives.
     */
    fun requestPermission(permission: String) {
        if (permission == Manifest.permission.READ_MEDIA_IMAGES) {
            if (PermissionManager.isVisible() && PermissionManager.isGranted()) {
                PermissionRequester.DEFAULT.requestMediaImagesFull(this) { _: Int ->
                    refreshPermissionStates()
                }
                return
            }
            if (PermissionManager.isVisible()) {
                PermissionRequester.DEFAULT.requestMediaImagesPrimary(this) { _: Int ->
                    refreshPermissionStates()
                }
                return
            }
            if (PermissionManager.isGranted()) {
                PermissionRequester.DEFAULT.requestMediaImagesSecondary(this) { _: Int ->
                    refreshPermissionStates()
                }
            }
            return
        }
        // Every other permission is requested alone, and the list is refreshed only on a grant;
        // after a denial the row keeps its status until the next resume.
        PermissionRequester.DEFAULT.requestPermissions(
            this, false, arrayOf(permission)
        ) { granted: Boolean -> if (granted) refreshPermissionStates() }
    }

    @Composable
    fun Home(permissions: List<PermissionItem> = permissionList.value) {
        val scrollState = rememberScrollState()
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Back arrow in the top bar; tapping it finishes the activity.
                ResourceImage(
                    R.drawable.ic_gray_back,
                    "back",
                    Modifier
                        .padding(start = 10.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .padding(3.dp)
                        .clickable { finish() },
                    colorFilter = ColorFilter.tint(colorResource(R.color.black))
                )

                Text(
                    text = stringResource(R.string.permission_permission_management),
                    color = colorResource(R.color.text_select_color1),
                    fontSize = 17.sp,
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .background(colorResource(R.color.main_bg_color_gray))
            )

            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(bottom = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One row per item: title and hint on the left taking the remaining width, then
                // the status label and a trailing arrow, followed by a 1dp divider.
                permissions.forEach { permission ->
                    Row(
                        modifier = with(ComposeUtils) { Modifier.fillMaxWidth().noAnimClickable {
                            // A tap chooses between requesting the permission and opening
                            // settings, based on the item's current status.
                            onPermissionClicked(
                                permission,
                                this@PermissionActivity,
                                context
                            )
                        } },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(start = 15.dp, top = 11.dp, end = 30.dp, bottom = 11.dp)
                                .weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = permission.title,
                                color = colorResource(R.color.text_select_color1),
                                fontSize = 15.sp,
                                modifier = Modifier.padding(bottom = 3.dp)
                            )

                            Text(
                                text = permission.hint,
                                color = colorResource(R.color.hint_text_color),
                                fontSize = 11.sp,
                                modifier = Modifier
                            )
                        }

                        Text(
                            text = stringResource(getStatusText(permission.status)),
                            color = colorResource(R.color.hint_text_color),
                            fontSize = 14.sp,
                            modifier = Modifier.padding(end = 15.dp)
                        )

                        // Reuses the back icon, rotated 180 degrees so it points forward.
                        ResourceImage(
                            R.drawable.ic_gray_back,
                            "",
                            Modifier
                                .padding(end = 15.dp)
                                .rotate(180f)
                                .size(15.dp),
                            colorFilter = ColorFilter.tint(colorResource(R.color.text_select_color1))
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colorResource(R.color.main_bg_color_gray))
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The list is loaded before setContent, so the first frame already shows the permissions
        // and their statuses.
        loadPermissions()
        permissionList.value.forEach {
            logDebug("${it.title} : ${if (it.status == PackageManager.PERMISSION_GRANTED) "已授权" else "未授权"}")
        }
        setContent {
            Home()
        }
    }

    /**
     * Fills only blank titles and hints from PermissionManager and leaves any text already on the
     * item untouched.
     */
    fun fillPermissionInfo(item: PermissionItem) {
        if (item.title.isEmpty()) {
            item.title = PermissionManager.getPermissionTitle(item.permission, this)
        }
        if (item.hint.isEmpty()) {
            item.hint = PermissionManager.getPermissionHint(item.permission, this)
        }
    }

    private fun loadPermissions() {
        val permissionItems = PermissionManager.getPermissionsList()
        permissionItems.forEach {
            logDebug("permissionDescriptionMap:${it}")
            fillPermissionInfo(it)
        }


        // Merges collected permissions in, matching on the permission string; an item whose string
        // is already present is skipped, so the earlier entry wins.
        val collected = PermissionManager.collectPermissions(this)
        collected.forEach {
            val result: PermissionItem? =
                permissionItems.firstOrNull { data -> data.permission == it.permission }
            if (result == null) {
                permissionItems.add(it)
            }
        }

        permissionItems.forEach {
            logDebug("所有权限数据:${it}")
        }

        // Below API 34 this removes only read and write external storage. On API 34 and above it
        // also removes the visual-user-selected and video media permissions.
        permissionItems.removeIf { isStoragePermission(it) }
        // removeIf takes out every audio entry, the found one included, so exactly one audio row
        // is re-added at index 0 with the status from getStorageAccessLevel.
        if (Build.VERSION.SDK_INT >= 33) {
            val audioItem: PermissionItem? =
                permissionItems.firstOrNull { it.permission == Manifest.permission.READ_MEDIA_AUDIO }
            if (audioItem != null) {
                val status = PermissionManager.getStorageAccessLevel(this)
                permissionItems.removeIf { isAudioPermission(it) }
                audioItem.status = status

                permissionItems.add(0, audioItem)
            }
        }
        // This runs after the audio step, so the image row lands ahead of it. For example,
        // [CAMERA, READ_MEDIA_AUDIO, READ_MEDIA_IMAGES] becomes [READ_MEDIA_IMAGES,
        // READ_MEDIA_AUDIO, CAMERA] on API 33 and above.
        if (Build.VERSION.SDK_INT >= 33) {
            val imagesItem: PermissionItem? =
                permissionItems.firstOrNull { it.permission == Manifest.permission.READ_MEDIA_IMAGES }
            if (imagesItem != null) {
                val status: Int = if (PermissionManager.isVisible() && PermissionManager.isGranted()) {
                    StorageAccess.mediaImagesStatusFull(this)
                } else if (PermissionManager.isVisible()) {
                    StorageAccess.mediaImagesStatusPrimary(this)
                } else {
                    StorageAccess.mediaImagesStatusSecondary(this)
                }
                permissionItems.removeIf { isImagesPermission(it) }
                imagesItem.status = status

                permissionItems.add(0, imagesItem)
            }
        }

        // Drops every item whose permission string matches any entry in the denied list; a null
        // entry in that list throws at the non-null assertion.
        val deniedPermissionList: MutableList<PermissionItem?> =
            PermissionManager.getDeniedList()
        deniedPermissionList.forEach {
            permissionItems.removeIf { data -> isSamePermission(it!!, data!!) }
        }

        // The list's members are fixed here; later refreshes only change statuses and never add or
        // remove rows.
        permissionList.value = CollectionHelpers.toMutableList(permissionItems)
    }

    private fun isSamePermission(item: PermissionItem, other: PermissionItem): Boolean {
        return other.permission == item.permission
    }

    private fun isImagesPermission(item: PermissionItem): Boolean {
        return item.permission == Manifest.permission.READ_MEDIA_IMAGES
    }

    private fun isAudioPermission(item: PermissionItem): Boolean {
        return item.permission == Manifest.permission.READ_MEDIA_AUDIO
    }

    private fun isStoragePermission(item: PermissionItem): Boolean {
        val permission: String = item.permission
        if (Build.VERSION.SDK_INT >= 34) {
            return (permission == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    || permission == Manifest.permission.READ_EXTERNAL_STORAGE
                    || permission == Manifest.permission.WRITE_EXTERNAL_STORAGE
                    || permission == Manifest.permission.READ_MEDIA_VIDEO)
        }
        return (permission == Manifest.permission.READ_EXTERNAL_STORAGE
                || permission == Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * After the first resume, each return to this screen re-reads statuses, for example when
     * coming back from the settings page or a permission dialog.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            return
        }
        refreshPermissionStates()
    }

    /**
     * Media image and audio rows get their status from the same sources as in loadPermissions.
     * Every other row gets checkSelfPermission's result, which is 0 when granted and -1 when
     * denied.
     */
    fun refreshPermissionStates() {
        val currentList = permissionList.value

        currentList.forEach { item ->
            val permission = item.permission
            if (permission == Manifest.permission.READ_MEDIA_IMAGES) {
                val level: Int = if (PermissionManager.isVisible() && PermissionManager.isGranted()) {
                    StorageAccess.mediaImagesStatusFull(this)
                } else if (PermissionManager.isVisible()) {
                    StorageAccess.mediaImagesStatusPrimary(this)
                } else {
                    StorageAccess.mediaImagesStatusSecondary(this)
                }
                item.status = level
            } else if (permission == Manifest.permission.READ_MEDIA_AUDIO) {
                item.status = PermissionManager.getStorageAccessLevel(this)
            } else {
                item.status =
                    ContextCompat.checkSelfPermission(this, item.permission)
            }
        }

        // Assigns the same list instance back; only neverEqualPolicy makes this notify Home.
        permissionList.value = currentList
    }

    /**
     * Only a status exactly equal to PERMISSION_DENIED (-1) triggers a request. Any other value,
     * such as 1 or another level returned for the media rows, opens the settings screen instead.
     */
    private fun onPermissionClicked(item: PermissionItem, activity: PermissionActivity, context: Context) {
        if (item.status == PackageManager.PERMISSION_DENIED) {
            activity.requestPermission(item.permission)
        } else {
            activity.openAppSettings(context)
        }
    }
}
