/*
 * Holds a signed-in account's profile, token and plan flags, and lets Android pass it between
 * components as a Parcelable. The Parcel constructor reads the fifteen fields in exactly the order
 * writeToParcel writes them. The three long fields exp, pt and bt use readLong and writeLong, and
 * the rest use strings or ints. Any field added or moved must change both methods in step, or
 * every later value is read from the wrong position.
 */
package com.meltetec.musiclink.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfo implements Parcelable {

    /**
     * uid : asdsf
     * email :
     * avatar :
     * username : sf
     * desc : asfd
     * token : af
     * exp : 2929
     * link : asdfa
     * pro : 1
     * pg : 2
     * pt : 222
     * logoshow : 2
     * pwd : 2
     * type : 0
     * bt : 0
     */

    public String uid;
    public String email;
    public String avatar;
    public String username;
    public String desc;
    public String token;
    public long exp;
    public String link;
    public int pro;//用户对应空间主域名是否是收费域名
    public int pg;//是否有其他付费资源，例如空间，流量包等。如果都没有，则为0
    public long pt;//用户付费等级对应剩余最大时长。
    public int logoshow;//用户是否开启了可以隐藏logo提升（精英版专属）
    public int pwd;//是否拥有设置页面访问密码的资格
    public int type;
    public long bt;

    /**
     * No-argument constructor leaves every field at its default, null or 0, for code that fills
     * the fields one by one.
     */
    public AccountInfo() {
    }


    protected AccountInfo(Parcel in) {
        uid = in.readString();
        email = in.readString();
        avatar = in.readString();
        username = in.readString();
        desc = in.readString();
        token = in.readString();
        exp = in.readLong();
        link = in.readString();
        pro = in.readInt();
        pg = in.readInt();
        pt = in.readLong();
        logoshow = in.readInt();
        pwd = in.readInt();
        type = in.readInt();
        bt = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(email);
        dest.writeString(avatar);
        dest.writeString(username);
        dest.writeString(desc);
        dest.writeString(token);
        dest.writeLong(exp);
        dest.writeString(link);
        dest.writeInt(pro);
        dest.writeInt(pg);
        dest.writeLong(pt);
        dest.writeInt(logoshow);
        dest.writeInt(pwd);
        dest.writeInt(type);
        dest.writeLong(bt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds accounts through the protected Parcel constructor; newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
}
