/*
 * Models a territory entry parsed from JSON and passed as a Parcelable; only country, pc, mobile
 * and id are parceled, in that order.
 */
package com.meltetec.musiclink.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TerritoryBean implements Parcelable{
    public String country;
    public String pc;
    public String mobile;
    public int id;
    /**
     * countryName, selected and locked are transient row state that the Parcel methods skip, so
     * after a round trip they come back null and false.
     */
    public transient String countryName;
    public transient boolean selected;
    public transient boolean locked;

    public TerritoryBean() {
    }

    /**
     * Sets the transient countryName alongside country and leaves pc, mobile and id unset.
     */
    public TerritoryBean(String countryName, String country) {
        this.countryName = countryName;
        this.country = country;
    }

    protected TerritoryBean(Parcel in) {
        country = in.readString();
        pc = in.readString();
        mobile = in.readString();
        id = in.readInt();
    }

    public static final Creator<TerritoryBean> CREATOR = new Creator<TerritoryBean>() {
        @Override
        public TerritoryBean createFromParcel(Parcel in) {
            return new TerritoryBean(in);
        }

        @Override
        public TerritoryBean[] newArray(int size) {
            return new TerritoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(country);
        parcel.writeString(pc);
        parcel.writeString(mobile);
        parcel.writeInt(id);
    }
}
