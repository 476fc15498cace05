/*
 * Describes one subscription product with display options; every field except productId has a
 * default, so a caller may pass only the id.
 */
package com.ralbenex.accountservices

import androidx.annotation.Keep

@Keep
data class GoogleSubProductBean(
    val productId: String,
    val sorterIndex : Int = 0,
    val superScriptUseDiscount: Boolean = false,
    val customSuperscriptStr: String? = null,
    val isDefaultSelection: Boolean = false,
    val isShow: Boolean = true
)
