package com.ralbenex.accountservices.logic

import android.app.Activity
import android.content.Intent

/** The account module's pages by the title the app opens them under. */
private val pages = mapOf(
    "个人中心" to "com.ralbenex.accountservices.ui.mem.MemActivity",
)

/** Opens the account module's page titled [title]; an unknown title opens nothing. */
fun startPage(activity: Activity, title: String) {
    val page = pages[title] ?: return
    activity.startActivity(Intent().setClassName(activity, page))
}
