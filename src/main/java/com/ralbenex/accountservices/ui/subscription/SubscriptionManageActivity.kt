package com.ralbenex.accountservices.ui.subscription

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.launch
import unnamed.AccountRepository

/** 订阅管理: the account's auto-renew subscriptions as the server holds them. */
class SubscriptionManageActivity : BaseActivity() {
    override fun initUi() {
        val text = TextView(this).apply { setPadding(48, 96, 48, 48) }
        setContentView(text)
        lifecycleScope.launch {
            val subs = AccountRepository.getSubState(false).getOrNull()?.data.orEmpty()
            text.text = if (subs.isEmpty()) getString(R.string.bgas_subscription_none)
            else subs.joinToString("\n") { getString(R.string.bgas_subscription_item, it.subject ?: it.productId) }
        }
    }
}
