package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/** Answer of the product queries. */
open class ProductModel(val data: List<ProductDataV2>? = null) : BaseModel()
