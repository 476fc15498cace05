/*
 * Filter record persisted through LitePal, holding a type, a name in two languages, a class string
 * and a list of range entries. getName picks the name to show from the account locale, while
 * toString prints the raw fields.
 */
package com.ralbenex.shirtdesign.bean;

import org.litepal.crud.LitePalSupport;

import com.ralbenex.accountservices.AccountConfig;

import java.util.List;

public class LitePalFilterBean extends LitePalSupport {
    private int id;
    private int type;
    private String name;
    private String nameEn;
    private String filterClass;

    /**
     * Together with filterBean in LitePalFilterRangeBean, this forms a one-to-many link between
     * the two models. It stays null until set.
     */
    private List<LitePalFilterRangeBean>litePalFilterRange;

    public String getFilterClass() {
        return filterClass;
    }

    public int getId() {
        return id;
    }

    public List<LitePalFilterRangeBean> getLitePalFilterRange() {
        return litePalFilterRange;
    }

    /**
     * When the locale is not Chinese this returns nameEn, even if nameEn is null. The name field is
     * returned only when that call is true.
     */
    public String getName() {
        if (!AccountConfig.getInstance().isLocaleChinese()) {
            return getNameEn();
        }
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public int getType() {
        return type;
    }

    public void setFilterClass(String filterClass) {
        this.filterClass = filterClass;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLitePalFilterRange(List<LitePalFilterRangeBean> filterRange) {
        this.litePalFilterRange = filterRange;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LitePalFilterBean() {
    }

    /**
     * Leaves id and type at 0 and the range list null.
     */
    public LitePalFilterBean(String name, String nameEn, String filterClass) {
        this.name = name;
        this.nameEn = nameEn;
        this.filterClass = filterClass;
    }

    /**
     * Prints the stored name, not getName's locale choice, and leaves out id. Each range entry is
     * printed through its own toString.
     */
    @Override
    public String toString() {
        return "FilterBean{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", filterClass='" + filterClass + '\'' +
                ", filterRange=" + litePalFilterRange +
                '}';
    }
}
