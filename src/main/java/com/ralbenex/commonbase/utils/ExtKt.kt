/*
 * Coroutine resume guards, dp/sp to pixel conversion, and HTML-to-Spanned parsing that sends afs
 * tags through a shared tag handler. getHtmlSpanned puts a marker tag in front of the markup so
 * that HtmlFontSizeTagHandler can install FontSizeContentHandler before the rest is parsed. If
 * that parse throws, it retries without the handler, and if that also throws it returns the plain
 * text.
 */
@file:JvmName("ExtKt")

package com.ralbenex.commonbase.utils

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.text.SpannedString
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes only while the continuation is active, so a cancelled or already completed continuation
 * is skipped instead of being resumed again.
 */
fun <T> CancellableContinuation<T>.safeResume(data: T) {
    if (isActive) {
        resume(data)
    }
}

fun <T> CancellableContinuation<T>.safeResumeWithException(exception: Throwable) {
    if (isActive) {
        resumeWithException(exception)
    }
}

/**
 * Converts using the display metrics from Resources.getSystem(); e.g. 8f at density 2.0 gives 16f.
 */
fun Float.dp2px(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
}

fun Float.sp2px(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
}

fun Int.dp2px(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
}

fun Int.sp2px(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)
}

/**
 * Unknown tag name placed before the markup, so the tag handler sees it before any afs tag.
 */
const val ContentHandlerReplacementTag = "ContentHandlerReplacementTag"

/**
 * Shared by every call; it keeps no parse state because each parse gets a new
 * FontSizeContentHandler.
 */
private val afsTagHandler = HtmlFontSizeTagHandler("afs")

/**
 * 获取格式化的 Html 文本
 * @return Spanned
 */
fun String.getHtmlSpanned(): Spanned {
    // First attempt uses the marker tag plus the afs handler.
    var html = runCatching {
        HtmlCompat.fromHtml(
            "<$ContentHandlerReplacementTag />" + this,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            null,
            afsTagHandler
        )
    }
    if (html.isFailure) {
        // Fallback after the first parse throws: plain legacy HTML with no custom tag handling.
        html = runCatching {
            HtmlCompat.fromHtml(
                this,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            )
        }
    }
    // Last resort returns the raw markup as unstyled text.
    return if (html.isFailure) SpannedString(this) else html.getOrThrow()
}

/**
 * 从 StringRes 设置文本
 * @param strRes Int
 */
fun TextView.setTextFromHtml(@StringRes strRes: Int) {
    val str = context.getString(strRes)
    text = str.getHtmlSpanned()
}
