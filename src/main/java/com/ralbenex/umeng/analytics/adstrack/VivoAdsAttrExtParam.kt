/*
 * Holds a payment amount as a string for use as an extra parameter.
 */
package com.ralbenex.umeng.analytics.adstrack

import androidx.annotation.Keep

@Keep
data class VivoAdsAttrExtParam(
    val payAmount: String // 付费金额
)
