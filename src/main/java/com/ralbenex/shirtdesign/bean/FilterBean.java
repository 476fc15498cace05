/*
 * Extends the stored filter description with a list of adjustable ranges and a live ImageFilter.
 * clone gives each copy a filter that the factory builds from the copy's own fields.
 */
package com.ralbenex.shirtdesign.bean;

import java.util.List;

import filter.GpuFilterFactory;

import imagefilter.ImageFilter;

public class FilterBean extends LitePalFilterBean implements Cloneable {
    private List<FilterRangeBean> filterRange;
    /**
     * Runtime filter object, set either by a caller or by clone.
     */
    private ImageFilter gpuImageFilter;



    public List<FilterRangeBean> getFilterRange() {
        return filterRange;
    }

    public ImageFilter getGpuImageFilter() {
        return gpuImageFilter;
    }

    public void setFilterRange(List<FilterRangeBean> filterRange) {
        this.filterRange = filterRange;
    }

    public void setGpuImageFilter(ImageFilter gpuImageFilter) {
        this.gpuImageFilter = gpuImageFilter;
    }

    @Override
    public String toString() {
        return "FilterBean{" +
                "type=" + getType() +
                ", name='" + getName() + '\'' +
                ", nameEn='" + getNameEn() + '\'' +
                ", filterClass='" + getFilterClass() + '\'' +
                ", filterRange=" + getFilterRange() +
                '}';
    }


    public FilterBean() {
    }

    public FilterBean(String name, String nameEn, String filterClass) {
        super(name, nameEn, filterClass);
    }

    /**
     * After super.clone, the copy's filter is replaced with one that GpuFilterFactory builds from
     * the copy, so the copy does not keep the original's filter reference. filterRange stays as
     * super.clone leaves it.
     */
    @Override
    public FilterBean clone() throws CloneNotSupportedException {
        FilterBean o = (FilterBean) super.clone();
        o.setGpuImageFilter(GpuFilterFactory.getInstance().createFilter(o));
        return o;
    }
}
