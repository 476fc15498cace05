/*
 * Shows three subscription explanation texts, each formatted with the account name from
 * SubscriptionInfo, and finishes the activity from its close button.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem.google

import com.ralbenex.accountservices.logic.R
import com.ralbenex.commonbase.base.act.BaseVBActivity
import unnamed.SubDescBinding
import unnamed.SubscriptionInfo

class GoogleSubDescActivity : BaseVBActivity<SubDescBinding>() {


    override fun initUi() {

        // Read once per initUi call and reused for all three format strings.
        val accountName = SubscriptionInfo.accountName()

        

        binding.apply {
            explainText1.text =  getString(R.string.bgas_subscribe_explain_text_9,accountName)
            explainText2.text =  getString(R.string.bgas_subscribe_explain_text_13,accountName)
            explainText3.text =  getString(R.string.bgas_subscribe_explain_text_15,accountName)

            closeButton.setOnClickListener {
                finish()
            }



        }


    }
}
