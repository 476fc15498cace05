/*
 * Lets payload-less signal channels post by sending true.
 */
@file:JvmName("ToastLoadDLiveDataBusKt")

package com.ralbenex.commonbase.utils

import com.jeremyliao.liveeventbus.core.Observable

fun Observable<Any?>.post() {
    post(true)
}
