package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.serialization.Serializable

/** The first key of the back stack; MainActivityNavHost replaces it by MainRoute. */
@Serializable
data object HomeRoute : NavKey

/** The main screen with its four tabs. */
@Serializable
data object MainRoute : NavKey

/** The outfit diary's add-entry screen. */
@Serializable
data object AddEntryRoute : NavKey

/** The outfit diary's calendar. */
@Serializable
data object CalendarRoute : NavKey

/** The settings screen. */
@Serializable
data object SettingsRoute : NavKey

/** The photos of diary [id], opened at photo [index]. */
@Serializable
data class CalendarDetailRoute(val id: Long, val index: Int) : NavKey

/** Screens that a tab asks the nav host to push over the main screen. */
enum class TabEvent { Calendar, Settings }

/** Carries the tabs' requests to the nav host (collected by NavTabCollector). */
class NavViewModel : ViewModel() {
    private val _events = MutableSharedFlow<TabEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<TabEvent> = _events

    fun open(event: TabEvent) {
        _events.tryEmit(event)
    }
}

/** A finished export handed to the editor: [title] is the exported file's path. */
data class EntryPreview(val id: Long, val title: String, val bitmap: Bitmap?)
