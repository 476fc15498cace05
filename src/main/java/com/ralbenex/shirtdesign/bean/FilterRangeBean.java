/*
 * Adds an in-memory range list on top of the stored range bean. setRange writes both lists and
 * getRange prefers the local one.
 */
package com.ralbenex.shirtdesign.bean;

import java.util.List;

public class FilterRangeBean extends LitePalFilterRangeBean {

    private List<Double> range;

    @Override
    public List<Double> getRange() {
        // Falls back to the parent's value when no range has been set through this class's
        // setRange.
        if (range != null) {
            return range;
        }
        return super.getRange();
    }

    @Override
    public void setRange(List<Double> range) {
        super.setRange(range);
        this.range = range;
    }


    @Override
    public String toString() {
        return "FilterRangeBean{" +
                "name='" + getName() + '\'' +
                ", nameEn='" + getNameEn() + '\'' +
                ", isRange=" + isRange() +
                ", valType='" + getValType() + '\'' +
                ", numFormat='" + getNumFormat() + '\'' +
                ", range=" + range +
                '}';
    }
}
