/*
 * Builds and shows the diary calendar for one month. diaryCalendarDays turns a month, the diaries
 * and the emoji paths into grid cells. It adds blanks first, so that the 1st falls under its
 * weekday with Monday first, then one cell per day with its date key, the diary id, the selected
 * and today flags, and an icon. OutfitDiaryCalendarPage collects the diaries from the repository's
 * flow and loads the emoji paths once. It keeps the shown month and the selected key in saveable
 * string state and rebuilds the cells on every recomposition. The arrows step the month, and
 * tapping a cell selects its date key.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sydero.outfitdiary.R
import java.time.LocalDate
import java.time.YearMonth

/** A day of the diary calendar; [entry] is what a tap hands on. */
data class DiaryCalendarDay(val dayOfMonth: Int?, val entry: DiaryIndexEntry?, val selected: Boolean, val isToday: Boolean, val iconPath: String?)

/** A calendar day's key and the diary written that day, if any. */
data class DiaryIndexEntry(val dateKey: String, val diaryId: Long?)

/** The mark of a day whose diary has no mood emoji. */
const val DIARY_MARK_ASSET = "outfit_diary/diary_mark.png"

/**
 * The cells of [month], Monday first: blanks before the 1st, then each day. A day with a diary is
 * marked with the mood emoji of its latest diary, or with the plain diary mark.
 */
fun diaryCalendarDays(month: YearMonth, diaries: List<ImageModel>, emojiPaths: Map<String, String>, today: LocalDate, selected: String?): List<DiaryCalendarDay> {
    // The result is looked up by the yyyy-MM-dd key built below, so the mapper's keys must use the
    // same form for a day to find its diary; a missing key gives a null record and no icon.
    val latest = OutfitCalendarMapper.INSTANCE.latestRecordsByDate(diaries)
    // DayOfWeek.value runs from 1 for Monday to 7 for Sunday. A month starting on a Wednesday (3)
    // therefore gets 2 blank cells, and one starting on a Monday gets none.
    val blanks = List(month.atDay(1).dayOfWeek.value - 1) { DiaryCalendarDay(null, null, false, false, null) }
    return blanks + (1..month.lengthOfMonth()).map { day ->
        val date = month.atDay(day)
        // LocalDate.toString gives the ISO yyyy-MM-dd form, the same string that is compared with
        // [selected] and handed on as the cell's key.
        val key = date.toString()
        val record = latest[key]?.record
        // A day with a diary always gets an icon: its emoji path when the template key is in
        // emojiPaths, otherwise the plain mark. A null template key also falls back to the mark,
        // and a day with no diary gets null.
        val icon = record?.let { emojiPaths[it.templateKey] ?: DIARY_MARK_ASSET }
        DiaryCalendarDay(day, DiaryIndexEntry(key, record?.id), key == selected, date == today, icon)
    }
}

/**
 * Monday first, matching the blank count in diaryCalendarDays, so the seven headers line up with
 * the grid's seven columns.
 */
private val WEEKDAYS = listOf(R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday, R.string.sunday)

/** The diary calendar (CalendarRoute): a month of days, those with a diary marked. */
@Composable
fun OutfitDiaryCalendarPage(onBack: () -> Unit) {
    val context = LocalContext.current
    // Keyed on context, so the repository lookup runs once per context and not on every
    // recomposition.
    val repository = remember(context) { AppContainer.from(context).outfitRepository() }
    // Remembering the flow keeps one collection alive; a new flow on each recomposition would
    // restart collectAsState.
    val diariesFlow = remember(repository) { repository.observeImages() }
    val diaries by diariesFlow.collectAsState(emptyList())
    // Starts empty, so until the assets load every diary day shows the plain mark; the cells then
    // redraw with the emojis.
    val emojiPaths by produceState(emptyMap<String, String>(), repository) { value = repository.loadEmojiAssets().associate { it.id to it.path } }
    // The month is kept as a string so that rememberSaveable can store it without a custom Saver,
    // and it is parsed back into a YearMonth below.
    var month by rememberSaveable { mutableStateOf(YearMonth.now().toString()) }
    var selected by rememberSaveable { mutableStateOf<String?>(null) }
    val shown = YearMonth.parse(month)
    // Rebuilt on each recomposition, and LocalDate.now() is read at that moment, so the today mark
    // only moves when something recomposes.
    val days = diaryCalendarDays(shown, diaries, emojiPaths, LocalDate.now(), selected)
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_arrow_left_black),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier.size(24.dp).appClickable(onClick = onBack),
            )
            Text(stringResource(R.string.Calendar), modifier = Modifier.weight(1f), textAlign = TextAlign.Center, fontSize = 18.sp)
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Writing the new month string recomposes and rebuilds the days. selected keeps its
            // key, so a day selected in another month simply shows no highlight here.
            Text("<", modifier = Modifier.padding(8.dp).appClickable { month = shown.minusMonths(1).toString() }, fontSize = 18.sp)
            Text(month, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
            Text(">", modifier = Modifier.padding(8.dp).appClickable { month = shown.plusMonths(1).toString() }, fontSize = 18.sp)
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            WEEKDAYS.forEach { Text(stringResource(it), modifier = Modifier.weight(1f), textAlign = TextAlign.Center, fontSize = 11.sp, maxLines = 1) }
        }
        // Seven fixed columns with the blanks placed first put each day under its weekday header.
        LazyVerticalGrid(columns = GridCells.Fixed(7), modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            // A tap stores the cell's date key, which diaryCalendarDays then compares to mark that
            // cell as selected.
            itemsIndexed(days) { _, day ->
                DiaryCalendarDayCell(day = day, modifier = Modifier.padding(2.dp)) { selected = it.dateKey }
            }
        }
    }
}
