package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/** Answer of the bind-status query. */
open class BindModel(val data: BindData? = null) : BaseModel()
