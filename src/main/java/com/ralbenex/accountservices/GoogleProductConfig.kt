/*
 * Groups the subscription and in-app product lists into a single config value.
 */
package com.ralbenex.accountservices

import androidx.annotation.Keep

@Keep
data class GoogleProductConfig(
    val subs: List<GoogleSubProductBean>,
    val inapps: List<GoogleInAppProductBean>
)
