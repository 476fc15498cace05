package unnamed

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.ralbenex.accountservices.ui.SettingActivity

/*
 * What MainActivityNavHost hands to the screens of its routes: one bundle of callbacks per group of
 * routes, each in a CompositionLocal that the group's holder owns, and the holder's register()
 * adding the group's entries.
 */

/** Calls of the main screen: the diary's selected dates and the screens it opens. */
class MainRouteDependencies(
    val selectedText: String?,
    val selectedTextTwo: String?,
    val clearSelectedText: () -> Unit,
    val clearSelectedTextTwo: () -> Unit,
    val onAddEntry: () -> Unit,
    val onOpenPhotos: (Long, Int) -> Unit,
    val onOpenEditor: (TemplateItem) -> Unit,
)

class NavDependencies(val onShowMain: () -> Unit, val onBack: () -> Unit)
class EntryDependencies(
    val onBack: () -> Unit,
    val onClearAddEntry: (String?) -> Unit,
    val onDraftRetained: (String?) -> Unit,
    val onDateSelected: (String?) -> Unit,
)
class CalendarDependencies(val onBack: () -> Unit)
class SettingsDependencies(val onBack: () -> Unit)
class HistoryDependencies(val onBack: () -> Unit)

private fun <T> missing(name: String): T = error("$name not provided.")

object NavEntries {
    private val local = staticCompositionLocalOf<NavDependencies> { missing("NavDependencies") }
    fun localDependencies(): ProvidableCompositionLocal<NavDependencies> = local

    /** HomeRoute hands over to the main screen at once; the editor and collage routes. */
    fun register(builder: EntryProviderScope<NavKey>) {
        builder.addEntryProvider(HomeRoute::class, { it.toString() }, emptyMap()) {
            val deps = local.current
            LaunchedEffect(Unit) { deps.onShowMain() }
        }
        EditorRoutes.register(builder)
        builder.addPuzzleEditorEntry()
    }
}

/** The collage editor's export goes back through the puzzle editor's own local. */
object ExportEntries {
    fun localDependencies(): ProvidableCompositionLocal<PuzzleEditorViewModel> = PuzzleEditorLocals.viewModelLocal
}

object HistoryEntries {
    private val local = staticCompositionLocalOf<HistoryDependencies> { missing("HistoryDependencies") }
    fun localDependencies(): ProvidableCompositionLocal<HistoryDependencies> = local
}

/** The diary's add-entry step: the name of the new entry; a date typed there is kept as a draft. */
object EntryLocals {
    private val local = staticCompositionLocalOf<EntryDependencies> { missing("EntryDependencies") }
    fun localDependencies(): ProvidableCompositionLocal<EntryDependencies> = local

    fun register(builder: EntryProviderScope<NavKey>) {
        builder.addEntryProvider(AddEntryRoute::class, { it.toString() }, emptyMap()) {
            val deps = local.current
            NameInputDialog(
                onDismiss = deps.onBack,
                onConfirm = deps.onClearAddEntry,
                onNameChange = deps.onDraftRetained,
                onIgnored = { deps.onDateSelected(null) },
            )
        }
    }
}

/** The diary's calendar and the photos of a diary. */
object CalendarEntries {
    private val local = staticCompositionLocalOf<CalendarDependencies> { missing("CalendarDependencies") }
    fun localDependencies(): ProvidableCompositionLocal<CalendarDependencies> = local

    fun register(builder: EntryProviderScope<NavKey>) {
        builder.addEntryProvider(CalendarRoute::class, { it.toString() }, emptyMap()) {
            OutfitDiaryCalendarPage(onBack = local.current.onBack)
        }
        builder.addEntryProvider(CalendarDetailRoute::class, { it.toString() }, emptyMap()) { route ->
            SelectionDialog(diaryId = route.id, initialPage = route.index, onDismiss = local.current.onBack)
        }
    }
}

/** The settings screen is an Activity (the account module's): the entry opens it and steps back. */
object SettingsEntries {
    private val local = staticCompositionLocalOf<SettingsDependencies> { missing("SettingsDependencies") }
    fun localDependencies(): ProvidableCompositionLocal<SettingsDependencies> = local

    fun register(builder: EntryProviderScope<NavKey>) {
        builder.addEntryProvider(SettingsRoute::class, { it.toString() }, emptyMap()) {
            OpenActivityEntry(SettingActivity::class.java, local.current.onBack)
        }
    }
}

@Composable
private fun OpenActivityEntry(activity: Class<*>, onBack: () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(activity) {
        context.startActivity(Intent(context, activity))
        onBack()
    }
}
