/*
 * Lists the mine tab's menu entries and draws them as one rounded white card with a row per entry.
 * Each row shows the entry's icon, its label and a right arrow. The list does not act on taps
 * itself: it passes the tapped entry to onAction, and the caller decides what each entry does. A
 * new enum constant therefore becomes a new row with no other change here.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenex.shirtdesign.R

/** The entries of the mine tab's menu. */
enum class MineMenuItem(@StringRes val label: Int, @DrawableRes val icon: Int) {
    /**
     * Rows appear in declaration order, because MenuList iterates over entries.
     */
    RateIt(R.string.rate_it, R.mipmap.ic_rate_it),
    PrivacyPolicy(R.string.privacy_policy, R.mipmap.ic_privacy_policy),
    UserAgreement(R.string.user_agreement, R.mipmap.ic_user_agreement),
    Feedback(R.string.feed_back, R.mipmap.ic_feedback),
    AboutUs(R.string.about_us, R.mipmap.ic_about_us),
}

object MineMenu {
    /** The mine tab's menu: one row per MineMenuItem; a tap reports the item. */
    @Composable
    fun MenuList(onAction: (MineMenuItem) -> Unit) {
        Column(
            Modifier.padding(16.dp).fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)),
        ) {
            MineMenuItem.entries.forEach { item ->
                Row(
                    Modifier.fillMaxWidth().clickable { onAction(item) }.padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(painterResource(item.icon), null, Modifier.size(22.dp))
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the label all the space left after the icon and spacer,
                    // which pushes the arrow to the row's end.
                    Text(stringResource(item.label), Modifier.weight(1f), color = Color(0xFF333333), fontSize = 15.sp)
                    // The arrow has no content description; the label already names the row.
                    Image(painterResource(R.mipmap.ic_arrow_right_gray), null, Modifier.size(16.dp))
                }
            }
        }
    }
}
