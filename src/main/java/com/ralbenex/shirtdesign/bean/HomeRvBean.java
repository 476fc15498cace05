/*
 * Holds four int values for one home list item, set once by the constructor and read through
 * public fields.
 */
package com.ralbenex.shirtdesign.bean;

public class HomeRvBean {
    public int title, enTitle, icon, background;

    public HomeRvBean(int title, int enTitle, int icon, int background) {
        this.title = title;
        this.enTitle = enTitle;
        this.icon = icon;
        this.background = background;
    }
}
