package unnamed

import android.app.Activity
import android.content.Intent
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.SettingActivity

/** Opens the account page of the signed-in user (the account module's settings screen). */
object AccountNavigator {
    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, SettingActivity::class.java))
    }
}

/** Opens sign-in. */
object LoginNavigator {
    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, LoginTemplateActivity::class.java))
    }
}
