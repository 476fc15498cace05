package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/** Answer of a pay or subscription query: the state the server holds (SubStateData.subStatus). */
open class PayStatusModel(val data: SubStateData? = null) : BaseModel()
