/*
 * Carries one attribution report: action type, oaid, app id and an optional action parameter
 * string.
 */
package com.ralbenex.umeng.analytics.adstrack

import androidx.annotation.Keep

@Keep
data class HuaweiAdsAttrReportData(
    val action_type: Int,
    val oaid: String,
    val app_id: String,
    val actionParam: String? = null,
)
