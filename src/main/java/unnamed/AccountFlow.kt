package unnamed

import android.content.Intent
import com.ralbenex.accountservices.ui.LoginTemplateActivity

/**
 * The third-party part of the login page: it keeps the page, its view model and the bind-phone
 * step for a third-party sign-in that comes back without a phone (code 2201, see bindPhone()).
 */
class AccountFlow {
    private var onBindPhone: (() -> Unit)? = null
    private var onResult: ((Int, Int, Intent?) -> Unit)? = null

    fun start(activity: LoginTemplateActivity, viewModel: AccountViewModel, backIcon: Int, onBindPhone: () -> Unit): AccountFlow {
        viewModel.bindActivity(activity)
        this.onBindPhone = onBindPhone
        return this
    }

    /** Shows the bind-phone step. */
    fun bindPhone() = onBindPhone?.invoke()

    /** Receives the third-party sign-in's activity results. */
    fun onResult(callback: (Int, Int, Intent?) -> Unit): AccountFlow = apply { onResult = callback }
}
