package com.ralbenex.accountservices.ui.mem

import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/**
 * This onCreate overload receives a PersistableBundle. The platform calls it only for activities
 * declared with a persistable mode.
 */
class MyOrderActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)

        setContent(content = {
        })
    }
}
