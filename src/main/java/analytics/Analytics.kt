package analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent

/** Page-view reports of the app's own screens, sent to the analytics SDK. */
object Analytics {
    fun report(context: Context, page: String) {
        MobclickAgent.onEventObject(context, "page_view", mapOf<String, Any>("page" to page))
    }
}
