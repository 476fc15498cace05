package com.ralbenex.umeng.analytics.adstrack

import androidx.annotation.Keep

// vivo广告监测上报的一条转化数据
@Keep
data class VivoAdsAttrReportData(
    val cvType: String, // 转化类型
    val cvTime: Long, // 转化时间
    val extParam: VivoAdsAttrExtParam? = null // 附加参数
)
