/*
 * A singleton function object for update-check results. invoke forwards the flag to onResult,
 * which currently does nothing.
 */
package com.ralbenex.shirtdesign.ui.activity

object MainActivityCallback : (Boolean) ->Unit
{
    override fun invoke(isHasUpdate: Boolean) {
        onResult(isHasUpdate)
    }

    fun onResult(isHasUpdate: Boolean) {


    }
}
