/*
 * Hosts the PuzzleView inside Compose and pushes the canvas state onto it. Piece taps are reported
 * through the newest callback. readOnly overrides the state's touchEnable.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.xiaopo.flying.puzzle.PuzzleView

/**
 * Shows the collage view and applies the canvas state to it; a tap on a piece reports its index.
 * With readOnly the pieces take no touches.
 */
@Composable
fun PuzzleEditorCanvas(
    state: PuzzleUiState,
    puzzleView: PuzzleView,
    modifier: Modifier = Modifier,
    onPieceUnselected: (() -> Unit)? = null,
    readOnly: Boolean = false,
    onPieceSelected: (Int) -> Unit,
) {
    // The listener is set in update but calls through this holder, so it always reaches the newest
    // onPieceSelected.
    val onSelected by rememberUpdatedState(onPieceSelected)
    // The same PuzzleView is passed in every time. A View can have only one parent, so it is
    // removed from any earlier parent before it is attached here. update runs again whenever the
    // state read inside it changes.
    AndroidView(
        factory = { puzzleView.also { (it.parent as? ViewGroup)?.removeView(it) } },
        modifier = modifier,
        update = { view ->
            view.setOnPieceSelectedListener { _, position -> onSelected(position) }
            view.setOnPieceUnSelectedListener(onPieceUnselected?.let { unselected -> PuzzleView.OnPieceUnSelectedListener { unselected() } })
            view.setTouchEnable(state.touchEnable && !readOnly)
            view.setNeedDrawLine(state.needDrawLine)
            view.setNeedDrawOuterLine(state.needDrawOuterLine)
            view.setLineSize(state.lineSize)
            view.setLineColor(state.lineColor)
            view.setSelectedLineColor(state.selectedLineColor)
            view.setPiecePadding(state.piecePadding)
        },
    )
}
