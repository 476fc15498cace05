/*
 * Describes one font as a TableModel row: a name, a language flag, two image references, a file
 * reference and a storage-kind code. A loaded Typeface is kept outside the table. Setters return
 * this so calls can be chained.
 */
package com.ralbenex.shirtdesign.bean;

import orm.TableModel;

import android.graphics.Typeface;

import annotation.ColumnOption;

public class FontBean extends TableModel implements Cloneable {
    private String name;
    private boolean isEn;

    private String image;

    private String image1;

    private String file;

    /**
     * @see FontsBean.FontSaveType
     */
    private int fontSaveType;

    /**
     * Marked ignore, so the loaded typeface lives only in memory and is not stored as a column.
     */
    @ColumnOption(ignore = true)
    private Typeface typeface;

    public String getFile() {
        return file;
    }

    public int getFontSaveType() {
        return fontSaveType;
    }

    public String getImage() {
        return image;
    }

    public String getImage1() {
        return image1;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isEn() {
        return isEn;
    }

    public FontBean setEn(boolean en) {
        isEn = en;
        return this;
    }

    public FontBean setFile(String file) {
        this.file = file;
        return this;
    }

    public FontBean setFontSaveType(int fontSaveType) {
        this.fontSaveType = fontSaveType;
        return this;
    }

    public FontBean setImage(String image) {
        this.image = image;
        return this;
    }

    public FontBean setImage1(String image1) {
        this.image1 = image1;
        return this;
    }

    public FontBean setName(String name) {
        this.name = name;
        return this;
    }

    public FontBean setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /**
     * super.clone copies the fields, and when a Typeface is loaded the copy is given the same
     * reference, so the original and the copy share one Typeface object.
     */
    @Override
    public FontBean clone() throws CloneNotSupportedException {
        FontBean o = (FontBean) super.clone();
        if (typeface != null) {
            o.setTypeface(typeface);
        }
        return o;
    }
}
