/*
 * Wraps an optional OrderData in a BaseModel subclass.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class OrderModel(val data: OrderData? = null) : BaseModel()
