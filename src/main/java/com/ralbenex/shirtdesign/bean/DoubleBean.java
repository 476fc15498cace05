/*
 * Stores one Double value as a TableModel row, optionally linked to a LitePalFilterRangeBean.
 */
package com.ralbenex.shirtdesign.bean;

import orm.TableModel;

public class DoubleBean extends TableModel {

    private Double doubleNum;

    private LitePalFilterRangeBean filterRangeBean;

    private int id;

    /**
     * This is the only constructor, so a value is required, and the primitive is boxed into
     * doubleNum. id stays 0 until setId is called.
     */
    public DoubleBean(double value) {
        doubleNum = value;
    }

    public Double getDoubleNum() {
        return doubleNum;
    }

    public LitePalFilterRangeBean getFilterRangeBean() {
        return filterRangeBean;
    }

    public int getId() {
        return id;
    }

    public void setDoubleNum(Double doubleNum) {
        this.doubleNum = doubleNum;
    }

    public void setFilterRangeBean(LitePalFilterRangeBean filterRangeBean) {
        this.filterRangeBean = filterRangeBean;
    }

    public void setId(int id) {
        this.id = id;
    }
}
