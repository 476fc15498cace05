/*
 * Hosts a Compose activity whose setContent block is empty, so it draws no UI.
 */
package com.ralbenex.accountservices.ui.mem

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MyOrderActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent(content = {
        })
    }
}
