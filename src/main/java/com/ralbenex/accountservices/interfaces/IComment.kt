package com.ralbenex.accountservices.interfaces

import android.app.Activity

/**
 * An in-app review service a module may register with ServiceLocator; toReview answers true when it
 * showed the review flow, so the app store need not be opened.
 */
interface IComment {
    fun toReview(activity: Activity): Any
}
