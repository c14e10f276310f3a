/*
 * Holds a selectable sort option: one constructor sets title and an int type, the other sets title
 * and a sort string, and selected starts false.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class SortItem {

    public String title;
    public String sort;
    public int type;
    public boolean selected;

    public SortItem(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public SortItem(String title, String sort) {
        this.title = title;
        this.sort = sort;
    }
}
