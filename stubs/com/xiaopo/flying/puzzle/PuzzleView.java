/*
 * Stand-in for the PuzzleView collage library's view (com.xiaopo.flying.puzzle, not served by any
 * registry). It does the collage for real: the layout's cells split the view, each piece's image is
 * scaled to fill its cell (centre crop, inset by the piece padding), a tap selects the piece under it,
 * and createBitmap() draws the pieces and lines at the view's size. No drag, zoom or line moving.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    public interface OnPieceUnSelectedListener {
        void onPieceUnSelected();
    }

    private PuzzleLayout puzzleLayout;
    private final List<PuzzlePiece> puzzlePieces = new ArrayList<>();
    private PuzzlePiece handlingPiece;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchEnable = true;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private float piecePadding;
    private OnPieceSelectedListener onPieceSelectedListener;
    private OnPieceUnSelectedListener onPieceUnSelectedListener;

    public PuzzleView(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStyle(Paint.Style.STROKE);
        setLineSize(4);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzlePieces.clear();
        handlingPiece = null;
        puzzleLayout = layout;
        layout.setOuterBounds(new RectF(0, 0, getWidth(), getHeight()));
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    /** Fills the next free cells in order; images beyond the layout's cell count are dropped. */
    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (puzzleLayout == null || puzzlePieces.size() >= puzzleLayout.getAreaCount()) break;
            puzzlePieces.add(new PuzzlePiece(bitmap, null));
        }
        invalidate();
    }

    /** Replaces the image of the selected piece; without one nothing changes. */
    public void replace(Bitmap bitmap, String path) {
        if (handlingPiece == null) return;
        handlingPiece.bitmap = bitmap;
        handlingPiece.path = path;
        invalidate();
    }

    /** The position of the selected piece, or -1. */
    public int getHandlingPiecePosition() {
        return puzzlePieces.indexOf(handlingPiece);
    }

    /** Selects the piece at position (an unknown position clears the selection). */
    public void setSelected(int position) {
        handlingPiece = position >= 0 && position < puzzlePieces.size() ? puzzlePieces.get(position) : null;
        if (handlingPiece != null && onPieceSelectedListener != null) {
            onPieceSelectedListener.onPieceSelected(handlingPiece, position);
        }
        invalidate();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        onPieceSelectedListener = listener;
    }

    public void setOnPieceUnSelectedListener(OnPieceUnSelectedListener listener) {
        onPieceUnSelectedListener = listener;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        linePaint.setStrokeWidth(lineSize);
        selectedPaint.setStrokeWidth(lineSize);
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        invalidate();
    }

    /** The collage at the view's size (no background, no selection frame), or null before layout. */
    public Bitmap createBitmap() {
        if (puzzleLayout == null || getWidth() == 0 || getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawPuzzle(new Canvas(bitmap), false);
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (puzzleLayout != null) puzzleLayout.setOuterBounds(new RectF(0, 0, w, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout != null) drawPuzzle(canvas, true);
    }

    private RectF pieceBounds(int position) {
        RectF area = new RectF(puzzleLayout.getArea(position));
        area.inset(piecePadding, piecePadding);
        return area;
    }

    private void drawPuzzle(Canvas canvas, boolean withSelection) {
        for (int i = 0; i < puzzlePieces.size() && i < puzzleLayout.getAreaCount(); i++) {
            Bitmap bitmap = puzzlePieces.get(i).bitmap;
            RectF dst = pieceBounds(i);
            if (dst.width() <= 0 || dst.height() <= 0) continue;
            // Centre crop: the largest part of the image with the cell's aspect ratio.
            float scale = Math.max(dst.width() / bitmap.getWidth(), dst.height() / bitmap.getHeight());
            float srcW = dst.width() / scale, srcH = dst.height() / scale;
            float left = (bitmap.getWidth() - srcW) / 2, top = (bitmap.getHeight() - srcH) / 2;
            Rect src = new Rect(Math.round(left), Math.round(top), Math.round(left + srcW), Math.round(top + srcH));
            canvas.drawBitmap(bitmap, src, dst, bitmapPaint);
            if (needDrawLine) canvas.drawRect(dst, linePaint);
            if (withSelection && puzzlePieces.get(i) == handlingPiece) canvas.drawRect(dst, selectedPaint);
        }
        if (needDrawOuterLine) canvas.drawRect(puzzleLayout.getOuterBounds(), linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < puzzlePieces.size(); i++) {
                if (pieceBounds(i).contains(event.getX(), event.getY())) {
                    setSelected(i);
                    return true;
                }
            }
            handlingPiece = null;
            if (onPieceUnSelectedListener != null) onPieceUnSelectedListener.onPieceUnSelected();
            invalidate();
        }
        return true;
    }
}
