/*
 * Phone product preview built on PuzzleView. onDraw stacks its layers in order: the background,
 * then in puzzle mode the puzzle, phone image and mask. Next comes the design composite of base,
 * masked frame and overlay, then stickers, then text. Touches flow through onTouchEvent: a down
 * picks a text layer or sticker and sets touchMode or stickerMode, each move applies that mode to
 * the picked layer, and an up resets both modes. PuzzleView receives the event only while both
 * modes are 0. Selection changes are posted on EventBus as numeric BusEvent codes. viewSize must
 * be set, normally by onSizeChanged, before drawing or adding stickers.
 */
package com.ralbenex.shirtdesign.ui.fragment.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import event.BusEvent;

import com.ralbenex.shirtdesign.R;
import com.ralbenex.shirtdesign.customview.puzzle.PuzzleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import layer.BitmapLayer;
import layer.TextLayer;

import util.LayerPadding;
import util.MaskRects;

import bus.EventBus;

public class PhoneModelView extends PuzzleView {
    /**
     * Combined with type in MaskRects.getRect to choose where the masked design is drawn.
     */
    public int brand = 0;
    public Rect frameRect;
    public Bitmap frameBackground;
    public Paint paint;
    /**
     * When true, onDraw also runs PuzzleView drawing and the phone image, and setType leaves the
     * design bitmaps untouched.
     */
    public boolean isPuzzle = false;
    public PointF touchPoint;
    public PointF lastPoint;
    public PaintFlagsDrawFilter drawFilter;
    /**
     * Set only by a down that is not quick, so every tap within 200 ms of that first one counts as
     * quick.
     */
    public long lastTouchTime;
    public List<BitmapLayer> stickers;
    public Bitmap baseBitmap;
    public Bitmap frameBitmap;
    public Bitmap overlayBitmap;
    public Bitmap phoneBitmap;
    public Bitmap maskBitmap;
    /**
     * Set when a sticker is added and cleared when the last one is deleted; it decides whether an
     * unclaimed down reaches selectSticker.
     */
    public boolean hasStickers;
    public boolean isQuickTouch;
    /**
     * Text gesture mode read by moveTextItems: 1 move, 2 scale, 3 resize, 4 rotate; 0 means idle,
     * and touch up resets it.
     */
    public int touchMode = 0;
    /**
     * Sticker gesture mode: 1 moves the selected sticker, 2 scales it, and 0 is idle.
     */
    public int stickerMode = 0;
    public List<TextLayer> textItems;

    public Point getViewWH() {
        return viewSize;
    }

    public void setViewWH(Point viewWH) {
        viewSize = viewWH;
    }

    public Point viewSize;
    public int type;

    public void setPuzzle(boolean puzzle) {
        isPuzzle = puzzle;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    /**
     * The design image; when it is non-null, drawPhoneContent runs, and it is the source clipped
     * to the frame shape.
     */
    public Bitmap destBitmap;

    public void setBmpDest(Bitmap dest) {
        destBitmap = dest;
    }

    public void setMask(Bitmap m) {
        this.maskBitmap = m;
        invalidate();
    }

    /**
     * Fits baseBitmap inside the view by its smaller scale factor and centres it along the other
     * axis. Example: a 1080x1920 view with a 540x1200 base gives ws=2.0 and hs=1.6, so the scale
     * is 1.6 and the x offset is (1080-864)/2=108. baseBitmap, frameBitmap and overlayBitmap must
     * be non-null, as setType ensures outside puzzle mode.
     */
    public void drawPhoneContent(Canvas canvas) {
        Matrix mat = new Matrix();
        float ws = (float) viewSize.x / baseBitmap.getWidth();
        float hs = (float) viewSize.y / baseBitmap.getHeight();
        if (ws > hs) {
            defScale.x = defScale.y = hs;
            defTranslate.x = (viewSize.x - defScale.x * baseBitmap.getWidth()) / 2.0f;
            defTranslate.y = 0;
        } else {
            defScale.x = defScale.y = ws;
            defTranslate.x = 0;
            defTranslate.y = (viewSize.y - defScale.x * baseBitmap.getHeight()) / 2.0f;
        }
        mat.postScale(defScale.x, defScale.y);
        mat.postTranslate(defTranslate.x, defTranslate.y);
        // The masked design ignores mat and is drawn straight into the MaskRects rectangle.
        Bitmap maskedBitmap = createMaskedBitmap();
        // The base goes underneath, the design in the middle and the overlay on top.
        canvas.drawBitmap(baseBitmap, mat, null);
        canvas.drawBitmap(maskedBitmap, null, MaskRects.getRect(brand, type, viewSize), null);
        canvas.drawBitmap(overlayBitmap, mat, null);

    }

    public PointF defTranslate = new PointF(0, 0);
    public PointF defScale = new PointF(1, 1);

    /**
     * Draws frameBitmap into a fresh ARGB_8888 bitmap, then draws destBitmap over it, stretched to
     * the frame size, with SRC_IN. The design therefore survives only where the frame has alpha. A
     * new bitmap is allocated on every call, and on OutOfMemoryError the unmasked frameBitmap is
     * returned instead.
     */
    public Bitmap createMaskedBitmap() {
        Bitmap output = frameBitmap;
        try {
            Paint paint = new Paint();
            Bitmap tempBitmap = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(tempBitmap);
            //draw the bitmap
            c.drawBitmap(frameBitmap, 0, 0, paint);
            // SRC_IN keeps the source colour scaled by the destination alpha, so transparent frame
            // pixels stay transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            //draw the mask
            c.drawBitmap(destBitmap, new Rect(0, 0, destBitmap.getWidth(), destBitmap.getHeight()), new RectF(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight()), paint);
            c.save();
            output = tempBitmap;
        } catch (OutOfMemoryError e) {
        }
        return output;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Turns on anti-aliasing and bitmap filtering for every draw below.
        canvas.setDrawFilter(drawFilter);
        if (frameBackground != null && !frameBackground.isRecycled()) {
            canvas.drawBitmap(frameBackground, null, frameRect, null);
        }
        if (isPuzzle) {
            super.onDraw(canvas);
            if (phoneBitmap != null) {
                drawPhone(canvas);
            }
        }
        if (destBitmap != null) {
            drawPhoneContent(canvas);
        }
        // Stickers come above the design, and text comes last so it is always on top; control
        // handles appear only on text being edited.
        for (BitmapLayer bl : stickers) {
            bl.draw(canvas, new Paint());
        }
        for (TextLayer tl : textItems) {
            tl.drawBorder(canvas, paint);
            if (tl.isEditing()) {
                tl.drawControls(canvas);
            }
        }
    }

    /**
     * Loads drawableIds one at a time: each completed load appends to pieceBitmaps and then starts
     * the next. It stops after index 7, so a call with 0 fills pieceBitmaps in the same order as
     * drawableIds.
     */
    public void loadPhotos(int i) {
        Glide.with(this)
                .asBitmap()
                .load(drawableIds[i])
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            pieceBitmaps.add(resource);
                            if (i + 1 > 7) return;
                            loadPhotos(i + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The phone image is stretched to fill the whole view, while the mask keeps its own size and
     * is only shifted by phoneOffset.
     */
    public void drawPhone(Canvas canvas) {
        Matrix mat = new Matrix();
        mat.postTranslate(phoneOffset.x, phoneOffset.y);
        canvas.drawBitmap(phoneBitmap, null, new RectF(0, 0, viewSize.x, viewSize.y), null);
        if (maskBitmap != null)
            canvas.drawBitmap(maskBitmap, mat, null);
    }

    public PhoneModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFields();
    }

    public void initFields() {
        // Paint used for text borders: a light grey, anti-aliased stroke 10 px wide.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);

        stickers = new ArrayList<>();
        textItems = new ArrayList<>();
        touchPoint = new PointF();
        lastPoint = new PointF();
        pieceBitmaps = new ArrayList<>();
        bitmapCache = new ArrayList<>();
        phoneOffset = new PointF();
    }

    /**
     * Ignores null or recycled bitmaps. Other layers are deselected before the new sticker is
     * appended on top, with left and right padding taken from LayerPadding entries 0 and 2.
     */
    public void setStickerBitmap(Bitmap bitmap) {
        try {
            if (bitmap == null || bitmap.isRecycled())
                return;
            hasStickers = true;
            for (BitmapLayer bl : stickers) {
                bl.setSelected(false);
            }
            for (TextLayer tl : textItems) {
                tl.setFocused(false);
            }
            BitmapLayer bl = new BitmapLayer(getContext(), bitmap, viewSize);
            bl.setPadding(LayerPadding.padding[0], 0, LayerPadding.padding[2], 0);
            stickers.add(bl);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on the first selected sticker, applying the step from lastPoint to touchPoint
     * according to stickerMode.
     */
    public void moveSticker() {
        for (BitmapLayer bl : stickers) {
            if (!bl.isSelected())
                continue;
            if (stickerMode == 1) {
                bl.moveBy(lastPoint, touchPoint);
            } else if (stickerMode == 2) {
                bl.scaleBy(lastPoint, touchPoint);
            }
            invalidate();
            break;
        }
    }

    /**
     * Every text layer being edited receives the same gesture step, and the view is redrawn once
     * per such layer.
     */
    public void moveTextItems(MotionEvent event) {
        for (TextLayer tl : textItems) {
            if (!tl.isEditing())
                continue;
            if (touchMode == 1) {
                tl.moveBy(lastPoint, touchPoint);
            } else if (touchMode == 2) {
                tl.scaleBy(touchPoint);
            } else if (touchMode == 3) {
                tl.resizeBy(lastPoint, touchPoint);
            } else if (touchMode == 4) {
                tl.rotateBy(touchPoint);
            }
            invalidate();
        }
    }

    /**
     * Walks text layers from the last added, which is drawn on top, down to the first. The first
     * layer that claims the point wins. Control handles are tried on layers being edited. A body
     * hit unfocuses the other layers and stickers and sets touchMode to 1. Returns whether any
     * text layer took the touch.
     */
    public boolean handleTouchDown() {
        // a second touch within 200 ms counts as a quick (double) touch
        if (System.currentTimeMillis() - lastTouchTime <= 200) {
            // Example: downs at 0 ms and 150 ms make the second one quick.
            isQuickTouch = true;
        } else {
            isQuickTouch = false;
            lastTouchTime = System.currentTimeMillis();
        }
        boolean handled = false;
        for (int index = textItems.size() - 1; index >= 0; index--) {
            TextLayer tl = textItems.get(index);
            // onTextTouch may remove the layer at index, so the loop breaks at once and no stale
            // index is used.
            if (tl.isEditing() && onTextTouch(tl, index)) {
                handled = true;
                break;
            }
            if (tl.containsPoint(lastPoint)) {
                for (TextLayer t : textItems) {
                    if (tl == t)
                        continue;
                    t.setFocused(false);
                    t.setSelected(false);
                    // Posted once for each other text layer.
                    EventBus.post(new BusEvent(2006));
                }
                for (BitmapLayer bl : stickers) {
                    bl.setSelected(false);
                }
                // A quick touch on an unselected layer selects it for editing, forces the soft
                // keyboard and posts 2005 with its text.
                if (isQuickTouch && !tl.isSelected()) {
                    tl.setSelected(true);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
                    EventBus.post(new BusEvent(2005, tl.getText()));
                }
                handled = true;
                touchMode = 1;
                break;
            } else {
                tl.setSelected(false);
                EventBus.post(new BusEvent(2006));
                // A layer that is not being edited still has its control handles tested after it
                // is deselected.
                if (onTextTouch(tl, index)) {
                    handled = true;
                    break;
                }
            }
        }
        return handled;
    }

    public List<Bitmap> pieceBitmaps;

    public void setPhoneBmp(Bitmap bitmap) {
        phoneBitmap = bitmap;
        // Passes PuzzleView a point 10 px right of and below phoneOffset.
        setLT(new PointF(phoneOffset.x + 10, phoneOffset.y + 10));
        invalidate();
    }

    public PointF phoneOffset;

    public List<Bitmap> bitmapCache;

    /**
     * Indexes pieceBitmaps, so loadPhotos must already have loaded that index, or List.get throws.
     */
    public void setMask(int bitmapId) {
        maskBitmap = pieceBitmaps.get(bitmapId);
        invalidate();
    }

    public void setFrameBackgrounds(Bitmap bitmap) {
        frameBackground = bitmap;
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    /**
     * Eight entries, matching the index 7 where loadPhotos stops.
     */
    public int[] drawableIds =
            {
                    R.drawable.longwoman,
                    R.drawable.longwoman,
                    R.drawable.longwoman,
                    R.drawable.longwoman,
                    R.drawable.longwoman,
                    R.drawable.longwoman,
                    R.drawable.longwoman,
                    R.drawable.longwoman
            };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            float x = event.getX();
            float y = event.getY();
            int action = event.getAction();
            // ACTION_MASK strips the pointer index, so ACTION_POINTER_UP from a second finger
            // matches too.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    lastPoint.x = event.getX();
                    lastPoint.y = event.getY();
                    boolean taken = handleTouchDown();
                    // An unclaimed down posts 2008 and then either tries the stickers or posts
                    // 2013 when there are none; a claimed down posts 2007.
                    if (!taken) {
                        EventBus.post(new BusEvent(2008));
                        if (hasStickers) {
                            selectSticker();
                        } else {
                            EventBus.post(new BusEvent(2013));
                        }
                        invalidate();
                    } else {
                        EventBus.post(new BusEvent(2007));
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchPoint.x = event.getX();
                    touchPoint.y = event.getY();
                    // Text and stickers both get the step from lastPoint to touchPoint. Example:
                    // (100,100) to (110,105) is a step of (10,5). lastPoint then advances, so each
                    // move applies only the new step.
                    moveTextItems(event);
                    moveSticker();
                    lastPoint.set(touchPoint);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // Resetting both modes hands later touches back to PuzzleView.
                    stickerMode = 0;
                    touchMode = 0;
                    for (TextLayer tl : textItems) {
                        if (tl.isEditing()) {
                            tl.setRotating(false);
                            tl.setMoving(false);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true keeps the view receiving the rest of the gesture even when no layer is
        // involved.
        if (stickerMode == 0 && touchMode == 0)
            super.onTouchEvent(event);
        return true;
    }

    /**
     * Checks stickers from the top down and stops at the first hit. A body hit selects that
     * sticker alone in mode 1. Handle 0 recycles and removes it, clearing hasStickers when none
     * remain. Handle 2 selects it in scale mode 2.
     */
    public void selectSticker() {
        for (int index = stickers.size() - 1; index >= 0; index--) {
            BitmapLayer bl = stickers.get(index);
            if (bl.containsPoint(lastPoint)) {
                stickerMode = 1;
                for (BitmapLayer b : stickers) {
                    if (bl == b)
                        continue;
                    b.setSelected(false);
                }
                bl.setSelected(true);
                break;
            } else {
                bl.setSelected(false);
                if (bl.hitTest(lastPoint, 0)) {
                    bl.recycle();
                    stickers.remove(index);
                    if (stickers.size() == 0) {
                        hasStickers = false;
                    }
                    stickerMode = 0;
                    break;
                } else if (bl.hitTest(lastPoint, 2)) {
                    for (BitmapLayer b : stickers) {
                        b.setSelected(false);
                    }
                    bl.setSelected(true);
                    stickerMode = 2;
                    break;
                }

            }
        }
    }

    public PointF getDefTranslate() {
        return defTranslate;
    }

    public int getType() {
        return type;
    }

    /**
     * Outside puzzle mode, decodes the loading drawable into the base, frame and overlay bitmaps
     * so that drawPhoneContent has non-null inputs.
     */
    public void setType(int type) {
        this.type = type;
        if (!isPuzzle) {
            baseBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.loading);
            frameBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.loading);
            overlayBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.loading);
        }
        invalidate();
    }

    /**
     * Tests the handles in fixed priority and takes the first match: 5 rotates (mode 4), 2 resizes
     * (mode 3), 3 selects the layer and posts 2005 with its text, and 0 removes the layer and
     * posts 2006.
     */
    public boolean onTextTouch(TextLayer tl, int index) {
        if (tl.hitTest(lastPoint, 5)) {
            touchMode = 4;
            tl.setRotating(true);
            return true;
        } else if (tl.hitTest(lastPoint, 2)) {
            touchMode = 3;
            return true;
        } else if (tl.hitTest(lastPoint, 3)) {
            tl.setSelected(true);
            EventBus.post(new BusEvent(2005, tl.getText()));
            return true;
        } else if (tl.hitTest(lastPoint, 0)) {
            textItems.remove(index);
            EventBus.post(new BusEvent(2006));
            return true;
        }
        return false;
    }

    /**
     * Stickers are deselected but text layers are only unfocused; their selected state is left as
     * is.
     */
    public void deselectAll() {
        for (BitmapLayer bl : stickers) {
            bl.setSelected(false);
        }
        for (TextLayer tl : textItems) {
            tl.setFocused(false);
        }
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new size feeds drawing, fitting and sticker creation; the draw filter and the
        // full-view frame rectangle are rebuilt to match it.
        viewSize = new Point(w, h);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        frameRect = new Rect(0, 0, getWidth(), getHeight());
    }

}
