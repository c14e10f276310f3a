/*
 * Defines the parcelable model behind a link's full detail: listen, buy and music platform lists,
 * territory and device lists, buttons, events, and nested beans for cards, cover, integration,
 * media, youtube and unlock data. Gson fills the fields from JSON, and @SerializedName maps the
 * keys music_l and music_b to listens and buys. Each parcelable type writes its fields in
 * writeToParcel and reads them back in a Parcel constructor in the same sequence. Its static
 * CREATOR rebuilds instances, so each nested bean's own field order and CREATOR must stay in step.
 */
package com.meltetec.musiclink.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Root object whose Parcel layout is a fixed sequence: six nested beans, three platform lists, two
 * more beans, pstate, two territory lists, the events list, one event and then the buttons list.
 */
public class LinkDetail implements Parcelable {

    /**
     * Gson reads the JSON key music_l into this list and music_b into buys below; the same keys
     * appear as plain field names in SortServiceRequestBody.
     */
    @SerializedName("music_l")
    public List<PlatformBean> listens;
    @SerializedName("music_b")
    public List<PlatformBean> buys;
    /**
     * Has no annotation, so the JSON key is the field name itself; it is parceled right after
     * buys.
     */
    public List<PlatformBean> musics;
    public LinkBean basic;
    public CardsBean cards;
    public CoverBean cover;
    public IntgrBean intgr;
    public MediaBean media;
    public ThemeBean theme;
    public UnlockBean unlock;
    public YoutubeBean youtube;
    public EventBean event;

    public List<EventBean> events;

    /**
     * Plain int parceled between unlock and device; it stays 0 when the JSON omits it and the
     * no-arg constructor was used.
     */
    public int pstate;

    public List<TerritoryBean> device;
    public List<TerritoryBean> territory;
    public List<ButtonModel> buttons;

    public LinkDetail() {
    }

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them; a Parcel carries no field
     * names, so adding, removing or reordering a field in one method but not the other shifts
     * every later read onto the wrong data.
     */
    protected LinkDetail(Parcel in) {
        // readParcelable uses each class's loader to resolve the class name that writeParcelable
        // recorded; a field written as null reads back as null.
        basic = in.readParcelable(LinkBean.class.getClassLoader());
        cover = in.readParcelable(CoverBean.class.getClassLoader());
        youtube = in.readParcelable(YoutubeBean.class.getClassLoader());
        media = in.readParcelable(MediaBean.class.getClassLoader());
        cards = in.readParcelable(CardsBean.class.getClassLoader());
        theme = in.readParcelable(ThemeBean.class.getClassLoader());
        // Typed lists carry no class name, so the element CREATOR is passed in; a list written as
        // null comes back null, not empty.
        listens = in.createTypedArrayList(PlatformBean.CREATOR);
        buys = in.createTypedArrayList(PlatformBean.CREATOR);
        musics = in.createTypedArrayList(PlatformBean.CREATOR);

        // intgr and unlock are read after the three platform lists, matching the write side even
        // though they are declared earlier.
        intgr = in.readParcelable(IntgrBean.class.getClassLoader());
        unlock = in.readParcelable(UnlockBean.class.getClassLoader());
        pstate = in.readInt();
        device = in.createTypedArrayList(TerritoryBean.CREATOR);
        territory = in.createTypedArrayList(TerritoryBean.CREATOR);
        // The events list is read before the single event, mirroring the write order.
        events = in.createTypedArrayList(EventBean.CREATOR);
        event = in.readParcelable(EventBean.class.getClassLoader());
        buttons = in.createTypedArrayList(ButtonModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(basic, flags);
        dest.writeParcelable(cover, flags);
        dest.writeParcelable(youtube, flags);
        dest.writeParcelable(media, flags);
        dest.writeParcelable(cards, flags);
        dest.writeParcelable(theme, flags);
        // writeTypedList writes a length and then each element's own fields without its class
        // name, which is why the reader supplies PlatformBean.CREATOR.
        dest.writeTypedList(listens);
        dest.writeTypedList(buys);
        dest.writeTypedList(musics);
        dest.writeParcelable(intgr, flags);
        dest.writeParcelable(unlock, flags);
        dest.writeInt(pstate);
        dest.writeTypedList(device);
        dest.writeTypedList(territory);
        dest.writeTypedList(events);
        dest.writeParcelable(event, flags);
        dest.writeTypedList(buttons);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name when it unparcels a LinkDetail; newArray serves
     * array reads.
     */
    public static final Creator<LinkDetail> CREATOR = new Creator<LinkDetail>() {
        @Override
        public LinkDetail createFromParcel(Parcel in) {
            return new LinkDetail(in);
        }

        @Override
        public LinkDetail[] newArray(int size) {
            return new LinkDetail[size];
        }
    };

    /**
     * Three strings parceled in declaration order: title, image, desc.
     */
    public static class CardsBean implements Parcelable {

        public String title;
        public String image;
        public String desc;

        public CardsBean() {

        }

        protected CardsBean(Parcel in) {
            title = in.readString();
            image = in.readString();
            desc = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(image);
            dest.writeString(desc);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CardsBean> CREATOR = new Creator<CardsBean>() {
            @Override
            public CardsBean createFromParcel(Parcel in) {
                return new CardsBean(in);
            }

            @Override
            public CardsBean[] newArray(int size) {
                return new CardsBean[size];
            }
        };
    }

    public static class CoverBean implements Parcelable {

        public String cover;
        public String text;
        public String sample;
        @SerializedName("cover_type")
        public int coverType;
        @SerializedName("cover_title")
        public String coverTitle;
        @SerializedName("cover_desc")
        public String coverDesc;
        @SerializedName("cover_youtube")
        public String coverYoutube;

        public CoverBean() {

        }

        /**
         * Reads cover, coverType, coverTitle, coverDesc, sample, coverYoutube and text. This is
         * not the declaration order, but it is the order writeToParcel uses, so keep both lists
         * aligned when adding a field.
         */
        public CoverBean(Parcel in) {
            cover = in.readString();
            coverType = in.readInt();
            coverTitle = in.readString();
            coverDesc = in.readString();
            sample = in.readString();
            coverYoutube = in.readString();
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cover);
            dest.writeInt(coverType);
            dest.writeString(coverTitle);
            dest.writeString(coverDesc);
            dest.writeString(sample);
            dest.writeString(coverYoutube);
            dest.writeString(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CoverBean> CREATOR = new Creator<CoverBean>() {
            @Override
            public CoverBean createFromParcel(Parcel in) {
                return new CoverBean(in);
            }

            @Override
            public CoverBean[] newArray(int size) {
                return new CoverBean[size];
            }
        };
    }

    /**
     * Holds an int state and a SocialBean list, and has only the Parcel constructor.
     */
    public static class MediaBean implements Parcelable {
        public int state;
        public List<SocialBean> socials;

        protected MediaBean(Parcel in) {
            state = in.readInt();
            // readList appends into the list it is given, so a fresh ArrayList is made first;
            // writeList records each element's class name, and the SocialBean loader lets readList
            // resolve it.
            socials = new ArrayList<>();
            in.readList(socials, SocialBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(state);
            dest.writeList(socials);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
            @Override
            public MediaBean createFromParcel(Parcel in) {
                return new MediaBean(in);
            }

            @Override
            public MediaBean[] newArray(int size) {
                return new MediaBean[size];
            }
        };
    }

    /**
     * An int state and a url string, parceled in that order.
     */
    public static class YoutubeBean implements Parcelable {
        public int state;
        public String url;

        protected YoutubeBean(Parcel in) {
            state = in.readInt();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(state);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<YoutubeBean> CREATOR = new Creator<YoutubeBean>() {
            @Override
            public YoutubeBean createFromParcel(Parcel in) {
                return new YoutubeBean(in);
            }

            @Override
            public YoutubeBean[] newArray(int size) {
                return new YoutubeBean[size];
            }
        };
    }

    /**
     * Holds ga, appleAffiliate, a string-to-string amazonAffiliate map and a nested ReferBean; the
     * map is flattened by hand as a count followed by key/value pairs.
     */
    public static class IntgrBean implements Parcelable {
        public String ga;
        @SerializedName("af_apple")
        public String appleAffiliate;
        @SerializedName("af_amazon")
        public Map<String, String> amazonAffiliate;
        public ReferBean refer;

        public IntgrBean(Parcel in) {
            ga = in.readString();
            appleAffiliate = in.readString();
            // Reads the entry count written first, then that many key/value string pairs; a map
            // written as null arrives as an empty HashMap, not null.
            int size = in.readInt();
            amazonAffiliate = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String value = in.readString();
                amazonAffiliate.put(key, value);
            }
            refer = in.readParcelable(ReferBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ga);
            dest.writeString(appleAffiliate);
            // Writes the count, then the key and value of each entry: a two-entry map becomes 2,
            // key1, value1, key2, value2, and null writes just 0. HashMap iteration order is not
            // kept, which does no harm because the reader rebuilds a HashMap.
            dest.writeInt(amazonAffiliate == null ? 0 : amazonAffiliate.size());
            if (amazonAffiliate != null) {
                for (Map.Entry<String, String> entry : amazonAffiliate.entrySet()) {
                    dest.writeString(entry.getKey());
                    dest.writeString(entry.getValue());
                }
            }
            // refer comes last in the layout; it is written with its class name and read back with
            // ReferBean's loader.
            dest.writeParcelable(refer, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<IntgrBean> CREATOR = new Creator<IntgrBean>() {
            @Override
            public IntgrBean createFromParcel(Parcel in) {
                return new IntgrBean(in);
            }

            @Override
            public IntgrBean[] newArray(int size) {
                return new IntgrBean[size];
            }
        };

        /**
         * Uses the same ga, appleAffiliate and amazonAffiliate fields, JSON keys and map encoding
         * as IntgrBean but has no nested refer, so a null map here also returns as an empty map.
         */
        public static class ReferBean implements Parcelable {
            public String ga;
            @SerializedName("af_apple")
            public String appleAffiliate;
            @SerializedName("af_amazon")
            public Map<String, String> amazonAffiliate;

            protected ReferBean(Parcel in) {
                ga = in.readString();
                appleAffiliate = in.readString();
                int size = in.readInt();
                amazonAffiliate = new HashMap<>(size);
                for (int i = 0; i < size; i++) {
                    String key = in.readString();
                    String value = in.readString();
                    amazonAffiliate.put(key, value);
                }
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(ga);
                dest.writeString(appleAffiliate);
                dest.writeInt(amazonAffiliate == null ? 0 : amazonAffiliate.size());
                if (amazonAffiliate != null) {
                    for (Map.Entry<String, String> entry : amazonAffiliate.entrySet()) {
                        dest.writeString(entry.getKey());
                        dest.writeString(entry.getValue());
                    }
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ReferBean> CREATOR = new Creator<ReferBean>() {
                @Override
                public ReferBean createFromParcel(Parcel in) {
                    return new ReferBean(in);
                }

                @Override
                public ReferBean[] newArray(int size) {
                    return new ReferBean[size];
                }
            };
        }
    }


    /**
     * Parcels type, text, url and btntext in declaration order; SocialUnlockReq also carries this
     * bean.
     */
    public static class UnlockBean implements Parcelable {

        public int type;
        public String text;
        public String url;
        public String btntext;

        public UnlockBean() {
        }

        public UnlockBean(Parcel in) {
            type = in.readInt();
            text = in.readString();
            url = in.readString();
            btntext = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(text);
            dest.writeString(url);
            dest.writeString(btntext);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UnlockBean> CREATOR = new Creator<UnlockBean>() {
            @Override
            public UnlockBean createFromParcel(Parcel in) {
                return new UnlockBean(in);
            }

            @Override
            public UnlockBean[] newArray(int size) {
                return new UnlockBean[size];
            }
        };
    }
}
