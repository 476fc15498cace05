/*
 * Exercises shared dialogs inside GoogleSubDescActivity under Robolectric: the base activity's
 * loading dialog and toast, the permission rationale dialog, the rate-app dialog and the
 * subscription choose dialog. Each test opens a dialog, taps its views by id and checks what it
 * shows, what its callback reports, or which activity it starts.
 */
package com.ralbenex.accountservices.logic

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.ralbenex.accountservices.awaitMain
import com.ralbenex.accountservices.logic.viewCtl.mem.google.GoogleSubDescActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.permissions.PermissionsDialog
import com.ralbenex.permissions.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    @Test
    fun loadingDialogShowsWithTextAndHidesAndToastsShow() {
        ActivityScenario.launch(GoogleSubDescActivity::class.java).onActivity {
            // The subscription description names the app the subscription is billed under.
            assertTrue(it.requireViewById<TextView>(R.id.explain_text_1).text.contains(it.applicationInfo.loadLabel(it.packageManager)))
            // showLoad takes a string resource, and the dialog's tag shows that string, here the
            // cancel text.
            it.showLoad(R.string.bgas_cancel)
            // Idling the main looper once lets any work posted by showLoad run before the dialog
            // is read.
            awaitMain { true }
            val dialog = it.getLoadDialog() as LoadDialog
            assertTrue(dialog.isShowing)
            assertEquals("取消", dialog.findViewById<TextView>(R.id.load_tag)!!.text.toString())
            it.hideLoad()
            // The reference taken before hideLoad is checked afterwards, so hiding must dismiss
            // that same dialog instance.
            assertFalse(dialog.isShowing)
            it.toast("已保存")
            assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun permissionRationaleDialogReportsGrantOrRefusal() {
        ActivityScenario.launch(GoogleSubDescActivity::class.java).onActivity { act ->
            var result: Boolean? = null
            // The lambda receives whether the permission was granted, and showNormal puts up the
            // rationale first.
            PermissionsDialog(act, arrayOf(Manifest.permission.CAMERA)) { result = it }.showNormal()
            val dialog = ShadowDialog.getLatestDialog()
            // The content line is built from the requested permission, here the camera's name and
            // its use.
            assertEquals("相机权限：用于相机相关功能", dialog.findViewById<TextView>(R.id.tv_permission_content).text.toString())
            dialog.findViewById<View>(R.id.btn_permission_negative).performClick()
            assertEquals(false, result)

            // Camera is granted on the application shadow first, so the positive button's request
            // comes back granted and the callback gets true.
            shadowOf(act.application).grantPermissions(Manifest.permission.CAMERA)
            PermissionsDialog(act, arrayOf(Manifest.permission.CAMERA)) { result = it }.showNormal()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_permission_positive).performClick()
            assertEquals(true, result)
        }
    }

    @Test
    fun rateAppDialogSendsTheUserToTheAppMarket() {
        ActivityScenario.launch(GoogleSubDescActivity::class.java).onActivity { act ->
            com.ralbenex.accountservices.grade.GradeDialog(act).show()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.findViewById<TextView>(R.id.tv_content).text.startsWith("喜欢"))
            // Confirming closes the dialog and starts the market intent.
            dialog.findViewById<View>(R.id.bgas_grade_confirm).performClick()
            assertFalse(dialog.isShowing)
        }
        awaitMain { true }
        // The intent is recorded on the application's shadow, which this second launch shares, so
        // it can be read after the first scenario has ended.
        ActivityScenario.launch(GoogleSubDescActivity::class.java).onActivity { act ->
            val market = shadowOf(act.application).nextStartedActivity
            assertEquals("market://details?id=" + act.packageName, market.dataString)
        }
    }

    @Test
    fun chooseDialogReportsTheOneOptionLeftChecked() {
        ActivityScenario.launch(GoogleSubDescActivity::class.java).onActivity { act ->
            var chosen: Int? = null
            val dialog = com.ralbenex.accountservices.logic.viewCtl.mem.dialog.ChooseDialog(act)
            // The price is a Double, so 18.0 shows as "18.0".
            dialog.setDataV2(com.ralbenex.accountservices.moudle.v2.ProductDataV2(price = 18.0))
            dialog.onChooseListener = { chosen = it }
            dialog.show()
            assertEquals("18.0", dialog.findViewById<TextView>(R.id.price_text)!!.text.toString())
            // Tapping option 1 and then option 2 leaves only the second one checked.
            dialog.findViewById<View>(R.id.option1_layout)!!.performClick()
            dialog.findViewById<View>(R.id.option2_layout)!!.performClick()
            assertFalse(dialog.findViewById<android.widget.CheckBox>(R.id.check_box1)!!.isChecked)
            // Confirm reports the checked option's number, 2 here, and dismisses the dialog.
            dialog.findViewById<View>(R.id.confirm_button)!!.performClick()
            assertEquals(2, chosen)
            assertFalse(dialog.isShowing)
        }
    }
}
