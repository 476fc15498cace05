package com.ralbenex.accountservices.logic

import android.app.Activity
import android.content.Intent
import com.ralbenex.shirtdesign.mine.activity.MemActivity

/** The pages the account module opens by title (the personal centre is the app's own page). */
private val pages = mapOf<String, Class<out Activity>>(
    "个人中心" to MemActivity::class.java,
)

/** Opens the account module's page titled [title]; an unknown title opens nothing. */
fun startPage(activity: Activity, title: String) {
    val page = pages[title] ?: return
    activity.startActivity(Intent(activity, page))
}
