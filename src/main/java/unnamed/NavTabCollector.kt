/*
 * Turns each tab event into a push of the matching route onto the shared back stack.
 */
package unnamed

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.flow.FlowCollector

internal class NavTabCollector(private val stack: NavBackStack<NavKey>) : FlowCollector<TabEvent> {
	override suspend fun emit(value: TabEvent) {
		when (value) {
			// Skips the push when that route is already on top.
			TabEvent.Calendar ->
				if (stack.last() != CalendarRoute) stack.add(CalendarRoute)
			TabEvent.Settings ->
				if (stack.last() != SettingsRoute) stack.add(SettingsRoute)
		}
	}
}
