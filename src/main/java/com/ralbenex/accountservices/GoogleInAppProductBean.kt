/*
 * Holds the product id of one in-app product; @Keep stops shrinkers from removing or renaming it.
 */
package com.ralbenex.accountservices

import androidx.annotation.Keep

@Keep
data class GoogleInAppProductBean(
    val productId: String
)
