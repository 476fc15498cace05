/*
 * Offers Activity and Fragment a way to get themselves as an OnLoadDialogToastOwner, returning
 * null when they don't implement it.
 */
package com.ralbenex.commonbase.base.interfaces

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.getLoadDialogOwner(): OnLoadDialogToastOwner? {
    return if (this is OnLoadDialogToastOwner) {
        this
    } else {
        null
    }
}

fun Fragment.getLoadDialogOwner(): OnLoadDialogToastOwner? {

    return if (this is OnLoadDialogToastOwner) {
        this
    } else {
        null
    }
}
