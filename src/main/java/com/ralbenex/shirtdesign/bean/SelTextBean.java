/*
 * Describes how a selectable text item should look in each state: a title resource, separate
 * source and selected drawables for each of the four sides, background ids, drawable size and four
 * tint values. Most setters return this, so a bean can be built in one chained expression. setBean
 * merges a second bean into this one and skips values it treats as not given. getGradientBean
 * hands out a lazily created GradientBean that the merge and toString both leave alone.
 */
package com.ralbenex.shirtdesign.bean;

public class SelTextBean {
    private int titleRes;
    private int srcDrawLeftResId;
    private int selectDrawLeftResId;
    private int srcDrawTopResId;
    private int selectDrawTopResId;
    private int srcDrawBottomResId;
    private int selectDrawBottomResId;
    private int srcDrawRightResId;
    private int selectDrawRightResId;
    private int backgroudResId;
    private int selectBackgroudResId;
    /**
     * Both sizes start at -1; setBean treats -1 and 0 as not given, so neither can overwrite a
     * size that is already set.
     */
    private int drawableWidth = -1;
    private int drawableHeight = -1;
    /**
     * All four tints start at 0, the only value setBean skips for tints; unlike ids and sizes, a
     * tint of -1 is copied.
     */
    private int srcDTint = 0;
    private int selectDTint = 0;
    private int srcTTint = 0;
    private int selectTTint = 0;


    /**
     * Starts true; setBean copies this flag with no check, so merging a bean that holds false
     * turns it off here.
     */
    private boolean isUpdateState = true;

    /**
     * Created on first access by getGradientBean; setBean and toString do not touch it.
     */
    private GradientBean gradientBean;

    public SelTextBean() {
    }

    /**
     * Builds a new array of eight ids: indexes 0-3 hold the source left, top, right and bottom
     * ids, and indexes 4-7 hold the selected ids in the same order. This left-top-right-bottom
     * order differs from the order the fields are declared in, so callers that index into the
     * array must follow it. Any side that was never set is 0.
     */
    public int[] getDrawableResIds() {
        return new int[]{
                srcDrawLeftResId,
                srcDrawTopResId,
                srcDrawRightResId,
                srcDrawBottomResId,
                selectDrawLeftResId,
                selectDrawTopResId,
                selectDrawRightResId,
                selectDrawBottomResId
        };
    }

    /**
     * Sets only the title; drawable and background ids stay 0, sizes stay -1 and tints stay 0.
     */
    public SelTextBean(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getSelectDTint() {
        return selectDTint;
    }

    public int getSelectTTint() {
        return selectTTint;
    }

    public int getSrcDTint() {
        return srcDTint;
    }

    public int getSrcTTint() {
        return srcTTint;
    }

    public boolean isUpdateState() {
        return isUpdateState;
    }

    /**
     * Creates and stores an empty GradientBean on the first call, so this never returns null.
     * Later calls return the same instance until setGradientBean replaces it.
     */
    public GradientBean getGradientBean() {
        if (gradientBean == null) {
            gradientBean = new GradientBean();
        }
        return gradientBean;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * SelTextBean(title).setSrcDTint(a).setSelectDTint(b).
     */
    public SelTextBean setSelectDTint(int selectDTint) {
        this.selectDTint = selectDTint;
        return this;
    }

    public SelTextBean setSelectTTint(int selectTTint) {
        this.selectTTint = selectTTint;
        return this;
    }

    public SelTextBean setSrcDTint(int srcDTint) {
        this.srcDTint = srcDTint;
        return this;
    }

    public SelTextBean setSrcTTint(int srcTTint) {
        this.srcTTint = srcTTint;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit in the middle of a chain.
     * Passing null makes the next getGradientBean call create a fresh empty bean.
     */
    public void setGradientBean(GradientBean gradientBean) {
        this.gradientBean = gradientBean;
    }

    public SelTextBean setUpdateState(boolean updateState) {
        isUpdateState = updateState;
        return this;
    }

    /**
     * Prints every int field but leaves out isUpdateState and gradientBean.
     */
    @Override
    public String toString() {
        return "SelTextBean{" +
                "titleRes=" + titleRes +
                ", srcDrawLeftResId=" + srcDrawLeftResId +
                ", selectDrawLeftResId=" + selectDrawLeftResId +
                ", srcDrawTopResId=" + srcDrawTopResId +
                ", selectDrawTopResId=" + selectDrawTopResId +
                ", srcDrawBottomResId=" + srcDrawBottomResId +
                ", selectDrawBottomResId=" + selectDrawBottomResId +
                ", srcDrawRightResId=" + srcDrawRightResId +
                ", selectDrawRightResId=" + selectDrawRightResId +
                ", backgroudResId=" + backgroudResId +
                ", selectBackgroudResId=" + selectBackgroudResId +
                ", drawableWidth=" + drawableWidth +
                ", drawableHeight=" + drawableHeight +
                ", srcDTint=" + srcDTint +
                ", selectDTint=" + selectDTint +
                ", srcTTint=" + srcTTint +
                ", selectTTint=" + selectTTint +
                '}';
    }

    public int getBackgroudResId() {
        return backgroudResId;
    }

    public int getDrawableHeight() {
        return drawableHeight;
    }

    public int getDrawableWidth() {
        return drawableWidth;
    }

    public int getSelectBackgroudResId() {
        return selectBackgroudResId;
    }

    public int getSelectDrawBottomResId() {
        return selectDrawBottomResId;
    }

    public int getSelectDrawLeftResId() {
        return selectDrawLeftResId;
    }

    public int getSelectDrawRightResId() {
        return selectDrawRightResId;
    }

    public int getSelectDrawTopResId() {
        return selectDrawTopResId;
    }

    public int getSrcDrawBottomResId() {
        return srcDrawBottomResId;
    }

    public int getSrcDrawLeftResId() {
        return srcDrawLeftResId;
    }

    public int getSrcDrawRightResId() {
        return srcDrawRightResId;
    }

    public int getSrcDrawTopResId() {
        return srcDrawTopResId;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public SelTextBean setBackgroudResId(int backgroudResId) {
        this.backgroudResId = backgroudResId;
        return this;
    }

    public SelTextBean setDrawableHeight(int drawableHeight) {
        this.drawableHeight = drawableHeight;
        return this;
    }

    public SelTextBean setDrawableWidth(int drawableWidth) {
        this.drawableWidth = drawableWidth;
        return this;
    }

    public SelTextBean setSelectBackgroudResId(int selectBackgroudResId) {
        this.selectBackgroudResId = selectBackgroudResId;
        return this;
    }

    public SelTextBean setSelectDrawBottomResId(int selectDrawBottomResId) {
        this.selectDrawBottomResId = selectDrawBottomResId;
        return this;
    }

    public SelTextBean setSelectDrawLeftResId(int selectDrawLeftResId) {
        this.selectDrawLeftResId = selectDrawLeftResId;
        return this;
    }

    public SelTextBean setSelectDrawRightResId(int selectDrawRightResId) {
        this.selectDrawRightResId = selectDrawRightResId;
        return this;
    }

    public SelTextBean setSelectDrawTopResId(int selectDrawTopResId) {
        this.selectDrawTopResId = selectDrawTopResId;
        return this;
    }

    public SelTextBean setSrcDrawBottomResId(int srcDrawBottomResId) {
        this.srcDrawBottomResId = srcDrawBottomResId;
        return this;
    }

    public SelTextBean setSrcDrawLeftResId(int srcDrawLeftResId) {
        this.srcDrawLeftResId = srcDrawLeftResId;
        return this;
    }

    public SelTextBean setSrcDrawRightResId(int srcDrawRightResId) {
        this.srcDrawRightResId = srcDrawRightResId;
        return this;
    }

    public SelTextBean setSrcDrawTopResId(int srcDrawTopResId) {
        this.srcDrawTopResId = srcDrawTopResId;
        return this;
    }

    public SelTextBean setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    /**
     * Merges the given bean into this one field by field and returns this. Title, ids and sizes
     * are copied only when they are neither 0 nor -1, so those two values mean keep the current
     * value. For example, with this drawableWidth at 48, a source width of -1 or 0 leaves 48,
     * while a source width of 32 gives 32. The argument must not be null, because its getters are
     * called at once. gradientBean is not merged.
     */
    public SelTextBean setBean(SelTextBean bean) {
        if (bean.getTitleRes() != 0 && bean.getTitleRes() != -1) {
            setTitleRes(bean.getTitleRes());
        }

        if (bean.getSrcDrawLeftResId() != 0 && bean.getSrcDrawLeftResId() != -1) {
            setSrcDrawLeftResId(bean.getSrcDrawLeftResId());
        }

        if (bean.getSelectDrawLeftResId() != 0 && bean.getSelectDrawLeftResId() != -1) {
            setSelectDrawLeftResId(bean.getSelectDrawLeftResId());
        }

        if (bean.getSrcDrawTopResId() != 0 && bean.getSrcDrawTopResId() != -1) {
            setSrcDrawTopResId(bean.getSrcDrawTopResId());
        }

        if (bean.getSelectDrawTopResId() != 0 && bean.getSelectDrawTopResId() != -1) {
            setSelectDrawTopResId(bean.getSelectDrawTopResId());
        }

        if (bean.getSrcDrawBottomResId() != 0 && bean.getSrcDrawBottomResId() != -1) {
            setSrcDrawBottomResId(bean.getSrcDrawBottomResId());
        }

        if (bean.getSelectDrawBottomResId() != 0 && bean.getSelectDrawBottomResId() != -1) {
            setSelectDrawBottomResId(bean.getSelectDrawBottomResId());
        }

        if (bean.getSrcDrawRightResId() != 0 && bean.getSrcDrawRightResId() != -1) {
            setSrcDrawRightResId(bean.getSrcDrawRightResId());
        }

        if (bean.getSelectDrawRightResId() != 0 && bean.getSelectDrawRightResId() != -1) {
            setSelectDrawRightResId(bean.getSelectDrawRightResId());
        }

        if (bean.getBackgroudResId() != 0 && bean.getBackgroudResId() != -1) {
            setBackgroudResId(bean.getBackgroudResId());
        }

        if (bean.getSelectBackgroudResId() != 0 && bean.getSelectBackgroudResId() != -1) {
            setSelectBackgroudResId(bean.getSelectBackgroudResId());
        }

        if (bean.getDrawableWidth() != 0 && bean.getDrawableWidth() != -1) {
            setDrawableWidth(bean.getDrawableWidth());
        }

        if (bean.getDrawableHeight() != 0 && bean.getDrawableHeight() != -1) {
            setDrawableHeight(bean.getDrawableHeight());
        }

        // Tints use only 0 as not given, so a source tint of -1 does overwrite the value here.
        if (bean.getSrcDTint() != 0) {
            setSrcDTint(bean.getSrcDTint());
        }

        if (bean.getSelectDTint() != 0) {
            setSelectDTint(bean.getSelectDTint());
        }

        if (bean.getSrcTTint() != 0) {
            setSrcTTint(bean.getSrcTTint());
        }

        if (bean.getSelectTTint() != 0) {
            setSelectTTint(bean.getSelectTTint());
        }

        // Copied without any check, so the source's flag always wins, even when it is just the
        // default true.
        setUpdateState(bean.isUpdateState());

        return this;
    }
}
