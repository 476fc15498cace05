/*
 * Holds one detected face: an optional face rectangle plus left and right eye positions, from
 * which the eye midpoint, eye distance and eye angle are derived. Each eye has two forms: a Point
 * field and a pair of int coordinate fields, and the Point getters fall back to the ints when the
 * Point is unset. The copy constructors deep-copy eyes, source size and rectangle through
 * setFaceBean and then optionally pass the eyes through PointMath scaling. getFaceDetectionBmp
 * renders the eyes and rectangle for inspection. The Parcel constructor and writeToParcel must
 * keep one shared field order.
 */
package com.ralbenex.shirtdesign.utility.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import graphics.CanvasPool;

/**
 * @功能描述 : 人脸检测 Bean
 */
public class FaceBean implements Parcelable {

    private Rect mRect = null;// 人脸区域
    private Point leftEyePoint = null;// 左眼
    private Point mCenterPoint = null;
    private Point rightEyePoint = null;// 右眼
    /**
     * Cached result of the last getmEyeInstance call; isEmpty reads this field directly rather
     * than recomputing it.
     */
    private int mEyeInstance = 0;   // 两眼距离
    private int mEyeDegress = 0;     // 两眼角度
    private boolean haveDetectionResult = false;

    private Point viewWH;
    private Point srcWH;
    private int id;
    private int sex;
    private int leftEyePointX;
    private int leftEyePointY;
    private int rightEyePointX;
    private int rightEyePointY;

    public FaceBean() {
        super();
    }

    /**
     * The rectangle is multiplied per edge, e.g. (10,20,30,40) with multiple 2 becomes
     * (20,40,60,80); viewWH is shared by reference, not copied.
     */
    public FaceBean(FaceBean faceBeanIn, int multiple) {
        super();
        if (faceBeanIn != null) {
            setFaceBean(faceBeanIn);
            // Eyes were already deep-copied by setFaceBean, so scaling here does not touch the
            // source bean's Points.
            setLeftEyePoint(PointMath.scale((getLeftEyePoint()), multiple));
            setRightEyePoint(PointMath.scale((getRightEyePoint()), multiple));
            setHaveDetectionResult(faceBeanIn.isHaveDetectionResult());
            setViewWH(faceBeanIn.getViewWH());
            if (faceBeanIn.getmRect() != null) {
                Rect ModifyRect = new Rect();
                ModifyRect.left = (faceBeanIn.getmRect().left * multiple);
                ModifyRect.top = (faceBeanIn.getmRect().top * multiple);
                ModifyRect.right = (faceBeanIn.getmRect().right * multiple);
                ModifyRect.bottom = (faceBeanIn.getmRect().bottom * multiple);
                setmRect(ModifyRect);
            }
        }
    }

    public FaceBean(int id, int sex, int leftEyePointX, int leftEyePointY, int rightEyePointX, int rightEyePointY) {
        super();
        this.id = id;
        this.sex = sex;
        this.leftEyePointX = leftEyePointX;
        this.leftEyePointY = leftEyePointY;
        this.rightEyePointX = rightEyePointX;
        this.rightEyePointY = rightEyePointY;
    }

    /**
     * Unlike the int-multiple constructor, the rectangle and viewWH are copied unscaled and only
     * the eyes are scaled per axis.
     */
    public FaceBean(FaceBean faceBean, float multipleCol, float multipleRow) {
        super();
        if (faceBean != null) {
            setFaceBean(faceBean);
            if (getLeftEyePoint() != null) {
                setLeftEyePoint(PointMath.scaleXY((getLeftEyePoint()), multipleCol, multipleRow));
                setRightEyePoint(PointMath.scaleXY((getRightEyePoint()), multipleCol, multipleRow));
            }
            setHaveDetectionResult(faceBean.isHaveDetectionResult());
        }
    }

    /**
     * Same copying as setFaceBean; viewWH, id, sex and the int eye fields stay at their defaults.
     */
    public FaceBean(FaceBean faceBean) {
        super();
        if (faceBean != null) {
            leftEyePoint = new Point(faceBean.getLeftEyePoint().x, faceBean.getLeftEyePoint().y);
            rightEyePoint = new Point(faceBean.getRightEyePoint().x, faceBean.getRightEyePoint().y);
            setHaveDetectionResult(faceBean.isHaveDetectionResult());
            if (faceBean.getSrcWH() != null) {
                srcWH = new Point(faceBean.getSrcWH().x, faceBean.getSrcWH().y);
            }
            if (faceBean.getmRect() != null) {
                mRect = new Rect(faceBean.getmRect());
            }

        }
    }

    public FaceBean(Rect rect) {
        super();
        this.mRect = rect;
    }

    public FaceBean(Point leftPoint, Point rightPoint) {
        super();
        this.leftEyePoint = leftPoint;
        this.rightEyePoint = rightPoint;
    }

    public FaceBean(Rect rect, Point leftPoint, Point rightPoint) {
        super();
        this.mRect = rect;
        this.leftEyePoint = leftPoint;
        this.rightEyePoint = rightPoint;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any reordering on either side
     * corrupts every later field.
     */
    public FaceBean(Parcel in) {
        mRect = in.readParcelable(Rect.class.getClassLoader());
        leftEyePoint = in.readParcelable(Point.class.getClassLoader());
        mCenterPoint = in.readParcelable(Point.class.getClassLoader());
        rightEyePoint = in.readParcelable(Point.class.getClassLoader());
        mEyeInstance = in.readInt();
        mEyeDegress = in.readInt();
        srcWH = in.readParcelable(Point.class.getClassLoader());
        viewWH = in.readParcelable(Point.class.getClassLoader());
        // The boolean travels as a byte, 1 for true and 0 for false.
        haveDetectionResult = in.readByte() != 0;
        id = in.readInt();
        sex = in.readInt();
        leftEyePointX = in.readInt();
        leftEyePointY = in.readInt();
        rightEyePointX = in.readInt();
        rightEyePointY = in.readInt();
    }

    public static final Creator<FaceBean> CREATOR = new Creator<FaceBean>() {
        @Override
        public FaceBean createFromParcel(Parcel in) {
            return new FaceBean(in);
        }

        @Override
        public FaceBean[] newArray(int size) {
            return new FaceBean[size];
        }
    };

    public Point getViewWH() {
        return viewWH;
    }

    public void setViewWH(Point viewWH) {
        this.viewWH = viewWH;
    }

    public Point getSrcWH() {
        return srcWH;
    }

    public void setSrcWH(Point srcWH) {
        this.srcWH = srcWH;
    }

    public int getId() {
        return id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLeftEyePointX() {
        return leftEyePointX;
    }

    public int getLeftEyePointY() {
        return leftEyePointY;
    }

    public Point getLeftEyePoint() {
        // When no Point is set, a new Point is built from the int fields on every call, so
        // changing the returned object does not change this bean.
        if (leftEyePoint == null) {
            return new Point(leftEyePointX, leftEyePointY);
        }
        return leftEyePoint;
    }

    public int getRightEyePointX() {
        return rightEyePointX;
    }

    public int getRightEyePointY() {
        return rightEyePointY;
    }

    public Point getRightEyePoint() {
        if (rightEyePoint == null) {
            return new Point(rightEyePointX, rightEyePointY);
        }
        return rightEyePoint;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeftEyePointX(int leftEyePointX) {
        this.leftEyePointX = leftEyePointX;
    }

    public void setLeftEyePointY(int leftEyePointY) {
        this.leftEyePointY = leftEyePointY;
    }

    public void setLeftEyePoint(Point leftPoint) {
        this.leftEyePoint = leftPoint;
    }

    public void setRightEyePointX(int rightEyePointX) {
        this.rightEyePointX = rightEyePointX;
    }

    public void setRightEyePointY(int rightEyePointY) {
        this.rightEyePointY = rightEyePointY;
    }

    public void setRightEyePoint(Point rightPoint) {
        this.rightEyePoint = rightPoint;
    }


    /**
     * The midpoint is an integer average, truncating toward zero, e.g. eyes (10,20) and (15,21)
     * give (12,20). The same Point object is reused and updated on each call, so earlier callers
     * see later values.
     */
    public Point getmCenterPoint() {
        if (mCenterPoint == null) {
            mCenterPoint = new Point();
        }
        // The eye getters never return null, so this recomputation runs on every call.
        if (getLeftEyePoint() != null && getRightEyePoint() != null) {
            mCenterPoint.x = (getLeftEyePoint().x + getRightEyePoint().x) / 2;
            mCenterPoint.y = (getLeftEyePoint().y + getRightEyePoint().y) / 2;
        }
        return mCenterPoint;
    }

    public int getmEyeDegress() {
        if (getLeftEyePoint() != null && getRightEyePoint() != null) {
            // Recomputed on each call and also stored, so writeToParcel and isEmpty later see the
            // latest value.
            mEyeDegress = PointMath.angle(getLeftEyePoint(), getRightEyePoint());
        }
        return mEyeDegress;
    }

    public int getmEyeInstance() {
        if (getLeftEyePoint() != null && getRightEyePoint() != null) {
            mEyeInstance = PointMath.distance(getRightEyePoint(), getLeftEyePoint());
        }
        return mEyeInstance;
    }

    public Rect getmRect() {
        return mRect;
    }

    public void setmRect(Rect mRect) {
        this.mRect = mRect;
    }

    public void setmLeftPoint(float mLeftX, float mLeftY) {
        // Coordinates are rounded with Math.round, e.g. 12.5 becomes 13 and -12.5 becomes -12.
        leftEyePoint = new Point(Math.round(mLeftX), Math.round(mLeftY));
    }

    public void setmRightPoint(float mRightX, float mRightY) {
        rightEyePoint = new Point(Math.round(mRightX), Math.round(mRightY));
    }

    public boolean isHaveDetectionResult() {
        return haveDetectionResult;
    }

    public boolean isEmpty() {
        // Because mEyeInstance is only refreshed by getmEyeInstance (or restored from a Parcel), a
        // fresh bean reports empty until that getter runs. A coordinate of exactly 0 on either eye
        // also counts as empty.
        return (mEyeInstance == 0 || getLeftEyePoint().x == 0 || getLeftEyePoint().y == 0 || getRightEyePoint().x == 0 || getRightEyePoint().y == 0);
    }

    public void setHaveDetectionResult(boolean haveDetectionResult) {
        this.haveDetectionResult = haveDetectionResult;
    }

    /**
     * 获取人脸近似矩形区域
     */
    public Bitmap getFaceDetectionBmp(Bitmap bitmap) {
        // Draws onto a new ARGB_8888 copy of the same size, leaving the input bitmap unchanged.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The pooled canvas is returned below; it must not be kept or used after release.
        Canvas canvas = CanvasPool.acquire();
        canvas.setBitmap(newBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(10);
        // Eyes are drawn while the paint still has its default fill style, as dots sized by the
        // stroke width of 10; the style switches to STROKE afterwards so the rectangle is drawn as
        // an outline only.
        canvas.drawPoint(getLeftEyePoint().x, getLeftEyePoint().y, paint);
        canvas.drawPoint(getRightEyePoint().x, getRightEyePoint().y, paint);
        paint.setStyle(Paint.Style.STROKE);
        if (mRect != null) {
            canvas.drawRect(mRect, paint);
        }
        CanvasPool.release(canvas);
        return newBitmap;
    }

    /**
     * Deep-copies eyes, srcWH and rectangle so later edits to either bean stay separate; a null
     * srcWH or rectangle in the source leaves this bean's current value in place. viewWH, id, sex
     * and the int eye fields are not touched.
     */
    public void setFaceBean(FaceBean faceBean) {
        if (faceBean != null) {
            leftEyePoint = new Point(faceBean.getLeftEyePoint().x, faceBean.getLeftEyePoint().y);
            rightEyePoint = new Point(faceBean.getRightEyePoint().x, faceBean.getRightEyePoint().y);
            setHaveDetectionResult(faceBean.isHaveDetectionResult());
            if (faceBean.getSrcWH() != null) {
                srcWH = new Point(faceBean.getSrcWH().x, faceBean.getSrcWH().y);
            }
            if (faceBean.getmRect() != null) {
                mRect = new Rect(faceBean.getmRect());
            }
        }
    }

    @Override
    public String toString() {
        // Calling this also refreshes the cached eye distance and angle fields through their
        // getters.
        return "FaceBean{" +
                ", leftEyePoint=" + getLeftEyePoint() +
                ", rightEyePoint=" + getRightEyePoint() +
                ", mEyeInstance=" + getmEyeInstance() +
                ", mEyeDegress=" + getmEyeDegress() +
                "mRect=" + getmRect() +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getmRect(), flags);
        // Writing through the getter means an eye stored only as ints comes back as a Point field
        // after unparceling.
        dest.writeParcelable(getLeftEyePoint(), flags);
        // Midpoint, distance and angle are written as freshly computed values, not as whatever was
        // cached before.
        dest.writeParcelable(getmCenterPoint(), flags);
        dest.writeParcelable(getRightEyePoint(), flags);
        dest.writeInt(getmEyeInstance());
        dest.writeInt(getmEyeDegress());
        dest.writeParcelable(getSrcWH(), flags);
        dest.writeParcelable(getViewWH(), flags);
        dest.writeByte((byte) (haveDetectionResult ? 1 : 0));
        dest.writeInt(id);
        dest.writeInt(sex);
        dest.writeInt(leftEyePointX);
        dest.writeInt(leftEyePointY);
        dest.writeInt(rightEyePointX);
        dest.writeInt(rightEyePointY);
    }
}
