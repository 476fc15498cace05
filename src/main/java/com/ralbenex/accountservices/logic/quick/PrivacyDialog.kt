/*
 * Modal dialog that asks the user to accept the user agreement and privacy policy. onCreate sizes
 * the window to 70% of the screen width and inflates the binding. initViews then fills in the tip,
 * the linked content and the two buttons. The content is formatted from a string resource with
 * getAppName and getFunName. The agreement and policy phrases found in it become red, underlined,
 * slightly larger links that open SubAgreementAct and MbServiceDescAct. Subclasses must supply
 * getTipText and getFunName, and callers set the confirm and cancel callbacks.
 */
package com.ralbenex.accountservices.logic.quick

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDialog

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct

import com.blankj.utilcode.util.AppUtils

import databinding.DialogPrivacyBinding

open class PrivacyDialog(context: Context) : AppCompatDialog(context) {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding : DialogPrivacyBinding
    /**
     * Formatted on first use through the overridable getAppName and getFunName. Without a
     * getFunName override this throws.
     */
    private val privacyPolicyUserAgreementContent: String by lazy {
        context.getString(R.string.privacy_policy_user_agreement_content2, getAppName(), getFunName())
    }


    /**
     * Receives the dialog itself because confirming does not dismiss it; the callback decides
     * that.
     */
    private var confirmListener : ((Dialog) -> Unit)? = null
    private  var cancelListener : (() -> Unit)? = null

    /**
     * By default the application label from AppUtils, read once and cached.
     */
    open fun getAppName(): String {
        return getAppName
    }

    // 需由子类重写
    open fun getTipText(): String {
        // The base version always throws, so initViews fails unless a subclass overrides this.
        throw NullPointerException()
    }

    // 需由子类重写
    open fun getFunName(): String {
        throw NullPointerException()
    }

    fun getPrivacyPolicyContent(): String {
        return privacyPolicyUserAgreementContent
    }

    private class AppNameProvider private constructor() : () -> String {
        override fun invoke() = AppUtils.getAppName()

        companion object {
            val instance = AppNameProvider()
        }
    }

    private val getAppName: String by lazy(AppNameProvider.instance)

    @get:JvmName("defaultFunName")
    private val funName: String by lazy {
        getAppName()
    }


    @get:SuppressLint("StringFormatInvalid")
    private val getTip: String by lazy {
        if (AccountConfig.getInstance().isLocaleChinese()) {
            context.getString(R.string.welcome_use_app, getAppName())
        } else {
            context.getString(R.string.welcome_use_app)
        }
    }
    /**
     * Builds the linked agreement text from the dialog's formatted content and styles it with the
     * dialog's applySpan.
     */
    private class AgreementSpannableBuilder(
        private val context: Context,
        private val dialog: PrivacyDialog
    ) : () -> SpannableStringBuilder {
        companion object {
            private fun openUserAgreement(context: Context, view: View) {
                // Starts the screen only when context is an Activity; with any other context the
                // tap does nothing.
                val activity = if (context is Activity) context else null
                activity?.let {
                    val intent = Intent(it, SubAgreementAct::class.java)
                    it.startActivity(intent)
                }
            }

            private fun openPrivacyPolicy(context: Context, view: View) {
                val activity = if (context is Activity) context else null
                activity?.let {
                    val intent = Intent(it, MbServiceDescAct::class.java)
                    it.startActivity(intent)
                }
            }
        }

        override fun invoke(): SpannableStringBuilder {
            val spannableString = SpannableStringBuilder(dialog.getPrivacyPolicyContent())

            // These phrases must appear literally in the formatted resource text for the current
            // locale. A phrase that is not found stays plain text.
            val userAgreement =
                if (AccountConfig.getInstance().isLocaleChinese()) "用户协议" else "User Agreement"
            val privacyPolicy =
                if (AccountConfig.getInstance().isLocaleChinese()) "隐私政策" else "Privacy Policy"

            // indexOf finds only the first match. With content "Read the User Agreement", start is
            // 9 and the end passed to applySpan is 9 + 14 = 23.
            val userAgreementStart = dialog.getPrivacyPolicyContent().indexOf(userAgreement)
            val privacyPolicyStart = dialog.getPrivacyPolicyContent().indexOf(privacyPolicy)

            Log.e(
                "PrivacyDialog", "userAgreeIndex $userAgreementStart privacyPolicyIndex $privacyPolicyStart"
            )
            if (userAgreementStart != -1) {
                dialog.applySpan(
                    spannableString,
                    userAgreementStart,
                    userAgreementStart + userAgreement.length,
                    Color.RED,
                    underline = true
                ) { view ->
                    openUserAgreement(context, view)
                }
            }

            if (privacyPolicyStart != -1) {
                dialog.applySpan(
                    spannableString,
                    privacyPolicyStart,
                    privacyPolicyStart + privacyPolicy.length,
                    Color.RED,
                    underline = true
                ) { view ->
                    openPrivacyPolicy(context, view)
                }
            }

            return spannableString
        }
    }

    /**
     * Built lazily with this dialog, so the spans are created once and the same builder is
     * returned on every getAgreementSpannable call.
     */
    private val spannableStringBuilder1: SpannableStringBuilder by lazy(AgreementSpannableBuilder(context,
        this))

    fun getAgreementSpannable(): SpannableStringBuilder {
        return spannableStringBuilder1
    }


    /**
     * Needs binding, so it works only after onCreate has inflated the layout.
     */
    fun initViews(){
        val binding = this.binding
        binding.tvTip.text = getTipText()
        binding.tvConfirm.setOnClickListener { view ->
            onConfirmClick(view)
        }
        binding.tvCancel.setOnClickListener { view ->
            onCancelClick(view)
        }
        // Without LinkMovementMethod, the ClickableSpans in the content would not receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        val ss = getAgreementSpannable()
        binding.tvContent.text = ss
    }



    private fun onConfirmClick(view: View) {
        confirmListener?.invoke(this);
    }

    private fun onCancelClick(view: View) {
        cancelListener?.invoke();
    }

    fun setConfirmListener(listener: ((Dialog) -> Unit)?) {
        confirmListener = listener;
    }

    fun setCancelListener(listener: (() -> Unit)?) {
        cancelListener = listener;
    }

    /**
     * Becomes true in onCreate once the binding exists, just before initViews runs.
     */
    var initialized: Boolean = false



    fun applySpan(
        str: SpannableStringBuilder,
        start: Int,
        end: Int,
        @ColorInt color: Int,
        underline: Boolean,
        onClick: View.OnClickListener
    ) {
        // Enlarges the phrase only when underline is true, so a link without an underline keeps
        // the normal text size.
        val fontSizeSpan = RelativeSizeSpan(1.1f) // 调整到1.1倍
        if (underline) {
            // INCLUSIVE_EXCLUSIVE lets the size span cover text inserted at start but not text
            // inserted at end.
            str.setSpan(fontSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The phrase is a link in the given colour; a tap runs onClick.
        str.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick.onClick(widget)
            // Replaces the TextView's default link colour with the given colour and sets the
            // underline from the flag.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window?.apply {
            // 设置窗口背景为透明
            setBackgroundDrawableResource(R.color.transparent)
            // 设置窗口宽度
            val windowWidth = (context.resources.displayMetrics.widthPixels * 0.7f).toInt() // 70% of screen width
            setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Inflated after the window setup and before initViews, which reads binding.
        binding = DialogPrivacyBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        initialized = true
        initViews()
        // The back key and outside taps cannot dismiss the dialog, so it stays open until code
        // dismisses it, for example from a listener.
        setCancelable(false)
    }
}
