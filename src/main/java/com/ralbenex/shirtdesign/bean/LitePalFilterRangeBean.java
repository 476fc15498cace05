/*
 * Range entry for a filter, persisted through LitePal. It stores its numbers as a list of
 * DoubleBean objects, and getRange and setRange convert them to and from List<Double>. filterBean
 * points back to the owning filter record.
 */
package com.ralbenex.shirtdesign.bean;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

public class LitePalFilterRangeBean extends LitePalSupport {
    private int id;
    private String name;
    private String nameEn;
    private boolean isRange;
    private String valType;
    /**
     * Kept as is until setNumFormat replaces it; nothing in this class formats with it.
     */
    private String numFormat = "0.00";
    private List<DoubleBean> doubleBeans;
    private LitePalFilterBean filterBean;

    public List<DoubleBean> getDoubleBeans() {
        return doubleBeans;
    }

    public LitePalFilterBean getFilterBean() {
        return filterBean;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNumFormat() {
        return numFormat;
    }

    /**
     * Returns a fresh list on each call, so editing it leaves doubleBeans unchanged. For example,
     * DoubleBeans holding 1.5 and 3.0 give [1.5, 3.0]. A null doubleBeans gives null.
     */
    public List<Double> getRange() {
        if (doubleBeans == null) {
            return null;
        }
        List<Double> doubleList = new ArrayList<>(doubleBeans.size());
        for (DoubleBean bean : doubleBeans) {
            doubleList.add(bean.getDoubleNum());
        }
        return doubleList;
    }

    public String getValType() {
        return valType;
    }

    public boolean isRange() {
        return isRange;
    }

    public void setDoubleBeans(List<DoubleBean> doubleBeans) {
        this.doubleBeans = doubleBeans;
    }

    public void setFilterBean(LitePalFilterBean filterBean) {
        this.filterBean = filterBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNumFormat(String numFormat) {
        this.numFormat = numFormat;
    }

    /**
     * Rebuilds doubleBeans from scratch, dropping earlier entries. Each element must be non-null,
     * because unboxing a null Double throws NullPointerException. setRange(null) resolves to this
     * overload because the boolean one cannot take null, and it clears doubleBeans.
     */
    public void setRange(List<Double> range) {
        if (range == null) {
            this.doubleBeans = null;
            return;
        }

        doubleBeans = new ArrayList<>(range.size());
        for (Double aDouble : range) {
            doubleBeans.add(new DoubleBean(aDouble.doubleValue()));
        }
    }

    /**
     * Overload that sets only the isRange flag and leaves the stored numbers alone.
     */
    public void setRange(boolean isRange) {
        this.isRange = isRange;
    }

    public void setValType(String valType) {
        this.valType = valType;
    }

    /**
     * Leaves out id and filterBean. The owning filter's toString prints this bean, so printing
     * filterBean here would recurse between the two.
     */
    @Override
    public String toString() {
        return "FilterRangeBean{" +
                "name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", isRange=" + isRange +
                ", valType='" + valType + '\'' +
                ", numFormat='" + numFormat + '\'' +
                ", range=" + doubleBeans +
                '}';
    }
}
