/*
 * Wraps an optional MemberData in a StringDataModel subclass.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.StringDataModel

open class MemberModel(val data: MemberData? = null) : StringDataModel(2)
