/*
 * A titled icon link with an image, fee and subtype that can be passed between Android components
 * as a Parcelable. The Parcel carries image, title, link, fee and subtype in that order in both
 * directions. imgResId is transient and not parceled, so it is 0 on a copy rebuilt from a Parcel.
 */
package com.meltetec.musiclink.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IconModel implements Parcelable {

    /**
     * image :
     * title : instagram
     * link :
     */

    public String image;
    public String title;
    public String link;

    public transient int imgResId;

    /**
     * Sets only the local image resource id, leaving the JSON fields null and fee and subtype at
     * 0.
     */
    public IconModel(int imgResId) {
        this.imgResId = imgResId;
    }

    public int fee;
    public int subtype;



    protected IconModel(Parcel in) {
        image = in.readString();
        title = in.readString();
        link = in.readString();
        fee = in.readInt();
        subtype = in.readInt();
    }

    public static final Creator<IconModel> CREATOR = new Creator<IconModel>() {
        @Override
        public IconModel createFromParcel(Parcel in) {
            return new IconModel(in);
        }

        @Override
        public IconModel[] newArray(int size) {
            return new IconModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeInt(fee);
        dest.writeInt(subtype);
    }
}
