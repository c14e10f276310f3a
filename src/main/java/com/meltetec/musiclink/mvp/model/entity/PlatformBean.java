/*
 * Models one platform entry that Gson fills from JSON, that travels as a Parcelable, and that also
 * serves as a row in a multi-item list through getItemType. Persisted fields are parceled in
 * declaration order. The transient fields hold row state such as item type, section name and
 * selection; they are not parceled, and under Gson's default settings they are not serialized.
 */
package com.meltetec.musiclink.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlatformBean implements MultiItemEntity, Parcelable {
    public String id;
    public int type;
    public String title;
    public String platform;
    public String source;
    public String artist;

    public String cover;

    public String url;
    public int count;
    public String icon;

    @SerializedName("platform_type")
    public int platformType;
    public String btntext;
    public String rlsbtn;
    public String serviceid;
    public String mid;

    public List<TerritoryBean> territory;

    /**
     * These are transient, so after a parcel round trip they reset to defaults: itemType 0, flags
     * false, strings null.
     */
    public transient int itemType;
    public transient boolean selected;
    /**
     * Values for itemType: 1 marks an ordinary row and 2 a section header row.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_SECTION = 2;
    public transient String sectionName;
    public transient boolean locked;
    public transient boolean showDrag;
    public transient String action;

    /**
     * Builds a row with no platform data, such as a section header made with TYPE_SECTION and its
     * name.
     */
    public PlatformBean(int itemType, String sectionName) {
        this.itemType = itemType;
        this.sectionName = sectionName;
    }

    public PlatformBean() {
    }

    public PlatformBean(String platform) {
        this.platform = platform;
    }


    /**
     * Returns the transient itemType, so an instance built from JSON or a Parcel reports 0 unless
     * a caller sets it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Reads the sixteen persisted fields in the order writeToParcel writes them; territory comes
     * last as a typed list that uses TerritoryBean.CREATOR.
     */
    protected PlatformBean(Parcel in) {
        id = in.readString();
        type = in.readInt();
        title = in.readString();
        platform = in.readString();
        source = in.readString();
        artist = in.readString();
        cover = in.readString();
        url = in.readString();
        count = in.readInt();
        icon = in.readString();
        platformType = in.readInt();
        btntext = in.readString();
        rlsbtn = in.readString();
        serviceid = in.readString();
        mid = in.readString();
        territory = in.createTypedArrayList(TerritoryBean.CREATOR);
    }

    public static final Creator<PlatformBean> CREATOR = new Creator<PlatformBean>() {
        @Override
        public PlatformBean createFromParcel(Parcel in) {
            return new PlatformBean(in);
        }

        @Override
        public PlatformBean[] newArray(int size) {
            return new PlatformBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(type);
        parcel.writeString(title);
        parcel.writeString(platform);
        parcel.writeString(source);
        parcel.writeString(artist);
        parcel.writeString(cover);
        parcel.writeString(url);
        parcel.writeInt(count);
        parcel.writeString(icon);
        parcel.writeInt(platformType);
        parcel.writeString(btntext);
        parcel.writeString(rlsbtn);
        parcel.writeString(serviceid);
        parcel.writeString(mid);
        parcel.writeTypedList(territory);
    }
}
