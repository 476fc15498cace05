/*
 * Exposes BaseWXEntryActivity in this package as WXEntryActivity and adds no behavior of its own.
 */
package com.ralbenex.shirtdesign.wxapi

import com.ralbenex.accountservices.impl.BaseWXEntryActivity

class WXEntryActivity : BaseWXEntryActivity()
