/*
 * Draws one lazy-grid cell for works[index] through WorkItem, passing whether edit mode is on and
 * whether that work's id is in the selected ids.
 */
package com.ralbenex.shirtdesign.work

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import unnamed.WorkEntry
import unnamed.WorkSelectionState

class WorkPageItemRenderer(
    private val works: List<WorkEntry>,
    private val state: WorkSelectionState,
    private val onSelect: (Any?) -> Unit,
    private val onOpen: (Any?) -> Unit,
) {

    @Composable
    fun Item(scope: LazyGridItemScope, index: Int) {
        val work = works[index]
        val editMode = state.isEditMode()
        val selected = state.selectedIds().contains(work.id())
        // The click handler reads isEditMode again when the click happens instead of using
        // editMode from composition, so a mode change made since composition decides the action.
        WorkItem(work, editMode, selected) {
            // In edit mode a click toggles selection, otherwise it opens the work
            if (state.isEditMode()) {
                onSelect(work.id())
            } else {
                onOpen(work.detail())
            }
        }
    }
}
