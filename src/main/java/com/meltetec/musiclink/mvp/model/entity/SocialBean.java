/*
 * Models a social entry that Gson fills and that is Parcelable, including an embedded LinkBean;
 * its transient selected flag is never parceled.
 */
package com.meltetec.musiclink.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialBean implements Parcelable {

    public int type;
    public int subtype;
    public String url;
    public String title;
    public String image;
    public String link;
    public int count;
    public String _id;
    public LinkBean data;

    /**
     * Not parceled, so it is false after a round trip.
     */
    public transient boolean selected;

    public SocialBean() {
    }

    /**
     * Builds an entry from only subtype and title; the other fields stay 0 or null.
     */
    public SocialBean(int subtype, String title) {
        this.subtype = subtype;
        this.title = title;
    }

    /**
     * Reads the nine fields in write order; data is read last with LinkBean's loader because
     * writeToParcel records its class name through writeParcelable.
     */
    protected SocialBean(Parcel in) {
        type = in.readInt();
        subtype = in.readInt();
        url = in.readString();
        title = in.readString();
        image = in.readString();
        link = in.readString();
        count = in.readInt();
        _id = in.readString();
        data = in.readParcelable(LinkBean.class.getClassLoader());
    }

    public static final Creator<SocialBean> CREATOR = new Creator<SocialBean>() {
        @Override
        public SocialBean createFromParcel(Parcel in) {
            return new SocialBean(in);
        }

        @Override
        public SocialBean[] newArray(int size) {
            return new SocialBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeInt(subtype);
        parcel.writeString(url);
        parcel.writeString(title);
        parcel.writeString(image);
        parcel.writeString(link);
        parcel.writeInt(count);
        parcel.writeString(_id);
        parcel.writeParcelable(data, i);
    }
}
