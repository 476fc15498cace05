/*
 * Start mark for one afs element, holding its parsed color and size.
 */
package com.ralbenex.commonbase.utils

import androidx.annotation.ColorInt

internal class AfsSpan(@ColorInt val color: Int, val sizeValue: Float, val sizeUnit: String)
