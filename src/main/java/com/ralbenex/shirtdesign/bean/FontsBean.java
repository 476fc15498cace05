/*
 * Groups a zh font list and an en font list with a root URI and two join URIs, all with plain
 * getters and setters. FontSaveType names the integer codes that FontBean.fontSaveType holds.
 */
package com.ralbenex.shirtdesign.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class FontsBean {
    private List<FontBean> zh;
    private List<FontBean> en;

    private String rootUri;
    private String joinUri;

    private String joinUriEn;

    public List<FontBean> getEn() {
        return en;
    }

    public String getJoinUri() {
        return joinUri;
    }

    public String getJoinUriEn() {
        return joinUriEn;
    }

    public String getRootUri() {
        return rootUri;
    }

    public List<FontBean> getZh() {
        return zh;
    }

    public void setEn(List<FontBean> en) {
        this.en = en;
    }

    public void setJoinUri(String joinUri) {
        this.joinUri = joinUri;
    }

    public void setJoinUriEn(String joinUriEn) {
        this.joinUriEn = joinUriEn;
    }

    public void setRootUri(String rootUri) {
        this.rootUri = rootUri;
    }

    public void setZh(List<FontBean> zh) {
        this.zh = zh;
    }

    /**
     * SOURCE retention keeps this annotation out of compiled classes, so nothing can read it at
     * run time. Its constants NET, SYSTEM, ASSEST and SD, valued 0 to 3, serve as plain int codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontSaveType {
        int NET = 0;
        int SYSTEM = 1;
        int ASSEST = 2;
        int SD = 3;
    }
}
