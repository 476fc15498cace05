package com.ralbenex.accountservices.logic.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralbenex.accountservices.logic.R
import unnamed.AgreementViewListener
import unnamed.AppContextHolder
import unnamed.LinkSpan

/**
 * The login page's agreement line: a box icon before "I have read and agree to the User Agreement
 * and Privacy Policy". The two names open their pages; a tap elsewhere toggles the box.
 */
class AgreementView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var listener: AgreementViewListener? = null
    private var checked = false
    private var linkTapped = false

    init {
        val text = context.getString(R.string.bgas_agreement_view_content)
        val agreement = context.getString(R.string.bgas_useragree)
        val policy = context.getString(R.string.bgas_privacypolicy)
        val color = AppContextHolder.get().linkColor()
        val span = SpannableString(text)
        span.setSpan(LinkSpan(color) { linkTapped = true; listener?.onAgreementClick() },
            text.indexOf(agreement), text.indexOf(agreement) + agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(LinkSpan(color) { linkTapped = true; listener?.onPrivacyClick() },
            text.indexOf(policy), text.indexOf(policy) + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(span)
        movementMethod = LinkMovementMethod.getInstance()
        compoundDrawablePadding = 8
        setOnClickListener {
            if (linkTapped) linkTapped = false else listener?.onCheckedChange(!checked)
        }
    }

    fun setAgreementViewListener(listener: AgreementViewListener) {
        this.listener = listener
        showBox()
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        showBox()
    }

    fun isChecked(): Boolean = checked

    private fun showBox() {
        val icon = listener?.let { if (checked) it.getCheckedIcon() else it.getUncheckedIcon() } ?: 0
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }
}
