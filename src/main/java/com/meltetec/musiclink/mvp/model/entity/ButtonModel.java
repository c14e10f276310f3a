/*
 * A styled link button with a title, link, text and background colours, icon and image, passed
 * between Android components as a Parcelable. The Parcel carries id, link, title, icon, image,
 * tcolor and bcolor in that order, which differs from the declaration order. writeToParcel and the
 * Parcel constructor must keep that same sequence. showDrag is never parceled, so it is false on
 * any copy rebuilt from a Parcel.
 */
package com.meltetec.musiclink.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ButtonModel implements Parcelable {
    /**
     * id : 1
     * title : Fans Gate
     * link : https://www.spotify.com/us/adgh
     * tcolor : #fff
     * icon :
     * bcolor : #616161
     * image :
     */

    public int id;
    public String title;
    public String link;
    public String tcolor;
    public String icon;
    public String bcolor;
    public String image;
    public transient boolean showDrag;// display the drag icon, not part of json


    protected ButtonModel(Parcel in) {
        id = in.readInt();
        link = in.readString();
        title = in.readString();
        icon = in.readString();
        image = in.readString();
        tcolor = in.readString();
        bcolor = in.readString();
    }

    /**
     * Recreates buttons through the protected Parcel constructor, the only constructor the class
     * declares.
     */
    public static final Creator<ButtonModel> CREATOR = new Creator<ButtonModel>() {
        @Override
        public ButtonModel createFromParcel(Parcel in) {
            return new ButtonModel(in);
        }

        @Override
        public ButtonModel[] newArray(int size) {
            return new ButtonModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(image);
        dest.writeString(tcolor);
        dest.writeString(bcolor);
    }
}
