package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.AccountConfig

/** The account/config server's address: the setting AccountConfig keeps (see setServerBaseUrl). */
fun getBaseUrl(): String = AccountConfig.getInstance().getServerBaseUrl()
