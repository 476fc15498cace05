/*
 * Draws one cell of a diary calendar grid from a DiaryCalendarDay. A slot without a day number or
 * entry becomes an invisible 2:3 placeholder. Otherwise it shows a rounded, bordered card with the
 * two-digit day and an optional icon from the app assets. Tapping a filled card hands its entry to
 * onClick through appClickable.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import java.util.Locale

@Composable
fun DiaryCalendarDayCell(
    day: DiaryCalendarDay,
    modifier: Modifier = Modifier,
    onClick: (DiaryIndexEntry) -> Unit
) {
    val dayOfMonth = day.dayOfMonth
    val entry = day.entry

    // Both values must be present to draw a card. The placeholder uses the same 2:3 ratio as a
    // card, so the columns stay aligned, and it has no click handler.
    if (dayOfMonth == null || entry == null) {
        // Empty slot keeps the grid layout
        Spacer(modifier.aspectRatio(2f / 3f))
    } else {
        val shape = RoundedCornerShape(12.dp)
        // Selection is checked first, so a day that is both selected and today gets the red
        // border.
        val borderColor = when {
            day.selected -> Color(0xFFE24B4B)
            day.isToday   -> Color(0xFFCFCFCF)
            else           -> Color(0xFFE8E8E8)
        }
        val borderWidth = if (day.selected) 2.dp else 1.dp

        // Border comes before background and both use the same shape, so the fill stays inside the
        // rounded outline. Click handling is placed before padding, so taps on the padded edge
        // also count.
        Box(
            modifier = modifier
                .aspectRatio(2f / 3f)
                .border(borderWidth, borderColor, shape)
                .background(Color(0xFFF3F3F3), shape)
                .appClickable { onClick(entry) }
                .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 6.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Pads the day to two digits, so 5 shows as "05". Locale.US keeps the digits
                // ASCII.
                Text(
                    text = String.format(Locale.US, "%02d", dayOfMonth),
                    color = Color(0xFF5C5C5C),
                    fontSize = 11.sp
                )
                Spacer(Modifier.height(4.dp))
                val iconPath = day.iconPath
                if (iconPath != null) {
                    AsyncImage(
                        model = "file:///android_asset/$iconPath",
                        contentDescription = "",
                        modifier = Modifier.size(22.dp)
                    )
                } else {
                    // Takes up the icon's 22dp when there is no icon, so every card has the same
                    // content height.
                    Spacer(Modifier.size(22.dp))
                }
            }
        }
    }
}
