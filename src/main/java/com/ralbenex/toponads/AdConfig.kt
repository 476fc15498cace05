package com.ralbenex.toponads

import com.ralbenex.shirtdesign.App
import com.ralbenex.shirtdesign.R

/** The TopOn placement ids of this app, kept as settings in the app's resources. */
class AdConfig private constructor() {

    fun getSplashPlacementId(): String = App.context.getString(R.string.topon_splash_placement_id)

    companion object {
        private val instance = AdConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
