package graphics;

import android.graphics.Canvas;

import java.util.ArrayDeque;

/** Reuses Canvas objects: acquire one (a new one when none is free), release it when done. */
public final class CanvasPool {
    private static final ArrayDeque<Canvas> FREE = new ArrayDeque<>();

    private CanvasPool() {
    }

    public static synchronized Canvas acquire() {
        Canvas canvas = FREE.poll();
        return canvas != null ? canvas : new Canvas();
    }

    public static synchronized void release(Canvas canvas) {
        canvas.setBitmap(null);
        FREE.push(canvas);
    }
}
