/*
 * Shows the membership screen through the Compose MemScreen, while BaseMemActivity gets plain
 * Android views (product list, agreement checkbox, description, pay-button and protocol views)
 * from the overridden getters. Each view is created lazily once, and the same instance is both
 * passed to MemScreen and returned by its getter. userName and userId are Compose state that
 * onResume refreshes from SessionManager, so coming back from login or settings recomposes the
 * header. Tapping the header opens login when no session exists, otherwise the settings screen.
 */
package com.ralbenex.shirtdesign.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.shirtdesign.mine.adapter.MemAdapter
import com.gyf.immersionbar.ImmersionBar
import unnamed.LoginNavigator
import unnamed.MemBinding
import unnamed.MemScreen
import unnamed.SessionManager

class MemActivity : BaseMemActivity<MemBinding>() {

    //登陆用户名
    var userName: String by mutableStateOf("点我登录")

    //会员编号

    var userId: String by mutableStateOf("开通会员，畅享众多特权")


    /**
     * Built on first access and reused afterwards: the getters below and the setContent call in
     * onCreate both read these properties, so they share one instance per activity.
     */
    private val recyclerView by lazy { createRecyclerView(this) }
    private val checkBox by lazy { createCheckBox(this) }
    private val productDescTextView by lazy { createProductDescView(this) }
    private val payButtonTextView by lazy { createPayButtonView(this) }
    private val tvMemServiceDescTextView by lazy { createMemServiceDescView(this) }
    private val layoutCheckProtocol by lazy { createCheckProtocolLayout(this) }
    private val tvProtocolTextView by lazy { createProtocolTextView(this) }
    private val tvSubInstructionsTextView by lazy { createTvSubInstructions(this) }

    /**
     * Each create helper builds a bare view with this activity as its Context, with no text,
     * layout params or styling set here.
     */
    private fun createTvSubInstructions(mem: MemActivity): TextView {
        return TextView(mem)
    }

    private fun createRecyclerView(mem: MemActivity): RecyclerView {
        return RecyclerView(mem)
    }

    private fun createCheckBox(mem: MemActivity): CheckBox {
        return CheckBox(mem)
    }

    private fun createProductDescView(mem: MemActivity): TextView {
        return TextView(mem)
    }

    private fun createPayButtonView(mem: MemActivity): TextView {
        return TextView(mem)
    }

    private fun createMemServiceDescView(mem: MemActivity): TextView {
        return TextView(mem)
    }

    private fun createCheckProtocolLayout(mem: MemActivity): LinearLayout {
        return LinearLayout(mem)
    }

    private fun createProtocolTextView(mem: MemActivity): TextView {
        return TextView(mem)
    }

    override fun getTvSubInstructions(): TextView {
        return tvSubInstructionsTextView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // title and subtitle read Compose state, so later assignments in onResume recompose the
        // header without calling setContent again.
        setContent {
            MemScreen(
                onClick = {
                    if (!SessionManager.isLogin()) {
                        // With no login session the header opens the login flow; otherwise it
                        // opens SettingActivity.
                        LoginNavigator.open(this@MemActivity)
                    } else {
                        startActivity(Intent(this@MemActivity, SettingActivity::class.java))
                    }
                },
                onBack = {
                    finish()
                },
                title = userName,
                subtitle = userId,
                recyclerView,
                checkBox,
                productDescTextView,
                payButtonTextView,
                tvMemServiceDescTextView,
                layoutCheckProtocol,
                tvProtocolTextView,
            tvSubInstructionsTextView)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including back from login or settings. A null name
        // falls back to the same text as the initial value. For userId, if SessionManager.userId()
        // returns 42 the subtitle becomes "uid: 42"; if it returns null the string "uid: null" is
        // still built, but takeIf drops it and the fallback text is used.
        userName = SessionManager.userName() ?: "点我登录"
        // 更新 userId
        userId = "uid: ${SessionManager.userId()}".takeIf { SessionManager.userId() != null }
            ?: "开通会员，畅享众多特权"
    }

    override fun getAgreementCheckBox(): CheckBox {
        return checkBox
    }

    /**
     * Returns a fresh View that is never attached; back navigation goes through MemScreen's
     * onBack, which calls finish().
     */
    override fun getBackView(): View {
        return View(this)
    }

    override fun getLinerLayoutCheckProtocol(): LinearLayout {
        return layoutCheckProtocol
    }

    override fun getPayButton(): TextView {
        return payButtonTextView
    }

    override fun getProductDesc(): TextView {
        return productDescTextView
    }

    override fun getProductItem(): RecyclerView {
        return recyclerView
    }

    override fun getTvMemServiceDesc(): TextView {
        return tvMemServiceDescTextView
    }

    override fun getTvProtocol(): TextView {
        return tvProtocolTextView
    }

    /**
     * The adapter starts with three items made by ProductDataV2's no-argument constructor.
     */
    override fun createProductAdapter(): BaseProductAdapter {
        return MemAdapter(this, MutableList(3) { ProductDataV2() })
    }

    /**
     * Leaves the ImmersionBar untouched and reports true to the base class.
     */
    override fun customImmersionBar(immersionBar: ImmersionBar): Boolean {
        return true
    }


}
