/*
 * Wraps an optional list of RecordData as the data of a BaseModel.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class RecordModel(
    val data: List<RecordData>? = null
): BaseModel()
