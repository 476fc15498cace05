package com.ralbenex.accountservices.remote

import unnamed.AppConfigApi

/** The config server's calls that ServerAPI.getService() hands out. */
interface ApiService : AppConfigApi
