/*
 * Models an event with its times, venue, tickets, organizer ids, location and display state. Gson
 * fills it from JSON, and @SerializedName maps keys that differ from the field names. Android
 * passes it between components as a Parcelable: writeToParcel and the Parcel constructor must list
 * the fields in the same order, and the nested VenueBean goes through writeParcelable and
 * readParcelable. count, data and the transient flags selected, expanded and manual are not
 * parceled, so a rebuilt copy has them at 0, null or false.
 */
package com.meltetec.musiclink.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EventBean implements Parcelable {

    /**
     * url :
     * start : 2021-07-04 13:19:00
     * startUTC : 2021-07-04 20:19:00
     * end :
     * endUTC :
     * id : lbA
     * logo :
     * venue : {"name":"","address":"","lat":"","lng":""}
     * tickets_url :
     * name :
     * desc :
     * address :
     * status : ATTENDEE
     */

    public String url;
    public String start;
    /**
     * UTC form of start, read from the JSON key startUTC.
     */
    @SerializedName(value = "startUTC")
    public String startUtc;
    /**
     * Time zone string paired with start, read from the JSON key start_tz.
     */
    @SerializedName("start_tz")
    public String startTimeZone;
    public String end;
    @SerializedName(value = "end_tz")
    public String endTimeZone;
    public String id;
    public String logo;
    public VenueBean venue;
    /**
     * Read from the JSON key tickets_url and parceled right after venue.
     */
    @SerializedName(value = "tickets_url")
    public String ticketsUrl;
    public String name;
    public String desc;
    public String status;
    public String timezone;

    /**
     * Parsed from JSON but never written to the Parcel, so it is 0 on a parceled copy.
     */
    public int count;
    /**
     * Organization, organizer and venue ids come from snake_case keys and are parceled as ints, in
     * this order, right after status.
     */
    @SerializedName(value = "organization_id")
    public int organizationId;
    @SerializedName(value = "organizer_id")
    public int organizerId;
    @SerializedName(value = "venue_id")
    public int venueId;
    /**
     * Not parceled, so it is null on a copy rebuilt from a Parcel.
     */
    public DataBean data;

    /**
     * Button label read from the JSON key btntext.
     */
    @SerializedName(value = "btntext")
    public String btnText;

    /**
     * Price label from the JSON key price_text; it is the last value written to and read from the
     * Parcel, after timezone.
     */
    @SerializedName(value = "price_text")
    public String priceText;

    public String location;

    public String latitude;
    public String longitude;

    /**
     * Writes 25 values in a fixed order that the Parcel constructor mirrors; venue goes through
     * writeParcelable, which also records its class name so readParcelable can rebuild it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.url);
        dest.writeString(this.start);
        dest.writeString(this.startUtc);
        dest.writeString(this.startTimeZone);
        dest.writeString(this.end);
        dest.writeString(this.endTimeZone);
        dest.writeString(this.logo);
        dest.writeParcelable(this.venue, flags);
        dest.writeString(this.ticketsUrl);
        dest.writeString(this.status);
        dest.writeInt(this.organizationId);
        dest.writeInt(this.organizerId);
        dest.writeInt(this.venueId);
        dest.writeInt(state);
        dest.writeString(platform);
        dest.writeString(location);
        dest.writeString(venueName);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(btnText);
        dest.writeString(timezone);
        dest.writeString(priceText);
    }

    /**
     * Empty constructor; state starts at 1 from its field initializer and every other field at its
     * default.
     */
    public EventBean() {
    }

    /**
     * Reads the values in the same order writeToParcel writes them; the field initializer sets
     * state to 1 first, then the parceled value replaces it.
     */
    protected EventBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
        this.start = in.readString();
        this.startUtc = in.readString();
        this.startTimeZone = in.readString();
        this.end = in.readString();
        this.endTimeZone = in.readString();
        this.logo = in.readString();
        // Passing VenueBean's class loader lets readParcelable find the app's nested class, which
        // the framework's default loader may not.
        this.venue = in.readParcelable(VenueBean.class.getClassLoader());
        this.ticketsUrl = in.readString();
        this.status = in.readString();
        this.organizationId = in.readInt();
        this.organizerId = in.readInt();
        this.venueId = in.readInt();
        this.state = in.readInt();
        this.platform = in.readString();
        this.location = in.readString();
        this.venueName = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.btnText = in.readString();
        this.timezone = in.readString();
        this.priceText = in.readString();
    }

    /**
     * Rebuilds events through the protected Parcel constructor; newArray returns an array of
     * nulls.
     */
    public static final Creator<EventBean> CREATOR = new Creator<EventBean>() {
        @Override
        public EventBean createFromParcel(Parcel source) {
            return new EventBean(source);
        }

        @Override
        public EventBean[] newArray(int size) {
            return new EventBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // display the current item display state
    public int state = 1; // 0 = expired  1 = regular 2 = selected
    public String platform;

    public transient boolean selected;// is selected
    public transient boolean expanded;// is date expanded
    public transient boolean manual; // whether the event is added manually

    /**
     * Venue name from the JSON key venue_name, parceled between location and latitude.
     */
    @SerializedName(value = "venue_name")
    public String venueName;

    /**
     * Start, location and venue name read from a nested JSON object; a plain class with no
     * Parcelable support.
     */
    public static class DataBean {
        public String start;
        public String location;
        @SerializedName(value = "venue_name")
        public String venueName;

    }


    /**
     * Venue name, address and coordinates; the JSON keys lat and lng map to latitude and
     * longitude, all kept as strings, and the four fields are parceled in declaration order.
     */
    public static class VenueBean implements Parcelable {
        /**
         * name :
         * address :
         * lat :
         * lng :
         */

        public String name;
        public String address;
        @SerializedName(value = "lat")
        public String latitude;
        @SerializedName(value = "lng")
        public String longitude;

        public VenueBean() {
        }

        /**
         * Must read in the order writeToParcel writes: name, address, latitude, longitude.
         */
        protected VenueBean(Parcel in) {
            this.name = in.readString();
            this.address = in.readString();
            this.latitude = in.readString();
            this.longitude = in.readString();
        }

        /**
         * Lets EventBean's readParcelable rebuild the venue through the protected constructor.
         */
        public static final Creator<VenueBean> CREATOR = new Creator<VenueBean>() {
            @Override
            public VenueBean createFromParcel(Parcel source) {
                return new VenueBean(source);
            }

            @Override
            public VenueBean[] newArray(int size) {
                return new VenueBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeString(this.latitude);
            dest.writeString(this.longitude);
        }
    }
}
