package com.ralbenex.accountservices.moudle

/** Answer of the update check: the latest version's CheckAppInfoData. */
open class CheckAppInfoModel(var data: CheckAppInfoData? = null) : BaseModel()
