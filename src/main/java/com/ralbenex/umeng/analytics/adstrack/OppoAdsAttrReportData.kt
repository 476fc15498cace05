package com.ralbenex.umeng.analytics.adstrack

import androidx.annotation.Keep

import com.blankj.utilcode.util.AppUtils

// OPPO广告监测上报数据
@Keep
data class OppoAdsAttrReportData(
    val pkg: String = AppUtils.getAppPackageName(), // 应用包名
    var dataType: Int = 1, // 上报数据类型
    var channel: Int = 1, // 上报渠道
    var imei: String = "",
    var ouId: String = "",
    var type: Int = 2, // 上报类型
    var payAmount: Long = 0L, // 付费金额
    var ascribeType: Int = 1, // 归因判定规则
    var adId: Long = 0L // 广告id
)
