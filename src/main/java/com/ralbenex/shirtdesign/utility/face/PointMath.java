package com.ralbenex.shirtdesign.utility.face;

import android.graphics.Point;

/** Point arithmetic for the face data: scaling, and the angle and distance between two points. */
final class PointMath {
    private PointMath() {
    }

    static Point scale(Point point, int multiple) {
        return point == null ? null : new Point(point.x * multiple, point.y * multiple);
    }

    static Point scaleXY(Point point, float multipleX, float multipleY) {
        return point == null ? null : new Point(Math.round(point.x * multipleX), Math.round(point.y * multipleY));
    }

    /** Angle of the line from a to b, in whole degrees. */
    static int angle(Point a, Point b) {
        return (int) Math.round(Math.toDegrees(Math.atan2(b.y - a.y, b.x - a.x)));
    }

    static int distance(Point a, Point b) {
        return (int) Math.round(Math.hypot(b.x - a.x, b.y - a.y));
    }
}
