/*
 * Shows a non-cancelable, rounded dialog that explains a set of permissions and drives their
 * request. A PermissionsPrompt caller picks the mode through showRationale, showNormal or
 * showRequest. Each of these sets state and shows the dialog, and show then refreshes the confirm
 * label. Confirm either requests directly with PermissionRequester in rationale mode, resumes a
 * pending PermissionRequest, or hands off to PermissionRequestHelper with this dialog as the
 * prompt. Each outcome reaches the wrapped callback, which reports the result and closes the
 * dialog.
 */
package com.ralbenex.permissions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog

class PermissionsDialog(
    context: Activity,
    private val permissions: Array<out String>,
    callback: (success: Boolean) -> Unit
) : ComponentDialog(context), PermissionsPrompt, View.OnClickListener {

    /**
     * Chooses both the confirm label and which request path the confirm button takes;
     * showRationale sets it to true and showNormal sets it to false.
     */
    private var rationaleShown = false
    // 回调结果，统一处理
    private val callback: (Boolean) -> Unit = {
        callback.invoke(it)
        if (isShowing) {
            dismiss()
        }
    }

    // 初始化权限描述,使用延迟加载
    private val permissionsRationale by lazy {
        PermissionsRationale(context, *permissions)
    }
    // 确认按钮
    private lateinit var confirm: TextView

    // 取消按钮
    private lateinit var cancel: TextView

    // 弹窗标题
    private lateinit var title: TextView

    // 弹窗内容
    private lateinit var content: TextView

    /**
     * ownerActivity must be set before any request, since both request paths read it back and
     * report false when it is not a ComponentActivity.
     */
    init {
        ownerActivity = context
        initViews()
    }

    private fun updateConfirmText() {
        confirm.setText(
            if (rationaleShown) {
                PermissionsRationale.confirmRationaleText()
            } else {
                PermissionsRationale.confirmText()
            }
        )
    }

    override fun show() {
        updateConfirmText()
        super.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_permission_positive -> {
                if (rationaleShown) {
                    requestPermissions()
                } else {
                    requestPermissionsFallback()
                }
            }

            R.id.btn_permission_negative -> {
                callback.invoke(false)
            }
        }
        // Runs for every click, so the dialog closes even while a request it started is still
        // pending.
        dismiss()
    }

    private fun requestPermissions() {
        val activity = ownerActivity as? ComponentActivity ?: let {
            callback.invoke(false)
            return
        }
        PermissionRequester.request(activity, *permissions) { granted ->
            if (granted) callback.invoke(true) else callback.invoke(false)
        }
    }

    private fun requestPermissionsFallback() {
        // A request queued by showRequest is used once: it is cleared before proceed, so a later
        // confirm starts a fresh request instead of reusing it.
        val req = pendingRequest
        if (req != null) {
            pendingRequest = null
            req.proceed()
            return
        }
        val activity = ownerActivity as? ComponentActivity ?: let {
            callback.invoke(false)
            return
        }
        PermissionRequestHelper.request(activity, false, *permissions, prompt = this)
    }

    private var pendingRequest: PermissionRequest? = null

    override fun showRationale() {
        rationaleShown = true
        show()
    }

    override fun showRequest(request: PermissionRequest) {
        // 显示自定义权限弹窗
        this.pendingRequest = request
        show()
    }

    override fun showNormal() {
        rationaleShown = false
        show()
    }

    override fun notifyGranted() {
        callback.invoke(true)
    }

    private fun initViews() {
        // 初始化弹窗内的容器
        setContentView(PermissionsRationale.layoutRes())
        cancel = findViewById(R.id.btn_permission_negative)
        confirm = findViewById(R.id.btn_permission_positive)
        content = findViewById(R.id.tv_permission_content)
        title = findViewById(R.id.tv_permission_title)

        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        updateConfirmText()
        title.setText(PermissionsRationale.titleText())
        cancel.setText(PermissionsRationale.cancelText())
        confirm.setText(PermissionsRationale.confirmText())
        // 设置描述内容
        content.setText(permissionsRationale.contentText())

        // 设置窗口的点击事件
        cancel.setOnClickListener(this)
        confirm.setOnClickListener(this)

        // 设置圆角背景
        val defaultRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6f,
            context.resources.displayMetrics
        )
        // RoundRectShape takes x and y radii for each of the four corners, hence eight copies of
        // 6dp, which is about 12px at density 2.
        val radii = FloatArray(8) { defaultRadius }
        this.window?.apply {
            val bg = ShapeDrawable(RoundRectShape(radii, null, null))
            bg.setTint(Color.WHITE)
            this.setBackgroundDrawable(bg)
        }
    }
}
