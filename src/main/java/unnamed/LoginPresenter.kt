/*
 * Binds the phone-login screen's two buttons to LoginViewModel. Both buttons are debounced and
 * validate the phone first. The login path then requires a non-empty code and hands both values to
 * the view model. The get-code path requests a code and runs a 60-second countdown. The button's
 * own label tells whether a countdown is active, and a loading indicator covers each request until
 * its callback arrives.
 */
package unnamed

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Headline: [LoginPresenter] 绑定手机号登录页交互与状态。
 */
class LoginPresenter(
    val activity: BaseActivity,
    private val viewModel: LoginViewModel
) {

    /** 绑定登录与获取验证码事件（先防抖，再做格式/空值校验）。 */
    fun bindListeners(views: PhoneLoginBinding) {
        views.loginButton().setOnClickListener {
            // Rapid repeat taps are dropped before any validation or network call.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val phone = views.phoneNumber()
            val code = views.verificationCode()
            // The phone is checked before the code, so an invalid phone is reported even when the
            // code is also empty.
            if (!PhoneValidator.isValid(phone)) {
                activity.toast(R.string.bgas_require_correct_phone_number)
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                activity.toast(R.string.bgas_input_verification_code)
                return@setOnClickListener
            }
            activity.showLoad()

            // The callback hides the loader and toasts msg on both outcomes; navigation happens
            // only on success.
            viewModel.login(phone = phone, code = code) { isSuccess, msg ->
                activity.hideLoad()

                if (isSuccess) {
                    LoginNavigator.navigateAfterLogin(activity, viewModel)
                }
                activity.toast(msg)
            }

        }
        views.getCodeButton().setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // The label doubles as state: while it shows a countdown such as "42s", it differs
            // from the default text, so clicks are ignored.
            if ((it as TextView).text == activity.getString(R.string.bgas_get_verification_code)) {
                val phone = views.phoneNumber()
                if (!PhoneValidator.isValid(phone)) {
                    activity.toast(R.string.bgas_require_correct_phone_number)
                    return@setOnClickListener
                }
                activity.showLoad()
                viewModel.sendCode(phone) { isSuccess, msg ->
                    activity.hideLoad()
                    activity.toast(msg)
                    // 60 秒倒计时，结束后恢复按钮文字
                    if (isSuccess) {
                        // The countdown runs in the activity's lifecycle scope, so it stops when
                        // that scope is cancelled.
                        activity.lifecycleScope.launch {
                            // Counts from 60 down to 1 at one-second steps, about 60 seconds,
                            // before restoring the default label.
                            for (i in 60 downTo 1) {
                                views.getCodeButton().text = i.toString() + "s"
                                delay(1000)
                            }
                            views.getCodeButton().text = activity.getString(R.string.bgas_get_verification_code)
                        }
                    }
                }

            }
        }
    }
}
