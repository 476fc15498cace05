package com.ralbenex.umeng.analytics.adstrack

import androidx.annotation.Keep

// 附加参数结构体
@Keep
data class HuaweiAdsAttrExtParam(
    val name: String,
    val value: Float
)
