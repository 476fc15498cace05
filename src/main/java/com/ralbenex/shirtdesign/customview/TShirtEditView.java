/*
 * Composites a shirt picture, a model picture, a source picture masked to the model's opaque
 * pixels, movable bitmap and text layers, and a freehand paint bitmap into one view. Touch input
 * enters through onTouchEvent: ACTION_DOWN hit-tests text layers and then bitmap layers to choose
 * what the gesture controls, ACTION_MOVE transforms the chosen layer and extends the stroke or
 * eraser path drawn into paintBitmap, and ACTION_UP resets every mode. Setters mostly record
 * changes in dirty flags that the next move or draw applies to the shared paints. viewSize must be
 * set, normally by onSizeChanged, before onDraw or any setter that centres a bitmap, and
 * createPaintBitmap must run before strokes are stored.
 */
package com.ralbenex.shirtdesign.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralbenex.shirtdesign.R;

import event.BusEvent;

import listener.DeleteListener;

import java.util.ArrayList;
import java.util.List;

import layer.BitmapLayer;
import layer.TextLayer;

import util.ColorUtils;
import util.FeatureSwitch;
import util.FilterManager;
import util.LayerPadding;
import util.MatrixUtils;
import util.TransformHelper;

import bus.EventSender;

public class TShirtEditView extends View {


    /**
     * Called with the list index of a removed text or bitmap layer; it has no null check, so
     * setDeletedListener must be called before a delete handle can be tapped.
     */
    public DeleteListener deletedListener;


    /**
     * When true, ACTION_MOVE stamps styleBitmap along the stroke instead of drawing the path; set
     * by setPaintStyleImage and cleared by enableEraser and resetPathEffect.
     */
    public boolean stylePending;
    /**
     * Set by setStrokeSize; the next ACTION_MOVE copies strokeSize into pathPaint and clears it.
     */
    public boolean strokeWidthDirty;
    /**
     * Set when addLayer is asked to wipe the paint bitmap.
     */
    public boolean backgroundCleared;
    /**
     * Set by setPaintColor; the next ACTION_MOVE copies paintColor into pathPaint.
     */
    public boolean colorDirty;
    /**
     * Set by setPaintPathEffect; ACTION_MOVE applies paintPathEffect after that move's drawing, so
     * it shows from the following move.
     */
    public boolean pathEffectDirty;


    /**
     * Holds the matrix used to draw srcBitmap and receives every touch event first; setSrcBmp
     * replaces it.
     */
    public TransformHelper transformHelper;
    /**
     * Only setSrcBmp sets this, so the placeholder source made in initialize is never drawn.
     */
    public boolean srcVisible;
    public PointF srcPosition;
    public Matrix srcMatrix;

    /**
     * Used so the source picture shows only where the model picture already has pixels in the
     * saved layer.
     */
    public Xfermode srcInXfermode;
    public DrawFilter drawFilter;
    /**
     * Set by onSizeChanged or setViewWH; onDraw and the centring setters read it without a null
     * check.
     */
    public Point viewSize;
    public PointF shirtPosition;

    /**
     * Holds the ACTION_DOWN point, then during moves the previous point, because each move ends by
     * copying touchCurrent into it.
     */
    public PointF touchDown;
    public PointF touchCurrent;

    public Bitmap modelBitmap;
    public PointF modelPosition;
    public Rect modelRect;

    public Bitmap shirtBitmap;
    public Bitmap srcBitmap;
    public Bitmap styleBitmap;

    public int viewWidth;
    public int viewHeight;
    public int strokeSize;
    public Paint pathPaint;

    public Path strokePath;
    public Path eraserPath;
    public PathEffect paintPathEffect;

    /**
     * Length of strokePath at the last stamping pass; reset to zero on ACTION_UP.
     */
    public Float pathLength;


    public Bitmap paintBitmap;
    public Paint eraserPaint;

    public Paint layerPaint;
    public Rect dirtyRect;
    /**
     * True once addLayer has added a bitmap layer and false again after the last one is deleted;
     * ACTION_DOWN only hit-tests bitmap layers while it is true.
     */
    public boolean layerAdded;

    public int paintColor;
    /**
     * Result of the last tap timing check in hitTestTextLayers.
     */
    public boolean isDoubleTap;
    public PorterDuffXfermode dstOutXfermode;
    public boolean eraseMode;
    public Paint drawPaint;
    public int textBackgroundColor;
    /**
     * Lets onDraw apply textBackgroundColor once to the selected text layer.
     */
    public boolean textBackgroundDirty;
    public Matrix drawMatrix;

    public Paint strokePaint;

    /**
     * Two view-sized bitmaps made in onSizeChanged; backCanvas draws into sizeBitmap.
     */
    public Bitmap sizeBitmap;
    public Bitmap altSizeBitmap;
    public Canvas paintCanvas;
    public Canvas backCanvas;

    /**
     * Reused by onDraw to work out the area a stroke covers.
     */
    public Region clipRegion;
    public PointF srcCenter;
    /**
     * 1000 draws the source picture masked to the model; any other value draws it unmasked at
     * alpha 125. ACTION_UP restores 1000.
     */
    public int opacity;
    /** 文字图层的触摸操作类型，0 表示无操作 */
    public int touchMode;
    /** 图片图层的触摸操作类型：0-无，1-移动，2-缩放 */
    public int selectionMode;

    /**
     * Distances along strokePath: drawnOffset is where the last stamping pass stopped, so each
     * move stamps only the new part; both return to zero on ACTION_UP.
     */
    public Float currentOffset;
    public Float drawnOffset;
    /**
     * Drawn in list order, so the last element is on top and is hit-tested first.
     */
    public List<BitmapLayer> bitmapLayers;

    public List<TextLayer> textLayers;
    /**
     * Original bitmap of each bitmap layer, kept at the same index as bitmapLayers so
     * setBitmapFilter(0) can restore it.
     */
    public List<Bitmap> layerBitmaps;
    public PorterDuffXfermode clearXfermode;

    public int spareCount;

    public ArrayList<Path> paths;


    /**
     * Time of the last tap counted as a single tap, used for double-tap detection.
     */
    public long lastTapTime;

    public TShirtEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        opacity = 1000;
        touchMode = 0;
        selectionMode = 0;
        spareCount = 0;
        pathLength = 0.0f;
        drawnOffset = 0.0f;
        currentOffset = 0.0f;
        strokeSize = 5;
        paintColor = Color.RED;
        paths = new ArrayList<>();
        dirtyRect = new Rect();
        clipRegion = new Region();
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        srcMatrix = new Matrix();
        drawMatrix = new Matrix();
        drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG
                        | Paint.FILTER_BITMAP_FLAG);
        srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        layerPaint = new Paint();
        // initialize reads paintColor and strokeSize, so it runs after they are set.
        initialize();
    }


    /**
     * Checks one text layer's handles at touchDown in a fixed order and returns true on the first
     * hit: handle 5 sets touchMode 4 and makes the layer editable, handle 2 sets touchMode 3 for
     * rotation, handle 3 selects it and posts its id, and handle 0 removes the layer at index i
     * and reports i, which counts text layers only. After a removal the caller must stop
     * iterating, which it does by returning.
     */
    public boolean handleTextTouch(TextLayer textLayer,int i){

        if (textLayer.hitHandle(touchDown, 5)) {
            touchMode = 4;
            textLayer.setEditable(true);
            return true;
        } else if (textLayer.hitHandle(touchDown, 2)) {
            touchMode = 3;
            return true;
        } else if (textLayer.hitHandle(touchDown, 3)) {
            textLayer.setSelected(true);
            EventSender.post(new BusEvent(2005, textLayer.getId()));
            return true;
        } else if (textLayer.hitHandle(touchDown, 0)) {
            textLayers.remove(i);
            deletedListener.onDeleted(i);
            EventSender.post(new BusEvent(2006));
            return true;
        }
        return false;
    }

    /**
     * Deactivates every existing text layer and deselects every bitmap layer, so only the appended
     * layer can take focus; exceptions are printed and swallowed.
     */
    public void addTextLayer() {
        try {
            for (TextLayer textLayer : textLayers) {
                textLayer.setActive(false);
            }
            textLayers.add(new TextLayer(getContext(), viewSize, false));

            for (BitmapLayer bitmapLayer : bitmapLayers) {
                bitmapLayer.setSelected(false);
            }
            invalidate();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }



    /**
     * Allocates a view-sized ARGB bitmap for freehand painting and drops the current stroke path;
     * any earlier drawing is discarded. Without a known size it does nothing, and until it runs
     * paintCanvas stays null, so strokes are not stored.
     */
    public void createPaintBitmap() {
        if (viewSize != null) {
            paintBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            paintCanvas = new Canvas(paintBitmap);
            strokePath.reset();
            invalidate();
        }
    }





    /**
     * Builds the paints, the empty layer lists and a 200x200 placeholder source bitmap, whose
     * existence lets onTouchEvent handle events before setSrcBmp is called.
     */
    public void initialize() {
        drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint();
        dstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        touchDown = new PointF();
        touchCurrent = new PointF();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(10f);
        strokePaint.setStyle(Paint.Style.STROKE);
        bitmapLayers = new ArrayList<>();
        textLayers = new ArrayList<>();
        layerBitmaps = new ArrayList<>();
        srcBitmap = createBlankBitmap(200, 200);
        srcPosition = new PointF(100, 100);
        transformHelper = new TransformHelper(1001, srcPosition);
        pathPaint = new Paint();
        strokePath = new Path();
        eraserPath = new Path();
        // Bound to the first strokePath; applyStylePattern rebinds it with setPath because
        // ACTION_UP replaces strokePath with a new object.
        pathMeasure = new PathMeasure(strokePath, false);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setColor(paintColor);
        pathPaint.setStrokeWidth((float) strokeSize);
        eraserPaint = new Paint();
        eraserPaint.setStrokeWidth(50);
        eraserPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Returns a w by h bitmap filled with the default paint colour, opaque black.
     */
    public final Bitmap createBlankBitmap(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawRect(0f, 0f, (float) w, (float) h, new Paint(Paint.ANTI_ALIAS_FLAG));
        return b;
    }

    public PathMeasure pathMeasure;

    /**
     * Stamps styleBitmap every 100 px along strokePath, starting after drawnOffset; the offset is
     * advanced before each stamp, so the first stamp sits at 100, not 0. PathMeasure pins
     * distances to the path length, so with drawnOffset 0 and length 250 stamps land at 100, 200
     * and 250, and drawnOffset becomes 300; if the path then grows to 420, the next pass stamps at
     * 400 and 420. paintCanvas must already exist.
     */
    public final void applyStylePattern() {
        if (styleBitmap == null) return;
        eraseMode = false;
        // Re-tints the stamp on every pass, so a colour change made mid-stroke shows in later
        // stamps.
        styleBitmap = createStrokeMask(styleBitmap, strokeSize);
        pathMeasure.setPath(strokePath, false);
        pathLength = Float.valueOf(pathMeasure.getLength());
        currentOffset = drawnOffset;
        while (true) {
            if (currentOffset >= pathLength) {
                break;
            }
            currentOffset = Float.valueOf(currentOffset + 100.0f);

            pathMeasure.getMatrix(currentOffset,
                    drawMatrix,

                    PathMeasure.TANGENT_MATRIX_FLAG | PathMeasure.POSITION_MATRIX_FLAG);

            // These pre-operations act on the stamp before the path matrix: it is first turned a
            // quarter turn about its origin, then shifted by half its height so it sits centred on
            // the path.
            drawMatrix.preTranslate(0, -styleBitmap.getHeight() / 2.0f);
            drawMatrix.preRotate(-270);

            paintCanvas.drawBitmap(styleBitmap, drawMatrix, null);
        }
        drawnOffset = currentOffset;
        invalidate();
    }




    /**
     * Scales the bitmap uniformly by the smaller of the two size ratios so it fits inside point.
     * Example: point 720x720 and a 1440x720 bitmap give ratios 0.5 and 1.0, so the scale is 0.5
     * and the result is 720x360. Returns null for a null bitmap; callers centre the result from
     * its own size.
     */
    public Bitmap fitBitmapToView(Point point, Bitmap bitmap) {
        if (bitmap != null) {
            float width = ((float) point.x) / bitmap.getWidth();
            float height = ((float) point.y) / bitmap.getHeight();
            PointF scale = new PointF(1f, 1f);
            PointF translate = new PointF(0f, 0f);
            if (width > height) {
                scale.y = height;
                scale.x = height;
                translate.x = (float) ((point.x - (bitmap.getWidth() * height)) / 2);
                translate.y = 0f;
            } else {
                scale.y = width;
                scale.x = width;
                translate.x = 0f;
                translate.y = (float) ((point.y - (bitmap.getHeight() * width)) / 2);
            }
            Matrix matrix = new Matrix();
            matrix.reset();
            matrix.postScale(scale.x, scale.y);
            matrix.postTranslate(translate.x, translate.y);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return null;
    }

    /**
     * Lists bitmap-layer bitmaps before text-layer bitmaps, the same order onDraw paints them.
     */
    public List<Bitmap> getBlendObjectsListBitmap() {
        List<Bitmap> list = new ArrayList<>();
        for (BitmapLayer bitmapLayer : bitmapLayers) {
            list.add(bitmapLayer.getBitmap());
        }
        for (TextLayer textLayer : textLayers) {
            list.add(textLayer.getBitmap());
        }
        return list;
    }

    /**
     * Crops paintBitmap to dirtyRect, the running union of stroke bounds built in onDraw; returns
     * null only when both its width and height are below one.
     */
    public Bitmap getGraffitiBitmap() {
        if (dirtyRect.height() < 1 && dirtyRect.width() < 1) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(paintBitmap, dirtyRect.left, dirtyRect.top, dirtyRect.width(), dirtyRect.height());
        return bitmap;
    }

    public Point getViewWH() {
        return viewSize;
    }

    /**
     * Fills a bitmap with paintColor, then draws the source with DST_IN so the colour survives
     * only where the source has alpha, scaled by it; a source pixel at alpha 128 gives paintColor
     * at half strength.
     */
    public final Bitmap createStrokeMask(Bitmap bitmap, int i) {
        Bitmap inbitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas colorCanvas = new Canvas(bmp);
        Canvas bitmapCanvas = new Canvas(inbitmap);
        colorCanvas.drawColor(paintColor);
        Paint paint = new Paint();
        bitmapCanvas.drawBitmap(bmp, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        bitmapCanvas.drawBitmap(bitmap, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        paint.setXfermode(null);
        return inbitmap;
    }
    

    /**
     * CLEAR mode ignores the colour, so every pixel of the paint bitmap becomes transparent; the
     * current stroke path is also reset.
     */
    public void clearPaint() {
        if (paintCanvas != null) {
            paintCanvas.drawColor(ColorUtils.getColor(R.color.trans), PorterDuff.Mode.CLEAR);
            strokePath.reset();
        }
        invalidate();
    }

    /**
     * Clears stylePending so ACTION_MOVE erases instead of stamping.
     */
    public void enableEraser() {
        eraseMode = true;
        stylePending = false;
    }





    /**
     * The width reaches pathPaint on the next move; pathPaint is also the paint used for erasing,
     * so this sets the eraser width too.
     */
    public void setStrokeSize(int i, boolean z) {
        strokeSize = i;
        strokeWidthDirty = true;
        eraseMode = z;
        invalidate();
    }

    public void resetPathEffect() {
        stylePending = false;
        eraseMode = false;
        pathPaint.setPathEffect(null);
    }

    /**
     * Deselects every existing layer, appends a new bitmap layer and records its bitmap in
     * layerBitmaps at the same index. When z is true it also wipes the paint bitmap, which needs
     * paintCanvas. postInvalidate lets this run off the UI thread; exceptions are printed and
     * swallowed.
     */
    public void addLayer(Bitmap bitmap, Boolean z) {
        if (bitmap != null) {
            try {
                layerAdded = true;
                eraseMode = false;

                for (BitmapLayer bitmapLayer : bitmapLayers) {
                    bitmapLayer.setSelected(false);
                }
                for (TextLayer textLayer : textLayers) {
                    textLayer.setActive(false);
                }
                BitmapLayer bitmapLayer = new BitmapLayer(getContext(), bitmap, viewSize);
                bitmapLayer.setPadding(LayerPadding.padding[0], 0, LayerPadding.padding[2], 0);
                bitmapLayers.add(bitmapLayer);
                layerBitmaps.add(bitmapLayer.getBitmap());
                if (z) {
                    backgroundCleared = true;
                    paintCanvas.drawColor(ColorUtils.getColor(R.color.trans), PorterDuff.Mode.CLEAR);
                }
                strokePath.reset();
                postInvalidate();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }




    /**
     * Applies value to each selected text layer according to the type code, casting value to what
     * that setter takes; for example applyTextProperty(Color.BLUE, 2002) sets the text colour. A
     * wrong value type throws ClassCastException, which is caught and printed; an unknown code
     * changes nothing but still redraws.
     */
    public void applyTextProperty(Object value, int type) {
        try {
            for (TextLayer textLayer : textLayers) {
                if (textLayer.isSelected()) {
                    switch (type) {
                        case 2008:
                            textLayer.setAlignment((Layout.Alignment) value);
                            break;
                        case 2001:
                            textLayer.setText((String) value);
                            break;
                        case 2002:
                            textLayer.setTextColor((Integer) value);
                            break;
                        case 112:
                            textLayer.setLetterSpacing((Float) value);
                            break;
                        case 2003:
                            textLayer.setFontSize((Integer) value);
                            break;
                        case 2004:
                            textLayer.setTextStyle((Integer) value);
                            break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        invalidate();
    }

    /**
     * Transforms only the first selected bitmap layer from touchDown to touchCurrent, moving it in
     * mode 1 and scaling it in mode 2, then stops.
     */
    public void moveSelectedLayer() {
        for (BitmapLayer bitmapLayer : bitmapLayers) {
            if (!bitmapLayer.isSelected()) {
                continue;
            } else {
                if (selectionMode == 1) {
                    bitmapLayer.translate(touchDown, touchCurrent);
                } else if (selectionMode == 2) {
                    bitmapLayer.scale(touchDown, touchCurrent);
                }
                invalidate();
                return;
            }
        }
    }

    /**
     * Paints bottom to top: shirt, the masked model and source group, bitmap layers, text layers,
     * then the paint bitmap. Last it adds the current stroke's bounds to dirtyRect.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (shirtBitmap != null) {
            canvas.drawBitmap(shirtBitmap, shirtPosition.x, shirtPosition.y, null);
        }
        canvas.setDrawFilter(drawFilter);
        // The offscreen layer keeps the SRC_IN test to the model pixels alone; without it the
        // shirt already on the canvas would also count as destination.
        int sc = canvas.saveLayer(0.0f, 0.0f, viewSize.x, viewSize.y, null, Canvas.ALL_SAVE_FLAG);
        drawPaint.setXfermode(null);
        if(modelBitmap!=null)
            canvas.drawBitmap(modelBitmap, modelRect, MatrixUtils.getMatrix(viewSize), drawPaint);

        drawPaint.setXfermode(srcInXfermode);

        if (srcBitmap != null && srcVisible) {
            // Any value other than 1000 drops the mask and draws the source at about half opacity
            // (125 of 255).
            if (opacity != 1000) {
                drawPaint.setXfermode(null);
                drawPaint.setAlpha(125);
            }

            canvas.drawBitmap(srcBitmap, transformHelper.getMatrix(), drawPaint);
        }
        drawPaint.setXfermode(null);
        canvas.restoreToCount(sc);
        for (BitmapLayer bitmapLayer : bitmapLayers) {
            bitmapLayer.draw(canvas, layerPaint);
        }
        for (TextLayer textLayer : textLayers) {
            if (textLayer.isSelected()) {
                // The flag is cleared after the first selected layer, so if several are selected
                // only the first in list order gets the new background.
                if (textBackgroundDirty) {
                    textLayer.setBackgroundColor(textBackgroundColor);
                    textBackgroundDirty = false;
                }



                textLayer.draw(canvas);
                textLayer.drawSelection(canvas);
            } else {
                textLayer.draw(canvas);
            }

            // Every text layer, selected or not, is also drawn with strokePaint.
            textLayer.drawText(canvas, strokePaint);

        }

        // In its own layer the existing paint bitmap is drawn, then eraserPath is drawn with
        // DST_OUT into both paintBitmap, which keeps the erasure, and the screen layer, so the
        // display matches at once.
        if (eraseMode) {
            int sc1 = canvas.saveLayer(0.0f, 0.0f, viewSize.x, viewSize.y, null, Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(paintBitmap, 0f, 0f, null);
            pathPaint.setXfermode(dstOutXfermode);
            paintCanvas.drawPath(eraserPath, pathPaint);
            canvas.drawPath(eraserPath, pathPaint);
            pathPaint.setXfermode(null);
            canvas.restoreToCount(sc1);
        } else {
            if (strokePath != null && paintCanvas != null) {
                // Outside erase mode, the paint bitmap is shown only when this switch is on.
                if (FeatureSwitch.INSTANCE.isEnabled()) {
                    canvas.drawBitmap(paintBitmap, 0f, 0f, null);

                }
            }

        }


        // Region.setPath clips the stroke to the paint canvas bounds; union skips empty bounds and
        // otherwise grows dirtyRect, so it covers every stroke drawn since it was created.
        if (strokePath != null && paintCanvas != null) {
            clipRegion.setPath(strokePath, new Region(paintCanvas.getClipBounds()));
            Rect bounds = clipRegion.getBounds();
            int left = bounds.left;
            int top = bounds.top;
            int right = bounds.right;
            int bottom = bounds.bottom;
            dirtyRect.union(left, top, right, bottom);
        }
    }

    /**
     * Records the new size and allocates two view-sized bitmaps; it does not make paintBitmap,
     * which createPaintBitmap does.
     */
    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        viewSize = new Point(i, i2);
        viewWidth = i;
        viewHeight = i2;
        sizeBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        altSizeBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        backCanvas = new Canvas(sizeBitmap);
    }

    /**
     * Unlike moveSelectedLayer this visits every selected text layer: touchMode 1 moves, 2
     * resizes, 3 rotates and 4 scales from the current point.
     */
    public void applyTouchMode(MotionEvent ev) {
        for (TextLayer textLayer : textLayers) {
            if (!textLayer.isSelected()) {
                continue;
            } else {
                if (touchMode == 1) {
                    textLayer.moveBody(touchDown, touchCurrent);
                } else if (touchMode == 2) {
                    textLayer.resize(touchCurrent);
                } else if (touchMode == 3) {
                    textLayer.rotate(touchDown, touchCurrent);
                } else if (touchMode == 4) {
                    textLayer.scaleFrom(touchCurrent);
                }
                invalidate();
            }
        }
    }

    /**
     * transformHelper sees each event first with the source size; returning true keeps the whole
     * gesture coming here. Nothing else happens while srcBitmap is null.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (srcBitmap != null) {
            transformHelper.onTouch(event, srcBitmap.getWidth(), srcBitmap.getHeight());

            int action = event.getAction() & MotionEvent.ACTION_MASK;

            switch (action) {
                // Lifting any pointer ends the gesture: modes and offsets reset, selected text
                // layers stop editing and dragging, and fresh paths stop the next stroke joining
                // this one.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    drawnOffset = 0.0f;
                    pathLength = 0.0f;
                    opacity = 1000;
                    selectionMode = 0;
                    touchMode = 0;
                    for (TextLayer textLayer : textLayers) {
                        if (textLayer.isSelected()) {
                            textLayer.setEditable(false);
                            textLayer.setDragging(false);
                        }
                    }
                    strokePath = new Path();

                    eraserPath = new Path();
                    break;
                // Text layers are tested first; bitmap layers only if any were added.
                // transformHelper controls the source picture only when no layer was hit.
                case MotionEvent.ACTION_DOWN:
                    touchDown.x = event.getX();
                    touchDown.y = event.getY();
                    if (hitTestTextLayers()) {
                        transformHelper.setControlActive(false);
                        EventSender.post(new BusEvent(2007));
                    } else {
                        EventSender.post(new BusEvent(2008));
                        if (layerAdded) {
                            if (hitTestBitmapLayers()) {
                                transformHelper.setControlActive(false);
                            } else {
                                EventSender.post(new BusEvent(2013));
                                transformHelper.setControlActive(true);
                            }
                        } else {
                            EventSender.post(new BusEvent(2013));
                            transformHelper.setControlActive(true);
                        }
                    }
                    // A stroke only starts when the feature switch is on.
                    if (strokePath != null && FeatureSwitch.INSTANCE.isEnabled()) {
                        strokePath.moveTo(touchDown.x, touchDown.y);
                    }
                    if (eraseMode) {
                        eraserPath.moveTo(touchDown.x, touchDown.y);
                    }
                    break;
                // Moves the active layer, then extends the stroke with a quadratic segment whose
                // control point is the previous point and whose end is the midpoint to the new
                // one: previous (0,0) and new (10,20) give control (0,0) and end (5,10), which
                // smooths the line.
                case MotionEvent.ACTION_MOVE:
                    touchCurrent.x = event.getX();
                    touchCurrent.y = event.getY();
                    applyTouchMode(event);
                    moveSelectedLayer();
                    if (strokePath != null && FeatureSwitch.INSTANCE.isEnabled()) {
                        float oldX = (touchDown.x + event.getX()) / 2;
                        float oldY = (touchDown.y + event.getY()) / 2;
                        strokePath.quadTo(touchDown.x, touchDown.y, oldX, oldY);
                    }
                    // Pending colour and width are applied before drawing so this move already
                    // uses them.
                    if (colorDirty) {
                        pathPaint.setColor(paintColor);
                        colorDirty = false;
                    }
                    if (strokeWidthDirty) {
                        pathPaint.setStrokeWidth(strokeSize);
                        strokeWidthDirty = false;
                    }
                    // The whole stroke path so far is drawn again on each move.
                    if (!stylePending && strokePath != null && paintCanvas != null && !eraseMode) {
                        paintCanvas.drawPath(strokePath, pathPaint);
                    }
                    if (stylePending) {
                        applyStylePattern();
                    }

                    if (pathEffectDirty) {
                        pathPaint.setPathEffect(paintPathEffect);
                        pathEffectDirty = false;
                    }
                    if (eraseMode && eraserPath != null) {
                        float oldX = (touchDown.x + event.getX()) / 2;
                        float oldY = (touchDown.y + event.getY()) / 2;
                        eraserPath.quadTo(touchDown.x, touchDown.y, oldX, oldY);
                    }
                    // Makes the current point the previous point, so layer transforms and path
                    // segments receive per-move steps, not offsets from the original down point.
                    touchDown.set(touchCurrent);
                    break;
            }
            invalidate();
        }
        return true;
    }

    /**
     * Walks bitmap layers from top to bottom. A body hit selects move mode, deselects the others
     * and returns true; a delete handle releases and removes the layer from both lists, reports
     * its index and returns false so the source picture takes the gesture; a scale handle selects
     * mode 2. A missed layer is deselected. The body test runs before the handle tests on each
     * layer.
     */
    public boolean hitTestBitmapLayers() {
        for (int i = bitmapLayers.size() - 1; i >= 0; i--) {
            BitmapLayer bitmapLayer = bitmapLayers.get(i);
            if (bitmapLayer.contains(touchDown)) {
                selectionMode = 1;
                for (BitmapLayer bitmapLayer2 : bitmapLayers) {
                    if (bitmapLayer != bitmapLayer2) {
                        bitmapLayer2.setSelected(false);
                    }
                }
                return true;
            }
            if (bitmapLayer.hitHandle(touchDown, 0)) {
                bitmapLayer.release();
                bitmapLayers.remove(i);
                // Guards the parallel list, which can be shorter than bitmapLayers.
                if (layerBitmaps.size() > 0) {
                    layerBitmaps.remove(i);
                }
                deletedListener.onDeleted(i);
                if (bitmapLayers.size() == 0) {
                    layerAdded = false;
                }
                selectionMode = 0;
                return false;
            } else if (bitmapLayer.hitHandle(touchDown, 2)) {
                selectionMode = 2;
                return true;
            }
            bitmapLayer.setSelected(false);
        }
        return false;
    }

    /**
     * lastTapTime updates only on a single tap, so taps at 0, 150 and 300 ms count as single,
     * double, then single again, because 300 is measured from 0.
     */
    public boolean hitTestTextLayers() {
        // two taps within 200 ms count as a double tap
        if (System.currentTimeMillis() - lastTapTime <= 200) {
            isDoubleTap = true;
        } else {
            isDoubleTap = false;
            lastTapTime = System.currentTimeMillis();
        }

        for (int i = textLayers.size() - 1; i >= 0; i--) {
            TextLayer textLayer = textLayers.get(i);
            // A selected layer's handles take priority over its body and every layer below it.
            if (textLayer.isSelected()&&handleTextTouch(textLayer,i)) {
                return true;
            }
            // A body hit leaves this layer as the only active text layer, deselects all bitmap
            // layers and starts a move; a double tap on a non-editable layer also selects it and
            // requests the keyboard with flag 2, SHOW_FORCED.
            if (textLayer.hitTest(touchDown)) {
                for (TextLayer textLayer2 : textLayers) {
                    if (textLayer != textLayer2) {
                        textLayer2.setActive(false);
                        textLayer2.setSelected(false);
                    }
                }
                for (BitmapLayer bitmapLayer : bitmapLayers) {
                    bitmapLayer.setSelected(false);
                }
                if (isDoubleTap && !textLayer.isEditable()) {
                    textLayer.setSelected(true);
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 2);
                }
                touchMode = 1;
                return true;
            }
            // A missed layer is deselected, but its handles are still checked, so handle 3 can
            // select it again.
            textLayer.setSelected(false);
            if (handleTextTouch(textLayer,i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mode 0 restores each selected layer's original from layerBitmaps; any other mode filters the
     * layer's current bitmap, not the original, so repeated calls build on earlier filters.
     */
    public void setBitmapFilter(int i) {
        for (int i2 = 0; i2 < bitmapLayers.size(); i2++) {
            if (bitmapLayers.get(i2).isSelected()) {
                if (i == 0) {
                    bitmapLayers.get(i2).setBitmap(layerBitmaps.get(i2));
                } else {
                    bitmapLayers.get(i2).setBitmap(FilterManager.getInstance().applyFilter(bitmapLayers.get(i2).getBitmap(), i));
                }
                invalidate();
            }
        }
    }

    public void setDeletedListener(DeleteListener deleteLayerListener) {
        deletedListener = deleteLayerListener;
    }

    /**
     * i indexes bitmap layers then text layers as one sequence: with three bitmap layers, i = 4
     * activates text layer 1. Only selection and activation change; list order stays the same.
     */
    public void setLayerGoTop(int i) {
        if (i < bitmapLayers.size()) {
            for (TextLayer textLayer : textLayers) {
                textLayer.setActive(false);
            }
            for (int i2 = 0; i2 < bitmapLayers.size(); i2++) {
                if (i2 != i) {
                    bitmapLayers.get(i2).setSelected(false);
                } else {
                    bitmapLayers.get(i).setSelected(true);
                }
            }
            postInvalidate();
        }
        if (i >= bitmapLayers.size()) {
            for (BitmapLayer bitmapLayer : bitmapLayers) {
                bitmapLayer.setSelected(false);
            }
            for (int i3 = 0; i3 < textLayers.size(); i3++) {
                if (i3 != i - bitmapLayers.size()) {
                    textLayers.get(i3).setActive(false);
                } else {
                    textLayers.get(i3).setActive(true);
                }
            }
            postInvalidate();
        }
    }




    /**
     * Needs viewSize and a non-null bitmap; the x position uses integer division, so width 1080
     * and bitmap width 701 give 189. modelRect covers the whole bitmap.
     */
    public void setModelBmp(Bitmap bitmap) {
        modelBitmap = bitmap;
        modelPosition = new PointF((float) ((viewSize.x - modelBitmap.getWidth()) / 2), 400.0f);
        modelRect = new Rect(0, 0, modelBitmap.getWidth(), modelBitmap.getHeight());
        eraseMode = false;
        invalidate();
    }

    /**
     * The resolved colour reaches pathPaint on the next move.
     */
    public void setPaintColor(int i) {
        paintColor = ColorUtils.getColor(i);
        colorDirty = true;
        eraseMode = false;
    }

    public void setPaintPathEffect(PathEffect pathEffect) {
        paintPathEffect = pathEffect;
        pathEffectDirty = true;
        eraseMode = false;
    }

    /**
     * Tints the pattern with the current colour and switches moves to stamping.
     */
    public void setPaintStyleImage(Bitmap bitmap) {
        styleBitmap = createStrokeMask(bitmap, strokeSize);
        stylePending = true;
        eraseMode = false;
        invalidate();
    }

    /**
     * Fits the shirt to the view and centres it on both axes: a 1000x1000 bitmap in a 1080x1920
     * view is scaled by 1.08 to 1080x1080 and placed at (0, 420).
     */
    public void setShirtBmp(Bitmap bitmap) {
        shirtBitmap = fitBitmapToView(viewSize, bitmap);
        shirtPosition = new PointF((float) ((viewSize.x - shirtBitmap.getWidth()) / 2), (float) ((viewSize.y - shirtBitmap.getHeight()) / 2));
        eraseMode = false;
        invalidate();
    }

    /**
     * Fits the source into 720x720 and places it centred horizontally and 60 px above centre; a
     * 720x360 result in a 1080x1920 view sits at (180, 720). A new TransformHelper discards any
     * earlier user transform.
     */
    public void setSrcBmp(Bitmap bitmap) {
        srcBitmap = fitBitmapToView(new Point(720, 720), bitmap);
        srcPosition = new PointF((float) ((viewSize.x - srcBitmap.getWidth()) / 2), (float) (((viewSize.y - srcBitmap.getHeight()) / 2) - 60));
        transformHelper = new TransformHelper(1001, srcPosition);
        srcMatrix = transformHelper.getMatrix();
        srcCenter = new PointF(srcPosition.x + (srcBitmap.getWidth() / 2), srcPosition.y + (srcBitmap.getHeight() / 2));
        srcVisible = true;
        eraseMode = false;
        invalidate();
    }

    /**
     * The colour is applied to the selected text layer during the next draw.
     */
    public void setTextBackGroundColor(int color) {
        textBackgroundColor = color;
        textBackgroundDirty = true;
        invalidate();
    }

    /**
     * Only viewSize changes; viewWidth and viewHeight, which createPaintBitmap uses, keep the
     * values from onSizeChanged.
     */
    public void setViewWH(Point point) {
        viewSize = point;
    }
}
