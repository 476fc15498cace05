/*
 * Stand-in for the PuzzleView collage library's layout type (com.xiaopo.flying.puzzle, not served by
 * any registry): a layout is a set of cells ("areas") that split the outer bounds. Written for this
 * app's callers only.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    private final RectF outerBounds = new RectF();
    private final List<RectF> areas = new ArrayList<>();

    /** Adds the cells, each through {@link #addArea}. Runs again whenever the bounds change. */
    public abstract void layout();

    /** Adds a cell given as fractions (0..1) of the outer bounds. */
    protected void addArea(RectF fraction) {
        float w = outerBounds.width(), h = outerBounds.height();
        areas.add(new RectF(outerBounds.left + fraction.left * w, outerBounds.top + fraction.top * h,
                outerBounds.left + fraction.right * w, outerBounds.top + fraction.bottom * h));
    }

    public void setOuterBounds(RectF bounds) {
        outerBounds.set(bounds);
        areas.clear();
        layout();
    }

    public RectF getOuterBounds() {
        return outerBounds;
    }

    public int getAreaCount() {
        return areas.size();
    }

    public RectF getArea(int position) {
        return areas.get(position);
    }
}
