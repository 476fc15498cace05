package com.ralbenex.analytics.buriedpoint

/** The purchase check state that the payment events carry ("NMM", "SMM", ...). */
class PurchaseState {
    var mState: String = ""
}
