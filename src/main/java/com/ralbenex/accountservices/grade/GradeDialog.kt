/*
 * Builds a grade dialog from a view binding and styles it from the companion's shared settings,
 * which callers set before the dialog's UI is initialised. initUI sizes the window, attaches the
 * grade controller, tints the icons and applies the four text styles. When no content text is
 * configured, it shows a default line naming the app.
 */
package com.ralbenex.accountservices.grade

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children

import com.ralbenex.accountservices.R

import com.blankj.utilcode.util.AppUtils
import unnamed.BaseDialog
import unnamed.DialogGradeBinding

class GradeDialog(
    context: Context
) : BaseDialog(context) {

    lateinit var binding: DialogGradeBinding

    override fun bindContent() {
        // binding is only assigned here, so the view getters below throw if they are called before
        // bindContent runs.
        binding = DialogGradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getLayoutId() = 0

    override fun initUI() {
        super.initUI()
        setWidthRatio(widthRatio)
        getGradeController().attach(this)
        iconColor?.let {
            // Only AppCompatImageView children of llIcons are tinted; SRC_IN keeps each icon's
            // shape and replaces its colour.
            binding.llIcons.children.forEach { view ->
                if (view is AppCompatImageView) {
                    view.setColorFilter(it, PorterDuff.Mode.SRC_IN)
                }
            }
        }
        // A null style leaves that view as the layout defines it.
        titleStyle?.setTextStyle(binding.tvTitle)
        contentStyle?.setTextStyle(binding.tvContent)
        subtitleStyle?.setTextStyle(binding.tvSubtitle)
        footerStyle?.setTextStyle(binding.tvFooter)


        // Without configured content text, show the default text with the app name
        if (contentStyle?.text.isNullOrBlank()) {
            // The name comes from AppUtils, then from the label resource if that is empty, then
            // from a fixed word if either lookup throws.
            val s = try {
                AppUtils.getAppName().ifEmpty {
                    context.resources.getString(context.applicationInfo.labelRes)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                "应用"
            }
            binding.tvContent.text = context.resources.getString(R.string.bgas_grade_like, s)
        }

    }


    override fun getImageView(): ImageView {
        return binding.ivImage
    }

    override fun getContentView(): TextView {
        return binding.tvContent
    }

    override fun getSubtitleView(): TextView {
        return binding.tvSubtitle
    }

    override fun getFooterView(): TextView {
        return binding.tvFooter
    }


    @Keep
    data class TextStyle(
        val text: String? = null,
        val textColor: Int = Color.parseColor("#545454"),
        val textSize: Float = 14f,
        val isShow: Boolean = true
    ) {
        fun setTextStyle(textView: TextView) {
            // A hidden view skips all other styling; a blank text keeps the view's current text
            // but still gets the colour and the size in sp.
            if (!isShow) {
                textView.visibility = View.GONE
                return
            }
            textView.visibility = View.VISIBLE
            if (!text.isNullOrBlank()) {
                textView.text = text
            }
            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    /**
     * These are shared by every GradeDialog instance, so a change affects all dialogs whose UI is
     * initialised afterwards.
     */
    companion object {
        var titleStyle: TextStyle? = null
        var contentStyle: TextStyle? = null
        var subtitleStyle: TextStyle? = null
        var footerStyle: TextStyle? = null

        var iconColor: Int? = null

        /**
         * 窗口宽度比例。
         */
        var widthRatio = 0.75f

    }
}
