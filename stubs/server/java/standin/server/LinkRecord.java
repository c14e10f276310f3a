// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One link of a user. {@link #body} is the JSON the creation screen sent in createLink/updateLink
 * (UpdateMusicInfoReq, CreateSmartUrlReq, PreSaveReq, SocialUnlockReq, EventReq), kept as sent;
 * {@link #parts} holds the parts other editors set later (cover, cards, media, youtube, theme,
 * intgr, unlock, buttons, ...), keyed by their LinkDetail name. The basic fields are the ones the
 * lists show (LinkBean). Fields change only under the store's lock: use {@link Links} or
 * {@code synchronized (store.links)}.
 */
public final class LinkRecord {
    /** LinkBean.part values. */
    public static final int MUSIC = 1, SMART_URL = 2, PRE_SAVE = 3, SOCIAL_UNLOCK = 4, TICKETS = 5,
            EVENT = 6, ARTIST_PAGE = 8;

    public final String id;
    public final String uid;
    public int part;
    /** The creation body as last sent (a copy; never null). */
    public JsonObject body = new JsonObject();
    /** Parts set by editors after creation, by LinkDetail name (merged over the body). */
    public final JsonObject parts = new JsonObject();

    // basic (LinkBean) fields
    public String title;
    public String artist;
    public String cover;
    public int type;
    public String source;
    public String platform;
    public String url;
    public int coverType;
    public String released;
    public String timezone;
    public String releasedUTC;
    /** The short code, e.g. "aB3dE9x": the page is https://[record.]domain/link. */
    public String link;
    public String domain = Links.DEFAULT_DOMAIN;
    /** Subdomain prefix, "" for none. */
    public String record = "";
    /** The user's domain id the URL sits under, 0 for the default domain. */
    public int domainId;
    /** Page visits recorded so far. */
    public int pv;
    /** Epoch ms. */
    public long created;
    public long updated;

    LinkRecord(String id, String uid, int part) {
        this.id = id;
        this.uid = uid;
        this.part = part;
    }

    /** LinkBean as the lists and getLinkBrief read it. */
    public JsonObject basic() {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("record", record);
        b.addProperty("domain", domain);
        b.addProperty("link", link);
        b.addProperty("type", type);
        b.addProperty("title", title);
        b.addProperty("artist", artist);
        b.addProperty("cover", cover);
        b.addProperty("created", Links.format(created));
        b.addProperty("updated", Links.format(updated));
        b.addProperty("source", source);
        b.addProperty("cover_type", coverType);
        b.addProperty("platform", platform);
        b.addProperty("part", part);
        b.addProperty("url", url);
        b.addProperty("released", released);
        b.addProperty("timezone", timezone);
        b.addProperty("releasedUTC", releasedUTC);
        b.addProperty("pv", pv);
        return b;
    }

    /**
     * LinkDetail: the body as sent, the later parts over it, and the server's basic. getLinkBody
     * and getLinkDetail answer {body: this, part}.
     */
    public JsonObject detail() {
        JsonObject d = body.deepCopy();
        for (Map.Entry<String, JsonElement> e : parts.entrySet()) {
            d.add(e.getKey(), e.getValue().deepCopy());
        }
        if (part == MUSIC) {
            Music.fillServices(this, d);
        }
        d.add("basic", basic());
        return d;
    }

    /** Takes the basic fields the screens send in body.basic (LinkBean or PlatformBean). */
    void readBasic(JsonObject sent) {
        JsonObject b = sent.has("basic") && sent.get("basic").isJsonObject()
                ? sent.getAsJsonObject("basic") : new JsonObject();
        title = str(b, "title");
        artist = str(b, "artist");
        cover = str(b, "cover");
        type = num(b, "type");
        source = str(b, "source");
        platform = str(b, "platform");
        url = str(b, "url");
        coverType = num(b, "cover_type");
        released = str(b, "released");
        timezone = str(b, "timezone");
        releasedUTC = str(b, "releasedUTC");
    }

    /** A string member of o, or null when absent or JSON null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** An int member of o, 0 when absent, null or not a number. */
    public static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
