/*
 * Describes one link, with its title, artist, cover, platform, URL, release times and page views,
 * as Gson maps it from JSON and as Android passes it between components. The Parcel constructor
 * and writeToParcel handle all twenty-one fields in declaration order. The four int fields use
 * readInt and writeInt, and the rest are strings. coverType is the only field renamed by
 * @SerializedName, from cover_type; cover_desc and releasedUTC use their field names as keys.
 */
package com.meltetec.musiclink.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LinkBean  implements Parcelable {

    /**
     * id : 190
     * record :
     * domain :
     * link : YekY3pA
     * type : 0
     * title : Notebook (3D+ Video)
     * artist :
     * cover :
     * created : 2019-10-21 04:25:54
     * updated : 2020-10-02 09:31:10
     * source : 1
     * cover_type : 2
     * platform : Apple Music
     * part : 1611
     * url : https://music.apple.com/us/album/notebook-3d/1241656840
     * released : 2019-10-21
     * timezone : Asia/Shanghai
     * releasedUTC : 2019-10-21 17:00:00
     * pv : 0
     */

    public String id;
    public String record;
    public String domain;
    public String link;
    public int type;
    public String title;
    public String artist;
    public String cover;
    public String created;
    public String updated;
    public String source;
    @SerializedName("cover_type")
    public int coverType;
    public String platform;
    public int part;
    public String url;
    public String released;
    public String timezone;
    public String releasedUTC;
    public int pv;
    public String image;
    public String cover_desc;


    /**
     * No-argument constructor for building a link field by field; every field starts null or 0.
     */
    public LinkBean() {
    }

    /**
     * Reads in declaration order, matching writeToParcel; a field added to the class must be read
     * here at the same position it is written there.
     */
    protected LinkBean(Parcel in) {
        id = in.readString();
        record = in.readString();
        domain = in.readString();
        link = in.readString();
        type = in.readInt();
        title = in.readString();
        artist = in.readString();
        cover = in.readString();
        created = in.readString();
        updated = in.readString();
        source = in.readString();
        coverType = in.readInt();
        platform = in.readString();
        part = in.readInt();
        url = in.readString();
        released = in.readString();
        timezone = in.readString();
        releasedUTC = in.readString();
        pv = in.readInt();
        image = in.readString();
        cover_desc = in.readString();
    }

    /**
     * Writes the 21 fields in declaration order; string fields may be null, which writeString
     * records and readString returns as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(record);
        dest.writeString(domain);
        dest.writeString(link);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(cover);
        dest.writeString(created);
        dest.writeString(updated);
        dest.writeString(source);
        dest.writeInt(coverType);
        dest.writeString(platform);
        dest.writeInt(part);
        dest.writeString(url);
        dest.writeString(released);
        dest.writeString(timezone);
        dest.writeString(releasedUTC);
        dest.writeInt(pv);
        dest.writeString(image);
        dest.writeString(cover_desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds links through the protected Parcel constructor; newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<LinkBean> CREATOR = new Creator<LinkBean>() {
        @Override
        public LinkBean createFromParcel(Parcel in) {
            return new LinkBean(in);
        }

        @Override
        public LinkBean[] newArray(int size) {
            return new LinkBean[size];
        }
    };
}
