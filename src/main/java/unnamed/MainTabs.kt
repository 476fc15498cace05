/*
 * Defines the main screen's four tabs, each with a label and a selected and an unselected icon.
 * MainBottomBar draws them in a row, showing the selected icon and a darker label for the chosen
 * tab. A tap hands back both the tab and its index in enum order, so that order must match the
 * order of the pages the caller switches between. ClickEvents sends click labels to Umeng
 * analytics using the app-wide context.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenex.shirtdesign.App
import com.ralbenex.shirtdesign.R
import com.umeng.analytics.MobclickAgent

/** The four tabs of MainScreen, in page order. */
enum class MainTab(@StringRes val label: Int, @DrawableRes val selectedIcon: Int, @DrawableRes val icon: Int) {
    /**
     * Declaration order is page order: MainBottomBar reports the index in entries, so Home is 0
     * and Mine is 3, and reordering these changes which page each index reaches.
     */
    Home(R.string.home, R.mipmap.ic_home_selected, R.mipmap.ic_home_unselected),
    OutfitDiary(R.string.outfit_diary, R.mipmap.ic_outfit_diary_selected, R.mipmap.ic_outfit_diary_unselected),
    Work(R.string.work, R.mipmap.ic_work_selected, R.mipmap.ic_work_unselected),
    Mine(R.string.mine, R.mipmap.ic_mine_selected, R.mipmap.ic_mine_unselected),
}

/** The bottom tab bar: reports the tapped tab with its page index. */
@Composable
fun MainBottomBar(modifier: Modifier, selectedTab: MainTab, onTabSelected: (Int, MainTab) -> Unit) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        MainTab.entries.forEachIndexed { index, tab ->
            val selected = tab == selectedTab
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.clickable(remember { MutableInteractionSource() }, null) { onTabSelected(index, tab) },
            ) {
                // The icon has no content description because the Text below already names the
                // tab.
                Image(painterResource(if (selected) tab.selectedIcon else tab.icon), null, Modifier.size(24.dp))
                Text(
                    text = stringResource(tab.label),
                    fontSize = 11.sp,
                    color = if (selected) Color(0xFF333333) else Color(0xFF999999),
                )
            }
        }
    }
}

/** Click events of the main screen, reported to analytics under the "click" event. */
object ClickEvents {
    fun report(label: String) {
        // The label is sent as the only map entry, under the key "label", and App.context spares
        // callers from passing a Context.
        MobclickAgent.onEventObject(App.context, "click", mapOf<String, Any>("label" to label))
    }
}
