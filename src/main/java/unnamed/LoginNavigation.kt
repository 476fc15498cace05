package unnamed

import com.ralbenex.accountservices.logic.viewCtl.login.accountOperationFinish
import com.ralbenex.commonbase.base.act.BaseActivity

/** After a third-party sign-in: close the login page with its result, as the other sign-ins do. */
fun BaseActivity.handleSuccess(viewModel: AccountViewModel) = accountOperationFinish(viewModel)
