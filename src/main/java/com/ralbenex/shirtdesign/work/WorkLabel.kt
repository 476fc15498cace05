package com.ralbenex.shirtdesign.work

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/** The Works page's button label (WorkPageComposables calls it from Java). */
@Composable
fun WorkLabel(textRes: Int) {
    Text(stringResource(textRes), color = Color(0xFF333333))
}
