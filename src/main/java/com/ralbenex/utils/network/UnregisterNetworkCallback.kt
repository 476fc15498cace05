package com.ralbenex.utils.network

import android.net.ConnectivityManager
import unnamed.ConnectivityHelper

/**
 * 解除网络监听
 */
internal fun unregisterNetworkCallback() {
    // The cast picks the NetworkCallback overload over the PendingIntent one.
    ConnectivityHelper.getConnectivityManager(null)
        .unregisterNetworkCallback(null as ConnectivityManager.NetworkCallback?)
}
