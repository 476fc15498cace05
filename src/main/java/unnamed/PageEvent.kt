package unnamed

/**
 * What a tab page of MainScreen reports about its own layout to MainScreen's host (onLayoutChanged),
 * e.g. that a selection mode now needs the whole screen.
 */
data class PageEvent(val fullScreen: Boolean)
