/*
 * Holds one grid cell's icon resource id and title, set once in the constructor and offered only
 * through getters.
 */
package com.lanmerio.pethospital.bean;

/**
 * “我的”页面功能格子：an icon resource and its title.
 */
public class MainMyBean {

    private int iconRes;
    private String title;

    public MainMyBean(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
