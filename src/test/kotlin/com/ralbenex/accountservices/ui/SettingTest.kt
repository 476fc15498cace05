/*
 * Tests the settings page and the permission page against the test account server. On the settings
 * page it checks the bound phone and WeChat state, changes the phone by SMS code, and checks that
 * the permission row opens PermissionActivity. It also checks that account deletion and sign-out
 * clear the session. The permission page must list permissions by their protection level, leaving
 * out those in PermissionManager's denied list.
 */
package com.ralbenex.accountservices.ui

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.ralbenex.accountservices.awaitMain
import com.ralbenex.accountservices.signIn
import com.ralbenex.accountservices.startAccountServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SessionManager

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    /**
     * The compose rule launches PermissionActivity for every test in this class, not only for the
     * permission page test.
     */
    @get:Rule
    val compose = createAndroidComposeRule<PermissionActivity>()

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun settingsShowBindingsUpdatePhoneAndDeleteAccount() {
        startAccountServer().signIn("13600000004")
        // Starting a second server points the app's base URL at it, so the phone change's codes
        // must be read from this server, not from the one used to sign in.
        val server = startAccountServer()
        val scenario = ActivityScenario.launch(SettingActivity::class.java)
        awaitMain { true }
        scenario.onActivity {
            // The phone row shows the number signed in with above, and the WeChat row shows its
            // unbound state.
            assertEquals("13600000004", it.text(R.id.bgas_tv_phone_number))
            assertEquals("未绑定", it.text(R.id.bgas_tv_wechat_state))
            it.requireViewById<View>(R.id.bgas_ll_update_phone).performClick()
        }
        awaitMain { true }
        scenario.onActivity {
            it.requireViewById<EditText>(R.id.bgas_et_phone).setText("13600000005")
            it.requireViewById<View>(R.id.bgas_tv_get_code).performClick()
        }
        awaitMain { server.lastCode("13600000005") != null }
        scenario.onActivity {
            it.requireViewById<EditText>(R.id.bgas_et_code).setText(server.lastCode("13600000005"))
            it.requireViewById<View>(R.id.bgas_btn_confirm).performClick()
        }
        // The success toast is the only sign the test waits on that the new phone was bound.
        awaitMain { ShadowToast.getTextOfLatestToast() == "绑定成功" }
        // The permission row opens the permission page.
        scenario.onActivity { it.requireViewById<View>(R.id.bgas_ll_system_permission).performClick() }
        // Only the started intent is checked; the permission page itself is not run here.
        scenario.onActivity { assertEquals(PermissionActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className) }

        scenario.onActivity { it.requireViewById<View>(R.id.bgas_ll_unregister).performClick() }
        // Lets the deletion warning dialog show before its confirm button is tapped.
        awaitMain { true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "账号已注销" }
        // Confirming the deletion must also clear the stored token.
        assertNull(SessionManager.getToken())
    }

    @Test
    fun signOutClearsTheSession() {
        startAccountServer().signIn("13600000006")
        val scenario = ActivityScenario.launch(SettingActivity::class.java)
        awaitMain { true }
        scenario.onActivity { it.requireViewById<View>(R.id.bgas_tv_sign_out).performClick() }
        // The token is checked right after the tap, before any looper idling, so sign-out must
        // clear the session on the tap itself.
        assertNull(SessionManager.getToken())
        awaitMain { ShadowToast.getTextOfLatestToast() == "退出登录成功" }
    }

    @Test
    fun permissionPageLeavesOutTheDeniedPermissions() {
        compose.onNodeWithText("权限管理").assertExists()
        // The host's package manager tells the install permission's protection level, as a device does.
        val app = compose.activity.application
        shadowOf(app.packageManager).addPermissionInfo(android.content.pm.PermissionInfo().apply {
            name = android.Manifest.permission.REQUEST_INSTALL_PACKAGES
            protectionLevel = android.content.pm.PermissionInfo.PROTECTION_SIGNATURE
        })
        // The denied list is shared state. Clearing it and recreating the activity makes the page
        // rebuild its rows from the list.
        unnamed.PermissionManager.getDeniedList().clear()
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("安装未知应用权限").assertExists()
        // Adding the install permission to the denied list hides its row after the next
        // recreation.
        unnamed.PermissionManager.getDeniedList().add(unnamed.PermissionItem(android.Manifest.permission.REQUEST_INSTALL_PACKAGES))
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("安装未知应用权限").assertDoesNotExist()
        // Photo access, which the page asks for, is listed (a dangerous permission, as on a device); a tap asks the system.
        shadowOf(app.packageManager).addPermissionInfo(android.content.pm.PermissionInfo().apply {
            name = android.Manifest.permission.READ_MEDIA_IMAGES
            protectionLevel = android.content.pm.PermissionInfo.PROTECTION_DANGEROUS
        })
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("存储（照片、媒体和文件）权限").performClick()
        // The tap asks the system for the photo permission, and the activity shadow records that
        // request's first permission name.
        assertEquals(android.Manifest.permission.READ_MEDIA_IMAGES, shadowOf(compose.activity).lastRequestedPermission.requestedPermissions[0])
    }
}
