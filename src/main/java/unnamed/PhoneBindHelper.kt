/*
 * Starts phone binding from an activity and returns a pending result at once; the result callbacks
 * complete it later with true or false. Based on the login config and what the quick login module
 * supports, it launches either quick login or phone login. One quick login result code leads on to
 * the bind phone page. bindSuspend separately delegates to BindPhoneService.
 */
package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.ralbenex.accountservices.logic.quick.QuickLoginAct

/**
 * # PhoneBindHelper
 * 手机号绑定Helper
 *
 * 结合一键登录，进行手机号码的绑定操作。
 */
object PhoneBindHelper {

    /**
     * 满足一键登录条件时拉起快速登录，否则拉起登录页，结果通过返回值给出
     * @param context 上下文，需要在Activity中调用
     */
    @JvmStatic
    fun requestPhoneBinding(context: ComponentActivity): PendingResult {
        val vk = DeferredFactory.create();

        // Quick login is used when either option is both enabled in the config and supported by
        // the module; otherwise the phone login launcher runs.
        if ((AppContextHolder.get().loginConfig().firstLoginOption() && AppContextHolder.get().quickLoginModule().supportsFirstOption())
            || (AppContextHolder.get().loginConfig().secondLoginOption() && AppContextHolder.get().quickLoginModule().supportsSecondOption())) {
            val apt = QuickLoginAct
            apt.launch(context, context, context.activityResultRegistry) {onQuickLoginResult(vk,context, it)};
        } else {
            PhoneLoginLauncher.launch(context, context, context.activityResultRegistry) { onLoginResult(vk, it) };
        }
        return vk;
    }


    @JvmStatic
    fun onQuickLoginResult(vk: ResultDeferred, context: ComponentActivity, it: ActivityResult) {
        // 888 表示成功
        if (it.resultCode == 888) {
            // 具体处理参考 QuickLoginAct
            vk.complete(true);
        } else {
            if (it.resultCode == 889) {
                // 889 时打开绑定手机号页面
                val oc = LauncherHolder()
                // Registering by key with no lifecycle owner keeps the registration live until
                // unregister is called, which onBindPhoneResult does.
                oc.launcher = context.activityResultRegistry.register(
                    "activity_rq#bind_phone",
                    ActivityResultContracts.StartActivityForResult()
                ) { onBindPhoneResult(vk, oc, it) }
                oc.launcher?.launch(Intent(context, AppContextHolder.get().bindPhonePage().activityClass()))
            } else {
                vk.complete(false);
            }
        }
    }

    @JvmStatic
    fun onLoginResult(vk: ResultDeferred, it: ActivityResult) {
        if (it.resultCode == 888) {
            vk.complete(true);
        } else
            vk.complete(false);
    }

    @JvmStatic
    fun onBindPhoneResult(vk: ResultDeferred, oc: LauncherHolder, result: ActivityResult) {
        if (result.resultCode == 888) {
            vk.complete(true);
        } else {
            vk.complete(false)
        }
        // 注销本次注册的 launcher
        oc.launcher?.unregister();
        oc.launcher = null;

    }


    /**
     * 绑定接口
     * @param bi 请求参数
     */
    @JvmStatic
    suspend fun bindSuspend(bi: ProductQuery) : Result<Any?> {
        return BindPhoneService.bindPhone(bi);

    }

}
