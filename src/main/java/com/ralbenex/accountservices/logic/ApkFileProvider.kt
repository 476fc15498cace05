package com.ralbenex.accountservices.logic

import androidx.core.content.FileProvider

/** Shares the downloaded update package (cacheDir/temp.apk) with the system installer. */
class ApkFileProvider : FileProvider()
