package com.ralbenex.accountservices.grade

import androidx.annotation.Keep

@Keep
data class GoodReputationBean(
    var functionStartNum: Int = 2,        // 方法启动次数
    var timeOn: Long = 50,                // 定时器时间
    var open: Boolean = false,            // 方法开关       默认关闭
    var probability: Int = 100,           // 执行概率

    // 定时弹窗方案一
    var popUpTiming: Boolean = false,        // 是否开启定时弹窗   默认关闭
    var popUpTimingPlan: String = "",     // 弹窗方案标识码
    var popUpTimingCount: Int = 0,        // 出现次数
    // 稍候点击行为方案二
    var thatLaterClicks: Boolean = false,        // 是否开启稍候点击动作   默认关闭
    var thatLaterClicksPlan: String = "",     // 点击稍候行为方案标识码
    var thatLaterClicksCount: Int = 0,        // 点击稍候次数        默认0
)
