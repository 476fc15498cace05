/*
 * Implements ATAdSourceStatusListener with empty callbacks, so the bidding and load status events
 * from each ad source are received but ignored. AdsWelcomeActivity attaches it to its splash ad.
 */
package com.ralbenex.toponads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

class SourceStatusLogger : ATAdSourceStatusListener {

    override fun onAdSourceBiddingAttempt(info: ATAdInfo) {

    }

    override fun onAdSourceBiddingFilled(info: ATAdInfo) {

    }

    override fun onAdSourceBiddingFail(info: ATAdInfo, error: AdError) {

    }

    override fun onAdSourceAttempt(info: ATAdInfo) {

    }

    override fun onAdSourceLoadFilled(info: ATAdInfo) {

    }

    override fun onAdSourceLoadFail(info: ATAdInfo, error: AdError) {

    }
}
