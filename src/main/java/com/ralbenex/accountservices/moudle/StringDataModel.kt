package com.ralbenex.accountservices.moudle

/** Server answer whose data is of the kind given by dataType (1 user or login data, 2 member data). */
open class StringDataModel(val dataType: Int) : BaseModel()
