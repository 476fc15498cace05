/*
 * Wires the password login page to the account library's LoginController. The form's account and
 * password are ObservableFields for two-way binding. PasswordLoginPresenter adapts a
 * PasswordLoginView into the LoginControllerView that the controller reads, and passes the consent
 * flag back and forth.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import com.ralbenex.accountservices.logic.viewCtl.login.LoginController
import com.ralbenex.accountservices.logic.viewCtl.login.LoginControllerView
import com.ralbenex.commonbase.base.act.BaseActivity

/** The password form's fields, bound both ways to its inputs. */
class PasswordFormState {
    /**
     * Both fields start as empty strings. The accessors return these same instances, so every
     * binding shares them.
     */
    private val account = ObservableField("")
    private val password = ObservableField("")

    fun account(): ObservableField<String> = account
    fun password(): ObservableField<String> = password
}

/** The password login page as its presenter sees it. */
interface PasswordLoginView {
    fun getSubtitle(): String
    fun getAccount(): String
    fun isPasswordLogin(): Boolean
    fun getLoginButton(): View
    fun getPassword(): String
    fun setAgreed(agreed: Boolean)
    fun isAgreed(): Boolean
    fun getErrorView(): TextView?
}

/** Runs the password login of a PasswordLoginView through the LoginController. */
class PasswordLoginPresenter(private val activity: BaseActivity, private val viewModel: AccountViewModel) {
    fun setListener(view: PasswordLoginView) {
        // Each call builds a new controller. The getters read the view at each access, so the
        // controller always sees current input. Account is passed as phone, and sendCodeView and
        // verificationCode stay empty on this password path.
        LoginController(activity, viewModel).bind(object : LoginControllerView {
            override val loginButton: View get() = view.getLoginButton()
            override val sendCodeView: TextView? = null
            override val phone: String get() = view.getAccount()
            override val verificationCode: String = ""
            override val password: String get() = view.getPassword()
            override val isPasswordLogin: Boolean get() = view.isPasswordLogin()
            override var agreed: Boolean
                get() = view.isAgreed()
                set(value) = view.setAgreed(value)
        })
    }
}
