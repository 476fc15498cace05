package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.ralbenex.accountservices.interfaces.IComment

object OpenMarketHelper {
    // 获取指定包名的版本号，未安装时返回 -1
    fun getVersionCode(context: Context, packageName: String): Long {
        try {
            // A missing package throws NameNotFoundException, which is swallowed, so the method
            // falls through to -1.
            val packInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            if (packInfo != null) {
                // longVersionCode exists only from API 28; older devices use the int versionCode
                // widened to Long.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packInfo.longVersionCode else packInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return -1
    }

    // 评论服务，首次使用时从已注册的服务中获取
    private var commentService: IComment? = null

    // 跳转应用市场
    suspend fun openAppMarket(activity: Activity):Boolean {
        // 是google直接好评
        AppLogger.logPair(
            "openAppMarket",
            "isGoogle:"+AnalyticsHub.config().settings().isGoogle()+",iComment:"+(commentService == null))
        if (AnalyticsHub.config().settings().isGoogle()) {
            // 空则赋值
            if (commentService == null) {
                val iCommentServices: ArrayList<Any> =
                    ServiceLocator.getServices(IComment::class.java)
                // With several registered services the loop keeps the last one; an empty list
                // leaves the field null, so the lookup repeats on the next call.
                for (service in iCommentServices) {
                    commentService = service as IComment
                }
            }
            AppLogger.logPair("openAppMarket", "iComment:" + commentService)

            // Copied to a local so the null check holds for the mutable field.
            val comment = commentService
            if (comment != null) {
                try {
                    // A review that throws or yields a non-Boolean is caught, and a false result
                    // also falls through to the market path.
                    val toReview: Boolean = comment.toReview(activity) as Boolean
                    if (toReview) {
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        AppLogger.logPair("openAppMarket", "---------")
        // 手机应用商店
        try {
            val s: String = Build.BRAND
            // Brands are matched by exact lowercase compare; an unlisted brand keeps an empty
            // package and the default URL.
            val marketPkgName: String? = s.lowercase()
            var url = ""
            var marketPkg: String? = ""
            if (marketPkgName == "xiaomi" || marketPkgName == "redmi") {    //小米
                // 使用默认的 market://details?id= 地址
            }
            if (marketPkgName == "huawei") {    //华为
                marketPkg = "com.huawei.appmarket"
            }
            if (marketPkgName == "honor") {    //荣耀
                marketPkg = "com.hihonor.appmarket"
            }
            if (marketPkgName == "vivo") {    //VIVO
                marketPkg = "com.bbk.appstore"
                url = "market://details?th_name=need_comment&id="
            }
            if (marketPkgName == "oneplus" || marketPkgName == "realme" || marketPkgName == "oppo") { //OPPO
                if (getVersionCode(activity, "com.heytap.market") >= 84000) {
                    marketPkg = "com.heytap.market"
                }
                // Checked second, so when both stores are at 84000 or above this package wins; if
                // neither is, no package is set but the comment URL is still used.
                if (getVersionCode(activity, "com.oppo.market") >= 84000) {
                    marketPkg = "com.oppo.market"
                }
                url = "oaps://mk/developer/comment?pkg="
            }
            if (TextUtils.isEmpty(url)) {
                url = "market://details?id="
            }
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url + activity.getPackageName())
            )
            if (!TextUtils.isEmpty(marketPkg)) {
                //设置应用商店的包名
                intent.setPackage(marketPkg)
            }
            // An intent pinned to a store package that has no handler resolves to null and drops
            // to the fallback below.
            if (intent.resolveActivity(activity.getPackageManager()) != null) { //可以打开应用商店
                val resolveInfoList =
                    activity.getPackageManager().queryIntentActivities(intent, 0)
                if (resolveInfoList.isNotEmpty()) { //获取到应用商店的activity
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                    return true
                }
            }
            // 无法打开指定应用商店时，使用默认的 market 地址
            val intent2 = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id="
                            + activity.getPackageName()
                )
            )
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The fallback has no package and no resolve check; if nothing handles it,
            // startActivity throws and the catch returns false.
            activity.startActivity(intent2)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logPair(OpenMarketHelper::class.java.getSimpleName(), "手机无应用商店")
        }
        return false
    }
}
