/*
 * Holds one ShelfUiState in a MutableStateFlow, exposes it read-only as uiState, and changes it
 * only through atomic update calls. Settings changes go through updateSettings, which also resets
 * the selection and pending action and recomputes progress. Item loading and selection saving run
 * in viewModelScope with storage work on Dispatchers.IO, then fold their results back into the
 * same state. Construction starts the first load.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Intent-boundary viewmodel; holds the live model and runs load/save on IO. */
class ShelfViewModel(application: Application) : AndroidViewModel(application) {
    private val appContext = application.applicationContext

    private val state = MutableStateFlow(ShelfUiState())
    val uiState: StateFlow<ShelfUiState> = state.asStateFlow()

    init {
        // Runs at construction, so uiState holds a default ShelfUiState until the asynchronous
        // load finishes.
        reloadSelection()
    }

    /**
     * An unknown tag returns the same settings, which updateSettings treats as no change, so the
     * selection and pending action stay intact.
     */
    fun selectTag(tag: String) =
        updateSettings { st -> if (tag in TagRegistry.validTags()) st.copy(tag = tag) else st }

    fun applyFilter(filter: Filter) =
        updateSettings { st -> st.copy(filter = filter) }

    fun applySortOrder(order: SortOrder) =
        updateSettings { st -> st.copy(sortOrder = order) }

    /**
     * Either branch clears pending, so both collapsing and expanding drop any pending action.
     */
    fun toggleExpanded() = state.update { st ->
        if (st.expanded) st.copy(expanded = false, pending = null) else st.copy(expanded = true, pending = null)
    }

    fun setPendingAction(kind: ActionKind) =
        state.update { st -> st.copy(pending = kind, expanded = true) }

    fun clearPending() =
        state.update { st -> st.copy(pending = null, expanded = false) }

    fun clearMessage() =
        state.update { st -> st.copy(pending = null) }

    fun showLoading() =
        state.update { st -> st.copy(loading = true, selected = emptySet()) }

    fun hideLoading() =
        state.update { st -> st.copy(loading = false, selected = emptySet()) }

    fun toggleSelection(id: String) = state.update { st ->
        if (!st.selectionMode) st
        else {
            // Toggles membership: toggling "a" when {"a","b"} is selected leaves {"b"}, and an
            // absent id is added.
            val next = if (id in st.selected) st.selected - id else st.selected + id
            st.copy(selected = next)
        }
    }

    fun selectAllItems() = state.update { st ->
        if (!st.selectionMode) st
        else {
            val all = st.items.mapTo(mutableSetOf()) { it.id }
            // Acts as a toggle: when allSelected holds, the selection empties; otherwise every
            // loaded item's id is selected.
            st.copy(selected = if (st.allSelected) emptySet() else all)
        }
    }

    /** Persist the checked selection, then clear it, hide the loading bar and reload. */
    fun saveAndClearSelection() {
        val checked = uiState.value.selected
        // An empty selection skips both saving and reloading.
        if (checked.isEmpty()) return
        viewModelScope.launch {
            withContext(Dispatchers.IO) { SelectionStorage.saveSelection(appContext, checked) }
            // The reload runs after the save so the items reflect what storage now holds.
            state.update { st -> st.copy(selected = emptySet(), loading = false) }
            reloadSelection()
        }
    }

    /** Reload persisted items; drop any selection that no longer exists. */
    private fun reloadSelection() {
        viewModelScope.launch {
            val loaded = withContext(Dispatchers.IO) { SelectionStorage.loadItems(appContext) }
            state.update { st ->
                val valid = loaded.mapTo(mutableSetOf()) { it.id }
                // Selected ids are kept only if they are still among the loaded items, so a
                // selection of {a,c} with loaded items a and b leaves {a}.
                st.copy(items = loaded, selected = st.selected.filterTo(mutableSetOf()) { it in valid })
                    .withProgress()
            }
        }
    }

    private fun updateSettings(transform: (Settings) -> Settings) = state.update { st ->
        val next = transform(st.settings)
        // Returning the same state for equal settings avoids clearing the selection or recomputing
        // progress on a change that changes nothing.
        if (next == st.settings) st
        else st.copy(
            settings = next,
            selected = if (st.selectionMode) emptySet() else st.selected,
            pending = null,
        ).withProgress()
    }

    private fun ShelfUiState.withProgress() = copy(
        progress = ProgressCalculator.DEFAULT.calculate(itemCount = itemCount, settings = settings),
    )
}
