// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The artists and events the stand-in knows of Bandsintown and Eventbrite ({@code store.events}).
 * The real server asks those platforms; the stand-in can't reach them, so the searches answer from
 * what a test stored here with {@link #addArtist} and {@link #addEvent}. All methods lock this
 * object.
 */
public final class EventCatalog {
    public static final String BANDSINTOWN = "bandsintown";
    public static final String EVENTBRITE = "eventbrite";
    /** Event times as the app reads and writes them: UTC, "yyyy-MM-dd'T'HH:mm:ss'Z'". */
    public static final String TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private final List<Artist> artists = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();
    private int lastId;

    /** A Bandsintown artist; its page is https://www.bandsintown.com/a/ID. */
    public synchronized Artist addArtist(String name, String logo) {
        int id = ++lastId;
        Artist a = new Artist(id, name, "https://www.bandsintown.com/a/" + id, logo);
        artists.add(a);
        return a;
    }

    /**
     * An event on the platform (BANDSINTOWN, with its artist, or EVENTBRITE, artist null): its
     * name, venue, address, start (UTC, TIME_PATTERN) and the page that sells the tickets.
     */
    public synchronized Event addEvent(String platform, Artist artist, String name, String venue,
                                       String address, String startUtc, String url) {
        Event e = new Event(String.valueOf(++lastId), platform, artist, name, venue, address, startUtc, url);
        events.add(e);
        return e;
    }

    /** The platform's event whose page is the URL, or null. */
    synchronized Event eventByUrl(String platform, String url) {
        for (Event e : events) {
            if (e.platform.equals(platform) && e.url.equalsIgnoreCase(url.trim())) {
                return e;
            }
        }
        return null;
    }

    /** The artist whose page is the URL or whose name is the keyword (any case), or null. */
    synchronized Artist artistExactly(String keyword) {
        for (Artist a : artists) {
            if (a.url.equalsIgnoreCase(keyword.trim()) || a.name.equalsIgnoreCase(keyword.trim())) {
                return a;
            }
        }
        return null;
    }

    /** Artists whose name contains the keyword (any case). */
    synchronized List<Artist> artistsNamed(String keyword) {
        List<Artist> out = new ArrayList<>();
        for (Artist a : artists) {
            if (contains(a.name, keyword)) {
                out.add(a);
            }
        }
        return out;
    }

    /** The artist's Bandsintown events, soonest first. */
    synchronized List<Event> eventsOf(Artist artist) {
        List<Event> out = new ArrayList<>();
        for (Event e : events) {
            if (e.artist == artist) {
                out.add(e);
            }
        }
        out.sort(Comparator.comparing(e -> e.startUtc));
        return out;
    }

    /** The platform's events whose name or venue contains the keyword (any case), soonest first. */
    synchronized List<Event> eventsNamed(String platform, String keyword) {
        List<Event> out = new ArrayList<>();
        for (Event e : events) {
            if (e.platform.equals(platform) && (contains(e.name, keyword) || contains(e.venue, keyword))) {
                out.add(e);
            }
        }
        out.sort(Comparator.comparing(e -> e.startUtc));
        return out;
    }

    private static boolean contains(String field, String keyword) {
        return field != null && field.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    /** Whether a time in TIME_PATTERN lies in the past (an unreadable time has not). */
    static boolean past(String utc) {
        if (utc == null) {
            return false;
        }
        SimpleDateFormat f = new SimpleDateFormat(TIME_PATTERN, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(utc).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /** ArtistBean {id, name, url, logo, tracker, verifiedSrc}. */
    public static final class Artist {
        public final int id;
        public final String name;
        /** The artist's Bandsintown page, which a search can also be given. */
        public final String url;
        public final String logo;

        Artist(int id, String name, String url, String logo) {
            this.id = id;
            this.name = name;
            this.url = url;
            this.logo = logo;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            o.addProperty("url", url);
            o.addProperty("logo", logo);
            o.addProperty("tracker", "");
            o.addProperty("verifiedSrc", "");
            return o;
        }
    }

    /** EventBean as the platforms give it: the venue nested, state 0 once it is past. */
    public static final class Event {
        public final String id;
        public final String platform;
        public final Artist artist;
        public final String name;
        public final String venue;
        public final String address;
        public final String startUtc;
        public final String url;

        Event(String id, String platform, Artist artist, String name, String venue, String address,
              String startUtc, String url) {
            this.id = id;
            this.platform = platform;
            this.artist = artist;
            this.name = name;
            this.venue = venue;
            this.address = address;
            this.startUtc = startUtc;
            this.url = url;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            o.addProperty("url", url);
            o.addProperty("tickets_url", url);
            o.addProperty("start", startUtc);
            o.addProperty("startUTC", startUtc);
            o.addProperty("end", startUtc);
            o.addProperty("timezone", "UTC");
            o.addProperty("logo", artist != null ? artist.logo : null);
            JsonObject v = new JsonObject();
            v.addProperty("name", venue);
            v.addProperty("address", address);
            v.add("lat", null);
            v.add("lng", null);
            o.add("venue", v);
            o.addProperty("platform", platform);
            o.addProperty("state", past(startUtc) ? 0 : 1);
            return o;
        }
    }
}
