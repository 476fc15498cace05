/*
 * Exposes BaseWXPayEntryActivity in this package as WXPayEntryActivity and adds no behavior of its
 * own.
 */
package com.ralbenex.shirtdesign.wxapi

import com.ralbenex.accountservices.impl.BaseWXPayEntryActivity

class WXPayEntryActivity : BaseWXPayEntryActivity()
