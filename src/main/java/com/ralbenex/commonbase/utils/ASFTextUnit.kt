/*
 * Unit suffixes recognized at the end of an afs size attribute value.
 */
package com.ralbenex.commonbase.utils

internal annotation class ASFTextUnit {
    companion object {
        const val PX = "px"
        const val EM = "em"
        const val SP = "sp"
        const val DP = "dp"
    }
}
