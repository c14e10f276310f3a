/*
 * Holds one side-list entry in public mutable fields; the two-argument constructor leaves
 * isSelected false, so an entry starts unselected unless the three-argument form passes true.
 */
package com.meltetec.musiclink.mvp.model.entity;

/**
 * An icon category in the icon library's side list; the id "upload" stands for the user's own
 * uploads. isSelected marks the category shown.
 */
public class IconTypeModel {

    public String id;
    public String title;
    public boolean isSelected;

    public IconTypeModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public IconTypeModel(String id, String title, boolean isSelected) {
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
    }
}
