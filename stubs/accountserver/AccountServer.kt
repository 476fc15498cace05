/*
 * Stand-in for the account / membership / config server that the account module's Retrofit
 * interfaces call (a sign-in and billing service, not rebuilt). A JDK HTTP server on 127.0.0.1
 * with its own in-memory state: it issues SMS codes (kept in an inbox instead of being texted)
 * and checks them, registers users, signs them in with tokens, keeps bindings and orders, lists
 * the products of products.json beside this file, and never reports a payment as paid; it
 * offers the update that app-update.json describes (the package under update/) and keeps error reports.
 * It answers the app config (app-config.json: the uninstall-discount offer) and lists a user's
 * purchase records: the orders in `paid`, which no payment here ever fills.
 * It also answers the ad-config endpoint that AdsManager pulls (/advChannelConfig/findJson, per app
 * and channel; a POST of the config text stores one, as the operator's console would).
 * Start: AccountServer.start() -> base URL; point the app at it with
 * AccountConfig.getInstance().setServerBaseUrl(url).
 */
package accountserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class AccountServer private constructor(private val server: HttpServer, private val dir: File) {

    private class User(var mobile: String, var password: String?, val userNo: String) {
        var wechatOpenId: String? = null
    }

    private val gson = Gson()
    private val inbox = ConcurrentHashMap<String, String>()
    private val users = ConcurrentHashMap<String, User>()
    private val sessions = ConcurrentHashMap<String, User>()
    private val orders = ConcurrentHashMap<String, Map<String, Any?>>()
    private val userSeq = AtomicInteger(10000)
    private val adConfigs = ConcurrentHashMap<String, String>()
    private val reports = java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The last code sent to this phone and not used yet (what the user would read in the SMS). */
    fun lastCode(mobile: String): String? = inbox[mobile]

    /** Orders listed as the user's purchase records (no payment here ever adds one; payQuery stays unpaid). */
    val paid: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The orders recorded for a user, as the server keeps them. */
    fun orderCount(): Int = orders.size

    private fun answer(code: Int, msg: String, data: Any? = null) =
        mutableMapOf<String, Any?>("code" to code, "msg" to msg).apply { if (data != null) put("data", data) }

    private fun loginData(user: User, register: Boolean): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        sessions[token] = user
        return mapOf("token" to token, "userNo" to user.userNo, "userName" to "用户" + user.mobile.takeLast(4),
            "userAvatar" to "", "register" to register)
    }

    /** A sent code is good once. */
    private fun takeCode(mobile: String?, code: String?): Boolean =
        mobile != null && code != null && inbox[mobile] == code && inbox.remove(mobile, code)

    private fun route(ex: HttpExchange, p: Map<String, String>): Map<String, Any?> {
        val user = ex.requestHeaders.getFirst("token")?.let { sessions[it] }
        val needLogin = answer(1001, "登录已失效，请重新登录")
        return when (ex.requestURI.path) {
            "/api/passport/sendCode" -> {
                val mobile = p["mobile"].orEmpty()
                if (!mobile.matches(Regex("1\\d{10}"))) answer(1, "手机号格式错误")
                else {
                    inbox[mobile] = Random.nextInt(100000, 1000000).toString()
                    answer(0, "验证码已发送")
                }
            }
            // The code proves the phone: a new phone is registered, a known one gets the new password.
            "/api/passport/register" -> when {
                p["password"].isNullOrEmpty() -> answer(1, "请设置密码")
                !takeCode(p["mobile"], p["mobileCode"]) -> answer(1, "验证码错误")
                users.containsKey(p["mobile"]) -> {
                    users[p["mobile"]!!]!!.password = p["password"]
                    answer(0, "密码已设置")
                }
                else -> {
                    users[p["mobile"]!!] = User(p["mobile"]!!, p["password"], userSeq.incrementAndGet().toString())
                    answer(0, "注册成功")
                }
            }
            "/api/passport/registerAndLogin" -> when (p["type"]) {
                "mobile" -> if (!takeCode(p["mobile"], p["mobileCode"])) answer(1, "验证码错误") else {
                    val existing = users[p["mobile"]!!]
                    val u = existing ?: User(p["mobile"]!!, null, userSeq.incrementAndGet().toString()).also { users[it.mobile] = it }
                    answer(0, "登录成功", loginData(u, existing == null))
                }
                "password" -> {
                    val u = users[p["mobile"].orEmpty()]
                    if (u?.password == null || u.password != p["password"]) answer(1, "账号或密码错误")
                    else answer(0, "登录成功", loginData(u, false))
                }
                "wechat" -> {
                    val openId = p["openId"] ?: return answer(1, "缺少openId")
                    val existing = users.values.firstOrNull { it.wechatOpenId == openId }
                    val u = existing ?: User("", null, userSeq.incrementAndGet().toString()).also {
                        it.wechatOpenId = openId
                        users["wx:$openId"] = it
                    }
                    answer(0, "登录成功", loginData(u, existing == null))
                }
                else -> answer(1, "不支持的登录方式")
            }
            "/api/user/check" -> if (user == null) needLogin else answer(0, "ok")
            "/api/user/info" -> if (user == null) needLogin else
                answer(0, "ok", mapOf("userNo" to user.userNo, "userName" to "用户" + user.mobile.takeLast(4), "userAvatar" to ""))
            "/api/user/bindInfo" -> if (user == null) needLogin else answer(0, "ok", mapOf(
                "bindMobile" to user.mobile.isNotEmpty(), "mobile" to user.mobile,
                "bindWechat" to (user.wechatOpenId != null), "bindQQ" to false, "bindHuawei" to false, "bindXiaomi" to false))
            "/api/user/bindMobile" -> when {
                user == null -> needLogin
                !takeCode(p["mobile"], p["mobileCode"]) -> answer(1, "验证码错误")
                users[p["mobile"]] != null && users[p["mobile"]] !== user -> answer(1, "该手机号已绑定其他账号")
                else -> {
                    users.remove(user.mobile)
                    user.mobile = p["mobile"]!!
                    users[user.mobile] = user
                    answer(0, "绑定成功")
                }
            }
            "/api/user/bindThird" -> when {
                user == null -> needLogin
                p["type"] != "wechat" || p["openId"].isNullOrEmpty() -> answer(1, "不支持的绑定方式")
                users.values.any { it !== user && it.wechatOpenId == p["openId"] } -> answer(1, "该微信已绑定其他账号")
                else -> {
                    user.wechatOpenId = p["openId"]
                    answer(0, "绑定成功")
                }
            }
            "/api/user/unregister" -> if (user == null) needLogin else {
                users.values.remove(user)
                sessions.values.removeAll { it === user }
                answer(0, "账号已注销")
            }
            "/api/member/info" -> if (user == null) needLogin else
                answer(0, "ok", mapOf("isMember" to false, "validTime" to "", "isPMember" to false))
            "/api/member/products" -> answer(0, "ok", products())
            "/api/member/productByProductIds" -> {
                val ids = p["prodcutIds"].orEmpty().split(',', '[', ']', '"', ' ').filter { it.isNotEmpty() }
                answer(0, "ok", products().filter { it.asJsonObject.get("productId")?.asString in ids })
            }
            "/api/member/order" -> if (user == null) needLogin else {
                val product = products().firstOrNull { it.asJsonObject.get("productId")?.asString == p["pid"] }
                if (product == null) answer(1, "商品不存在") else {
                    val orderNo = "NO" + System.currentTimeMillis() + orders.size
                    val order = mapOf("orderNo" to orderNo, "outTradeNo" to orderNo, "productId" to p["pid"],
                        "payInfo" to "payType=${p["payType"]}&amount=${product.asJsonObject.get("price")}", "user" to user.userNo)
                    orders[orderNo] = order
                    answer(0, "下单成功", order - "user")
                }
            }
            // No payment service stands behind this server: an order is never paid.
            "/api/member/payQuery" -> if (orders.containsKey(p["orderNo"])) answer(1, "订单未支付") else answer(1, "订单不存在")
            "/api/member/aliSubQuery" -> answer(1, "未订阅")
            // Subscriptions start with a payment, and none is ever paid here.
            "/api/member/aliSubQuerys", "/api/member/hwSubQuerys", "/api/member/miSubQuerys" ->
                if (user == null) needLogin else answer(0, "ok", emptyList<Any>())
            "/api/member/records" -> if (user == null) needLogin else answer(0, "ok", orders.values
                .filter { it["user"] == user.userNo && it["orderNo"] in paid }.map { it - "user" - "payInfo" })
            "/appConfig/json/findConfigJson" -> answer(0, "ok", JsonParser.parseString(File(dir, "app-config.json").readText()))
            "/api/app/checkAppInfo" -> {
                val update = JsonParser.parseString(File(dir, "app-update.json").readText()).asJsonObject
                update.addProperty("updateUrl", baseUrl + "download/" + update.remove("file").asString)
                answer(0, "ok", update)
            }
            "/api/log/report" -> {
                reports += p
                answer(0, "ok")
            }
            else -> answer(404, "not found: ${ex.requestURI.path}")
        }
    }

    private fun products(): JsonArray = JsonParser.parseString(File(dir, "products.json").readText()).asJsonArray

    private fun params(ex: HttpExchange): Map<String, String> {
        val raw = listOfNotNull(ex.requestURI.rawQuery, ex.requestBody.readBytes().toString(Charsets.UTF_8).takeIf { it.isNotEmpty() })
        return raw.flatMap { it.split('&') }.filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }

    private fun handle(ex: HttpExchange) {
        // Files under download/ (the update package) are served as they are.
        if (ex.requestURI.path.startsWith("/download/")) {
            val file = File(dir, "update/" + ex.requestURI.path.substringAfterLast('/'))
            if (!file.isFile) return ex.sendResponseHeaders(404, -1).also { ex.close() }
            ex.sendResponseHeaders(200, file.length())
            ex.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
            return
        }
        val body = gson.toJson(route(ex, params(ex))).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    /** The ad config stored for the app and channel, else the default; a POST stores its body. */
    private fun adConfig(ex: HttpExchange) {
        val posted = if (ex.requestMethod == "POST") ex.requestBody.readBytes().toString(Charsets.UTF_8) else null
        val p = params(ex)
        val key = "${p["appId"]}/${p["channel"]}"
        val text = if (posted != null) "{\"code\":0}".also { adConfigs[key] = posted } else adConfigs[key] ?: DEFAULT_AD_CONFIG
        val body = text.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    fun stop() {
        server.stop(0)
        if (running === this) running = null
    }

    companion object {
        private var running: AccountServer? = null

        /** What a channel without a stored ad config gets: TopOn ads, the splash on every launch. */
        const val DEFAULT_AD_CONFIG =
            """{"adsKey":"topon","showAds":true,"types":{"os":{"enabled":true,"startNum":1,"intervalNum":0}}}"""

        /** Starts the server once per process on a free port of 127.0.0.1 (later calls get the same one). */
        @JvmStatic
        @Synchronized
        fun start(): AccountServer = running ?: run {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val dir = File(System.getProperty("account.server.dir", "stubs/accountserver"))
            AccountServer(http, dir).also { s ->
                http.createContext("/") { s.handle(it) }
                http.createContext("/advChannelConfig/findJson") { s.adConfig(it) }
                http.start()
                running = s
            }
        }
    }
}
