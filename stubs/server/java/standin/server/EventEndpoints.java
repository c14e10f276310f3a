// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The event side of LinkService: searchEventInfo (Bandsintown and Eventbrite, answered from
 * {@link Store#events}), and the editors of a tickets link's shows (editServices with events,
 * editService with one show) and of an event link's event (editServices with event). Shows and
 * events live in the link's body, where createLink and updateLink put them; {@link #prepare} gives
 * each show an id and fills what the server derives.
 */
public final class EventEndpoints {
    private final Store store;

    public EventEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("lnk/{uid}/event/search/", this::searchEventInfo);
        r.post("lnk/{uid}/{linkId}/services/edit/", this::editServices);
    }

    /**
     * Raw {code, msg, data: {type, data}}. An event's page gives "event"; on Bandsintown an
     * artist's page or exact name gives "artist" {artist, events}, a part of names "artists"
     * (or "artist" when one matches); on Eventbrite a part of an event's name or venue gives
     * "events". Nothing found is refused with 404 and a message the screens show.
     */
    private Reply searchEventInfo(Call c) {
        c.user();
        String platform = c.required("platform");
        String keyword = c.required("keyword").trim();
        EventCatalog catalog = store.events;
        if (!EventCatalog.BANDSINTOWN.equals(platform) && !EventCatalog.EVENTBRITE.equals(platform)) {
            throw new ApiError(Codes.BAD_REQUEST, "Unknown platform: " + platform);
        }
        synchronized (catalog) {
            EventCatalog.Event event = catalog.eventByUrl(platform, keyword);
            if (event != null) {
                return found("event", event.json());
            }
            if (EventCatalog.BANDSINTOWN.equals(platform)) {
                EventCatalog.Artist artist = catalog.artistExactly(keyword);
                List<EventCatalog.Artist> named = catalog.artistsNamed(keyword);
                if (artist == null && named.size() == 1) {
                    artist = named.get(0);
                }
                if (artist != null) {
                    JsonObject data = new JsonObject();
                    data.add("artist", artist.json());
                    JsonArray events = new JsonArray();
                    for (EventCatalog.Event e : catalog.eventsOf(artist)) {
                        events.add(e.json());
                    }
                    data.add("events", events);
                    return found("artist", data);
                }
                if (!named.isEmpty()) {
                    JsonArray list = new JsonArray();
                    for (EventCatalog.Artist a : named) {
                        list.add(a.json());
                    }
                    return found("artists", list);
                }
            } else {
                List<EventCatalog.Event> named = catalog.eventsNamed(platform, keyword);
                if (!named.isEmpty()) {
                    JsonArray list = new JsonArray();
                    for (EventCatalog.Event e : named) {
                        list.add(e.json());
                    }
                    return found("events", list);
                }
            }
        }
        throw new ApiError(Codes.NOT_FOUND, "Nothing found on " + platform + " for \"" + keyword + "\"");
    }

    private static Reply found(String type, JsonElement data) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.add("data", data);
        return Reply.ok(d);
    }

    /**
     * EventReq {part 5, events}: the tickets link's shows, replaced as sent; or {part 6, event}:
     * the event link's event, replaced as sent.
     */
    private Reply editServices(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        JsonObject sent = object(c);
        synchronized (store.links) {
            if (r.part == LinkRecord.TICKETS && sent.has("events") && sent.get("events").isJsonArray()) {
                r.body.add("events", sent.get("events").deepCopy());
            } else if (r.part == LinkRecord.EVENT && sent.has("event") && sent.get("event").isJsonObject()) {
                r.body.add("event", sent.get("event").deepCopy());
            } else {
                throw new ApiError(Codes.BAD_REQUEST, "Nothing to change on this link");
            }
            prepare(r.body, r.part);
            r.readBasic(r.body);
            store.links.touch(r);
        }
        return Reply.ok(null);
    }

    /**
     * EventReq {part 5, event}: one show of a tickets link, found by its id and replaced as sent.
     * Its path, lnk/{uid}/{linkId}/service/edit/, is shared with the music services:
     * MusicEndpoints routes it and hands the other parts here.
     */
    Reply editService(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        JsonObject sent = object(c);
        if (r.part != LinkRecord.TICKETS || !sent.has("event") || !sent.get("event").isJsonObject()) {
            throw new ApiError(Codes.BAD_REQUEST, "Nothing to change on this link");
        }
        JsonObject show = sent.getAsJsonObject("event");
        String id = LinkRecord.str(show, "id");
        synchronized (store.links) {
            JsonArray shows = r.body.has("events") && r.body.get("events").isJsonArray()
                    ? r.body.getAsJsonArray("events") : new JsonArray();
            for (int i = 0; i < shows.size(); i++) {
                if (shows.get(i).isJsonObject() && id != null && id.equals(LinkRecord.str(shows.get(i).getAsJsonObject(), "id"))) {
                    shows.set(i, show.deepCopy());
                    prepare(r.body, r.part);
                    store.links.touch(r);
                    return Reply.ok(null);
                }
            }
        }
        throw new ApiError(Codes.NOT_FOUND, "This show is no longer in the link");
    }

    /**
     * What the server adds to a tickets or event link's body (createLink, updateLink and the
     * editors above call it): every show gets an id, every show and event a startUTC (its start,
     * which the app writes in UTC), and a tickets link's basic.platform is "musiclink" when all its
     * shows were added by hand, else "bandsintown". Tests that store a link directly call it too.
     */
    public static void prepare(JsonObject body, int part) {
        if (part == LinkRecord.TICKETS && body.has("events") && body.get("events").isJsonArray()) {
            JsonArray shows = body.getAsJsonArray("events");
            boolean allByHand = shows.size() > 0;
            int next = 1;
            for (JsonElement e : shows) {
                if (e.isJsonObject()) {
                    String id = LinkRecord.str(e.getAsJsonObject(), "id");
                    if (id != null && id.startsWith("s")) {
                        try {
                            next = Math.max(next, Integer.parseInt(id.substring(1)) + 1);
                        } catch (NumberFormatException ignored) {
                            // an id from a platform
                        }
                    }
                }
            }
            for (JsonElement e : shows) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject show = e.getAsJsonObject();
                String id = LinkRecord.str(show, "id");
                if (id == null || id.isEmpty()) {
                    show.addProperty("id", "s" + next++);
                }
                fillUtc(show);
                allByHand &= "musiclink".equals(LinkRecord.str(show, "platform"));
            }
            JsonObject basic = body.has("basic") && body.get("basic").isJsonObject()
                    ? body.getAsJsonObject("basic") : new JsonObject();
            basic.addProperty("platform", allByHand ? "musiclink" : EventCatalog.BANDSINTOWN);
            body.add("basic", basic);
        } else if (part == LinkRecord.EVENT && body.has("event") && body.get("event").isJsonObject()) {
            fillUtc(body.getAsJsonObject("event"));
        }
    }

    private static void fillUtc(JsonObject event) {
        String start = LinkRecord.str(event, "start");
        if (start != null && !start.isEmpty()) {
            event.addProperty("startUTC", start);
        }
    }

    private static JsonObject object(Call c) {
        JsonElement e = c.json();
        if (!e.isJsonObject()) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid JSON body");
        }
        return e.getAsJsonObject();
    }
}
