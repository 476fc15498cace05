/*
 * A value holder for one Int picture, compared and copied by value.
 */
package com.ralbenex.shirtdesign.bean

data class MainBVPagerItem(
    val picture : Int
)
