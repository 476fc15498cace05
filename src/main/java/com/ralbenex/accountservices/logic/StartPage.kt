package com.ralbenex.accountservices.logic

import android.app.Activity
import android.content.Intent
import com.ralbenex.accountservices.ui.mem.MemActivity

/** The account module's pages by the title the app opens them under. */
private val pages = mapOf<String, Class<out Activity>>(
    "个人中心" to MemActivity::class.java,
)

/** Opens the account module's page titled [title]; an unknown title opens nothing. */
fun startPage(activity: Activity, title: String) {
    val page = pages[title] ?: return
    activity.startActivity(Intent(activity, page))
}
