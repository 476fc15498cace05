/*
 * Drives a user-info header: wires avatar, info and settings clicks, shows login state and display
 * texts from SessionManager, and refreshes them from AccountViewModel. bindUserInfoView is the
 * entry point. It fills the views at once, then starts a loop that reloads login status and
 * profile every time the activity reaches RESUMED. The coroutine scope comes from the fragment's
 * view lifecycle if a fragment is given, otherwise from the activity. This controller registers
 * itself as an observer of that lifecycle so onDestroy can cancel the loop.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.startPage
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AccountNavigator
import unnamed.AccountViewModel
import unnamed.AnalyticsHub
import unnamed.ClickGuard
import unnamed.LoginNavigator
import unnamed.SessionManager
import unnamed.UserInfoViewHolder

class UserInfoViewController
    (
        val activity: ComponentActivity,
        private val fragment: Fragment?,
        private val accountStore: AccountViewModel
    ) : DefaultLifecycleObserver {
        // Activity-only form: the scope and the observer registration both use the activity
        // lifecycle.
        constructor(activity: ComponentActivity, accountStore: AccountViewModel):
                this(activity, null, accountStore)


    // First touched in bindUserInfoView; that access registers the observer, so onDestroy reaches
    // this controller only after binding has begun, just before repeatJob is assigned.
    private val scope: LifecycleCoroutineScope by
            lazy { createScope() }

    private fun createScope(): LifecycleCoroutineScope {
            // With a fragment its viewLifecycleOwner is used, so the fragment's view must exist
            // when scope is first touched.
            return fragment?.let {
                    it.viewLifecycleOwner.lifecycle.addObserver(this)
                    it.viewLifecycleOwner.lifecycleScope
                } ?: run {
                    activity.lifecycle.addObserver(this)
                    activity.lifecycleScope
                }
        }

    
    // Read once at construction; when true, bindUserInfoView hides the nickname, uid, VIP and
    // settings views and refreshLoginState does nothing.
    private val featureEnabled: Boolean = run {
        AnalyticsHub.instance.config().isUserCenterEnabled()
    }

    
    // Set by bindUserInfoView; every refresh method reads it, so none may run before binding.
    private lateinit var userInfoView: UserInfoViewHolder

    
    private lateinit var repeatJob: Job

        
        private fun onInfoClick(view: View) {
            openUserCenter()
        }

        
        private fun onSettingsClick(view: View) {
            // Fast repeat taps are ignored; a non-empty access token opens the account page,
            // otherwise the login page.
            if (ClickGuard.isFastClick()) {
                return
            }
            // 如果已登录则跳转到账号页面，否则跳转到登录界面
            val token = SessionManager.accessToken()
            if (!token.isNullOrEmpty()) {
                // Dev builds let navigation exceptions propagate; other builds catch and print
                // them.
                if (AnalyticsHub.instance.isDevBuild()) {
                    AccountNavigator.open(activity)
                } else {
                    try {
            
                        AccountNavigator.open(activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                if (AnalyticsHub.instance.isDevBuild()) {
                    LoginNavigator.open(activity)
                } else {
                    try {
            
                        LoginNavigator.open(activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        
        private fun onAvatarClick(view: View) {
            openUserCenter()
        }

        /******************************************* 私有方法 *****************************************/
        private fun openUserCenter() {
            // Shared by avatar and info clicks; as in onSettingsClick, only dev builds let a
            // failing startPage throw.
            if (ClickGuard.isFastClick()) {
                return
            }

            // 跳转到个人中心
            if (AnalyticsHub.instance.isDevBuild()) {
                startPage(activity, "个人中心")
            } else {
                try {
            
                    startPage(activity, "个人中心")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 查询用户信息
         */
        private suspend fun queryUserInfoSuspend() {
            // On Main, awaits two callbacks in order: login status, then the nickname/uid redraw,
            // then profile, then the three text rows. If a callback never fires, the coroutine
            // stays suspended until cancelled.
            withContext(Dispatchers.Main) {
                suspendCancellableCoroutine { coro ->
                    accountStore.refreshLoginStatus {
                        coro.resume(Unit)
                    }
                }
            
                refreshLoginState()
                suspendCancellableCoroutine { coro ->
                    accountStore.refreshUserProfile {
                        coro.resume(Unit)
                    }
                }
            
                refreshUserTexts()
            }
        }

        /**
         * 更新用户信息显示
         */
        private fun refreshUserTexts() {
            userInfoView.titleText().text = resolveString(SessionManager.titleKey(), SessionManager.titleFallback())
            userInfoView.subtitleText().text = resolveString(SessionManager.subtitleKey(), SessionManager.subtitleFallback())
            userInfoView.avatarText().text = resolveString(SessionManager.avatarKey(), SessionManager.avatarFallback())
        }

        // Looks up a string resource named account_services_mine_ plus key, e.g. key "vip" gives
        // account_services_mine_vip. A null or empty key, an id of 0 or any exception falls back,
        // and a null fallback becomes "".
        private fun resolveString(key: String?, fallback: String?): String {
            return if (key.isNullOrEmpty()) {
                fallback ?: ""
            } else {
                try {
                    val resId = activity.resources.getIdentifier("account_services_mine_$key", "string", activity.packageName)
                    if (resId != 0) {
                        activity.getString(resId)
                    } else {
                        fallback ?: ""
                    }
                } catch (e: Exception) {
                    fallback ?: ""
                }
            }
        }

        /********************************************* 接口 *******************************************/
        /**
         * 绑定用户信息视图
         */
        fun bindUserInfoView(holder: UserInfoViewHolder) {
            // Must come before any other call, since it assigns the lateinit userInfoView and
            // repeatJob that the refresh methods and onDestroy read.
            userInfoView = holder
            // Visitor holders get no avatar or info click handlers; the settings button is wired
            // in every case.
            if (!userInfoView.isVisitor()) {
                userInfoView.avatarText().setOnClickListener { onAvatarClick(it) }
                userInfoView.infoButton()?.setOnClickListener { onInfoClick(it) }
            }
            userInfoView.settingsButton()?.setOnClickListener { onSettingsClick(it) }

            // featureEnabled 时隐藏用户信息相关视图
            if (featureEnabled) {
                userInfoView.nicknameText().visibility = android.view.View.GONE
                userInfoView.uidText().visibility = android.view.View.GONE
                userInfoView.vipIcon()?.visibility = android.view.View.GONE
                userInfoView.settingsButton()?.visibility = android.view.View.GONE
            }

            // Fills the views immediately from SessionManager's current values, before the refresh
            // loop below runs.
            refreshLoginState()
            refreshUserTexts()

            repeatJob = scope.launch {
                try {
                    // Runs the block each time the activity reaches RESUMED, even when a fragment
                    // supplies the scope; a CancellationException ending the loop is caught and
                    // printed.
                    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        ensureActive()
                        loadUserInfo()
                    }
                } catch (cancel: CancellationException) {
                    cancel.printStackTrace()
                }
            }
        }

        /**
         * 加载用户信息
         */
        private fun loadUserInfo() {
            // Launched as its own child of scope, not inside the repeat block, so a query keeps
            // running after the activity leaves RESUMED until it completes or scope is cancelled.
            scope.launch {
                queryUserInfoSuspend()
            }
        }

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Stops the RESUMED loop; queries already launched by loadUserInfo are separate
            // children of scope and are not cancelled here.
            repeatJob.cancel()
        }

            // Logged in means a non-empty access token. The nickname falls back to the no-login
            // string, and a userId "42" shows as "uid: 42" or the uid is empty. Logged out shows
            // the no-login and please-login strings. Skipped when featureEnabled, matching the
            // hidden views.
            fun refreshLoginState() {
                if (featureEnabled) {
                    return
                }
                val loggedIn = !SessionManager.accessToken().isNullOrEmpty()
                if (loggedIn) {
                    if (!SessionManager.nickname().isNullOrEmpty()) {
                        userInfoView.nicknameText().text = SessionManager.nickname()
                    } else {
                        userInfoView.nicknameText().text = activity.getString(R.string.bgas_no_login)
                    }

                    if (!SessionManager.userId().isNullOrEmpty()) {
                        userInfoView.uidText().text = "uid: ${SessionManager.userId()}"
                    } else {
                        userInfoView.uidText().text = ""
                    }
                } else {
                    userInfoView.nicknameText().text = activity.getString(R.string.bgas_no_login)
                    userInfoView.uidText().text = activity.getString(R.string.bgas_please_login)
                }
            }
    }
