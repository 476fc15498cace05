/*
 * PointF subclass that can carry a horizontal and a vertical Line; only the float constructor sets
 * its x and y.
 */
package com.ralbenex.shirtdesign.customview.puzzle.slant;

import android.graphics.PointF;

class CrossoverPointF extends PointF {

    public Line horizontal;
    public Line vertical;

    public CrossoverPointF() {

    }

    public CrossoverPointF(Line horizontal, Line vertical) {

    }

    public CrossoverPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void update() {

    }
}
