/*
 * Unregisters the given callback from the ConnectivityManager that ConnectivityHelper returns for
 * a null argument.
 */
package com.ralbenex.utils.network

import android.net.ConnectivityManager
import unnamed.ConnectivityHelper

/**
 * 解除网络监听
 */
internal fun unregisterNetworkCallback(callback: ConnectivityManager.NetworkCallback) {
    ConnectivityHelper.getConnectivityManager(null)
        .unregisterNetworkCallback(callback)
}
