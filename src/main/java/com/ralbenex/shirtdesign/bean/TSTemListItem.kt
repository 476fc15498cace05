/*
 * A value holder that pairs a template name with its URL string.
 */
package com.ralbenex.shirtdesign.bean

data class TSTemListItem(
    val temName : String,
    val temUrl : String
)
