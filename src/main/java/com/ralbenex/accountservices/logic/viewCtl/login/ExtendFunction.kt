package com.ralbenex.accountservices.logic.viewCtl.login

import unnamed.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import unnamed.SessionManager as SessionHolder

/**
 * Closes this screen once the view model reports the operation finished, returning a result code
 * to the caller.
 */
fun BaseActivity.accountOperationFinish(accountViewModel: AccountViewModel) {
    showLoadBoolean(false)
    // Hides the loader and finishes only after the view model signals completion.
    accountViewModel.whenOperationFinished {
        hideLoad()
        // The result code tells the caller whether a session token is present
        if (SessionHolder.getToken().orEmpty().isNotEmpty()) {
            setResult(888)
        } else {
            setResult(887)
        }
        finish()
    }
}
