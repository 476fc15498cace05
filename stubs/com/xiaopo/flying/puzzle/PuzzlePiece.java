/*
 * Stand-in for the PuzzleView collage library's piece (com.xiaopo.flying.puzzle, not served by any
 * registry): the image shown in one cell of the layout.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;

public class PuzzlePiece {
    Bitmap bitmap;
    String path;

    PuzzlePiece(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }
}
