/*
 * Holds the settings of one drawable shape as plain fields: fill and selector colors, corner
 * radii, stroke, size, gradient parameters, a shape type and two on/off switches. Callers fill it
 * through setters or copy another instance with the copy constructor, then read it back through
 * getters. Nothing here draws anything or checks a value. The int constants form three value sets,
 * but no setter compares against them, so any int passed in is stored as given.
 */
package com.ralbenex.shirtdesign.bean;

public class GradientBean {
    /**
     * solidColor and the three selector colors start at the same nonzero value, whereas
     * strokeColor and the three gradient colors start at 0, so an unset fill and an unset gradient
     * color read back differently.
     */
    private int solidColor = 0x20000000;
    private int selectorPressedColor = 0x20000000;
    private int selectorDisableColor = 0x20000000;
    private int selectorNormalColor = 0x20000000;
    /**
     * cornersRadius and the four per-corner radii are stored independently. Nothing in this class
     * derives one from the others, so setting cornersRadius leaves the per-corner values
     * unchanged.
     */
    private float cornersRadius;
    private float cornersTopLeftRadius;
    private float cornersTopRightRadius;
    private float cornersBottomLeftRadius;
    private float cornersBottomRightRadius;
    /**
     * strokeWidth and the two size fields are ints while the dash width and gap are floats, so a
     * caller holding a float width has to convert it before calling setStrokeWidth or
     * setSizeWidth.
     */
    private int strokeWidth;
    private int strokeColor;
    private float strokeDashWidth;
    private float strokeDashGap;
    private int sizeWidth;
    private int sizeHeight;
    /**
     * All nine gradient fields default to 0. gradientOrientation and gradientType are plain ints
     * with no range check, so an out-of-set value is kept and returned unchanged.
     */
    private int gradientOrientation;
    private int gradientAngle;
    private int gradientCenterX;
    private int gradientCenterY;
    private int gradientGradientRadius;
    private int gradientStartColor;
    private int gradientCenterColor;
    private int gradientEndColor;
    private int gradientType;
    /**
     * gradientUseLevel and useSelector are public, so code can bypass their accessors. Both paths
     * read and write the same field, and the copy constructor picks up a change made either way.
     */
    public boolean gradientUseLevel;
    private int shapeType;

    /**
     * Four shape constants numbered 0 to 3. Their values overlap the gradient and orientation
     * constants below; for example OVAL and radial are both 1, so an int alone does not tell which
     * set it came from.
     */
    public static final int RECTANGLE = 0;
    public static final int OVAL = 1;
    public static final int LINE = 2;
    public static final int RING = 3;

    public static final int linear = 0;
    public static final int radial = 1;
    public static final int sweep = 2;

    /**
     * Eight orientation constants numbered 0 to 7 in the order listed; a value outside 0..7 can
     * still be stored through setGradientOrientation.
     */
    public static final int TOP_BOTTOM = 0;
    public static final int TR_BL = 1;
    public static final int RIGHT_LEFT = 2;
    public static final int BR_TL = 3;
    public static final int BOTTOM_TOP = 4;
    public static final int BL_TR = 5;
    public static final int LEFT_RIGHT = 6;
    public static final int TL_BR = 7;

    /**
     * Private and reached only through isUseShape/setUseShape, unlike the two public booleans.
     */
    private boolean isUseShape;

    public boolean useSelector;

    /**
     * Leaves every field at its declared default.
     */
    public GradientBean() {
    }

    /**
     * Builds an independent copy. Each of the 28 fields is a primitive, so after copying, a change
     * to either instance never shows in the other. A null argument returns at once, giving the
     * same state as the no-argument constructor.
     */
    public GradientBean(GradientBean bean) {
        if (bean == null) {
            return;
        }
        // Reads the field directly rather than through isUseShape; the result is the same because
        // that getter only returns it.
        setUseShape(bean.isUseShape);
        setSolidColor(bean.getSolidColor());
        setSelectorPressedColor(bean.getSelectorPressedColor());
        setSelectorDisableColor(bean.getSelectorDisableColor());
        setSelectorNormalColor(bean.getSelectorNormalColor());
        setCornersRadius(bean.getCornersRadius());
        setCornersTopLeftRadius(bean.getCornersTopLeftRadius());
        setCornersTopRightRadius(bean.getCornersTopRightRadius());
        setCornersBottomLeftRadius(bean.getCornersBottomLeftRadius());
        setCornersBottomRightRadius(bean.getCornersBottomRightRadius());
        setStrokeWidth(bean.getStrokeWidth());
        setStrokeColor(bean.getStrokeColor());
        setStrokeDashWidth(bean.getStrokeDashWidth());
        setStrokeDashGap(bean.getStrokeDashGap());
        setSizeWidth(bean.getSizeWidth());
        setSizeHeight(bean.getSizeHeight());
        setGradientOrientation(bean.getGradientOrientation());
        setGradientAngle(bean.getGradientAngle());
        setGradientCenterX(bean.getGradientCenterX());
        setGradientCenterY(bean.getGradientCenterY());
        setGradientGradientRadius(bean.getGradientGradientRadius());
        setGradientStartColor(bean.getGradientStartColor());
        setGradientCenterColor(bean.getGradientCenterColor());
        setGradientEndColor(bean.getGradientEndColor());
        setGradientType(bean.getGradientType());
        setGradientUseLevel(bean.isGradientUseLevel());
        setShapeType(bean.getShapeType());
        setUseSelector(bean.isUseSelector());
    }

    public float getCornersBottomLeftRadius() {
        return cornersBottomLeftRadius;
    }

    public float getCornersBottomRightRadius() {
        return cornersBottomRightRadius;
    }

    public float getCornersRadius() {
        return cornersRadius;
    }

    public float getCornersTopLeftRadius() {
        return cornersTopLeftRadius;
    }

    public float getCornersTopRightRadius() {
        return cornersTopRightRadius;
    }

    public int getGradientAngle() {
        return gradientAngle;
    }

    public int getGradientCenterColor() {
        return gradientCenterColor;
    }

    public int getGradientCenterX() {
        return gradientCenterX;
    }

    public int getGradientCenterY() {
        return gradientCenterY;
    }

    public int getGradientEndColor() {
        return gradientEndColor;
    }

    public int getGradientGradientRadius() {
        return gradientGradientRadius;
    }

    public int getGradientOrientation() {
        return gradientOrientation;
    }

    public int getGradientStartColor() {
        return gradientStartColor;
    }

    public int getGradientType() {
        return gradientType;
    }

    public int getSelectorDisableColor() {
        return selectorDisableColor;
    }

    public int getSelectorNormalColor() {
        return selectorNormalColor;
    }

    public int getSelectorPressedColor() {
        return selectorPressedColor;
    }

    public int getShapeType() {
        return shapeType;
    }

    public int getSizeHeight() {
        return sizeHeight;
    }

    public int getSizeWidth() {
        return sizeWidth;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeDashGap() {
        return strokeDashGap;
    }

    public float getStrokeDashWidth() {
        return strokeDashWidth;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isGradientUseLevel() {
        return gradientUseLevel;
    }

    public boolean isUseSelector() {
        return useSelector;
    }

    public boolean isUseShape() {
        return isUseShape;
    }

    public void setCornersBottomLeftRadius(float cornersBottomLeftRadius) {
        this.cornersBottomLeftRadius = cornersBottomLeftRadius;
    }

    public void setCornersBottomRightRadius(float cornersBottomRightRadius) {
        this.cornersBottomRightRadius = cornersBottomRightRadius;
    }

    public void setCornersRadius(float cornersRadius) {
        this.cornersRadius = cornersRadius;
    }

    public void setCornersTopLeftRadius(float cornersTopLeftRadius) {
        this.cornersTopLeftRadius = cornersTopLeftRadius;
    }

    public void setCornersTopRightRadius(float cornersTopRightRadius) {
        this.cornersTopRightRadius = cornersTopRightRadius;
    }

    public void setGradientAngle(int gradientAngle) {
        this.gradientAngle = gradientAngle;
    }

    public void setGradientCenterColor(int gradientCenterColor) {
        this.gradientCenterColor = gradientCenterColor;
    }

    public void setGradientCenterX(int gradientCenterX) {
        this.gradientCenterX = gradientCenterX;
    }

    public void setGradientCenterY(int gradientCenterY) {
        this.gradientCenterY = gradientCenterY;
    }

    public void setGradientEndColor(int gradientEndColor) {
        this.gradientEndColor = gradientEndColor;
    }

    public void setGradientGradientRadius(int gradientGradientRadius) {
        this.gradientGradientRadius = gradientGradientRadius;
    }

    public void setGradientOrientation(int gradientOrientation) {
        this.gradientOrientation = gradientOrientation;
    }

    public void setGradientStartColor(int gradientStartColor) {
        this.gradientStartColor = gradientStartColor;
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    public void setGradientUseLevel(boolean gradientUseLevel) {
        this.gradientUseLevel = gradientUseLevel;
    }

    public void setSelectorDisableColor(int selectorDisableColor) {
        this.selectorDisableColor = selectorDisableColor;
    }

    public void setSelectorNormalColor(int selectorNormalColor) {
        this.selectorNormalColor = selectorNormalColor;
    }

    public void setSelectorPressedColor(int selectorPressedColor) {
        this.selectorPressedColor = selectorPressedColor;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public void setSizeHeight(int sizeHeight) {
        this.sizeHeight = sizeHeight;
    }

    public void setSizeWidth(int sizeWidth) {
        this.sizeWidth = sizeWidth;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeDashGap(float strokeDashGap) {
        this.strokeDashGap = strokeDashGap;
    }

    public void setStrokeDashWidth(float strokeDashWidth) {
        this.strokeDashWidth = strokeDashWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setUseSelector(boolean useSelector) {
        this.useSelector = useSelector;
    }

    public void setUseShape(boolean useShape) {
        isUseShape = useShape;
    }
}
