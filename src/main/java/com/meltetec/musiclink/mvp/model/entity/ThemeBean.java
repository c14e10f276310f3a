/*
 * Carries one theme between parsed replies, the theme grid and screens that receive it in a
 * Bundle. writeToParcel and the Parcel constructor must stay in step, four ints then two strings,
 * so a new field goes in at the same place in both. Since current is skipped on both paths, a
 * theme rebuilt from a Parcel always has current false.
 */
package com.meltetec.musiclink.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page theme, parsed by Gson and passed in bundles as "theme". current is transient: the theme
 * list sets it on the theme the link uses, and it is neither in JSON nor in the Parcel.
 */
public class ThemeBean implements Parcelable {

    /**
     * 1 is the default theme.
     */
    public int id;
    /**
     * 1 for a paid theme (shown with the VIP badge).
     */
    public int fee;
    /**
     * Constants.THEME_TYPE_LISTEN (1) or THEME_TYPE_LISTEN_AND_BUY (2).
     */
    public int ptype;
    /**
     * The kind of page within the link type (e.g. the social unlock action), passed on as "type".
     */
    public int subType;
    /**
     * Snapshot shown in the theme grid.
     */
    public String img;
    /**
     * Full-length preview image.
     */
    public String previewImg;

    public transient boolean current;

    public ThemeBean() {
    }

    /**
     * Reads the fields in writeToParcel's order.
     */
    protected ThemeBean(Parcel in) {
        id = in.readInt();
        fee = in.readInt();
        ptype = in.readInt();
        subType = in.readInt();
        img = in.readString();
        previewImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reads in the constructor follow this exact order; swapping two ints would not fail,
        // it would silently give wrong values.
        dest.writeInt(id);
        dest.writeInt(fee);
        dest.writeInt(ptype);
        dest.writeInt(subType);
        dest.writeString(img);
        dest.writeString(previewImg);
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild themes from a Parcel.
     */
    public static final Creator<ThemeBean> CREATOR = new Creator<ThemeBean>() {
        @Override
        public ThemeBean createFromParcel(Parcel in) {
            return new ThemeBean(in);
        }

        @Override
        public ThemeBean[] newArray(int size) {
            return new ThemeBean[size];
        }
    };
}
