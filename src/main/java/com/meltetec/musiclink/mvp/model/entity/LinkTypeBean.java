/*
 * Plain holder of type, title, iconResId and desc, all set once through the constructor.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class LinkTypeBean {
    public int type;
    public String title;
    public int iconResId;
    public String desc;

    public LinkTypeBean(int type, String title, int iconResId, String desc) {
        this.type = type;
        this.title = title;
        this.iconResId = iconResId;
        this.desc = desc;
    }
}
