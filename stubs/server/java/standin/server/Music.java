// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The music services ({@code store.music}): the platforms the server knows, each user's list of
 * services (the built-in ones a new music link starts with, less those the user removed, plus the
 * user's own custom services), and the reading of a music URL. The stand-in can't reach the
 * platforms: a URL is read from what it carries itself (platform from the host, release id from
 * the path, type and name from the path's words).
 *
 * <p>A music link's services are the entries of its body's "musics" and "musics_o" (custom);
 * each gets an id unique in the link the first time the server reads it. LinkDetail's listen and
 * buy lists ("music_l", "music_b") are built from them by {@link #fillServices}, in the order the
 * last editMusicService sent (kept in the link's parts).
 */
public final class Music {
    /** Platform keys the server recognises (the app has a logo ic_&lt;key&gt; for each). */
    public static final List<String> PLATFORMS = Collections.unmodifiableList(Arrays.asList(
            "7digital", "8tracks", "amazon", "amazonalexa", "amazonmusic", "anghami", "applemusic",
            "audiomack", "awa", "bandcamp", "beatport", "bleep", "boomkat", "bugs", "deezer", "emusic",
            "flo", "gaana", "genie", "googleplay", "googleplaymusic", "groove", "hardwax", "hdtracks",
            "hungama", "iheartradio", "iTunes", "jiosaavn", "joox", "juno", "kkbox", "kting", "kugou",
            "kuting", "kuwo", "linemusic", "lizhi", "melon", "migu", "migumusic", "mixcloud",
            "mixerbox", "moove", "muamusic", "napster", "neteasecloudmusic", "pandora", "patari",
            "pulselocker", "qianqian", "qingting", "qobuz", "qq", "simfyafrica", "soundcloud",
            "spotify", "suamusica", "tidal", "traxsource", "vevo", "vibe", "wangyi", "wasabeat",
            "whatpeopleplay", "wimp", "wynkmusic", "xiami", "yandex", "youseemusik", "youtube",
            "youtubemusic", "zingmp3"));

    /** The services a new user's music links start with. */
    public static final List<String> DEFAULT_SERVICES = Collections.unmodifiableList(Arrays.asList(
            "spotify", "applemusic", "iTunes", "deezer", "amazonmusic", "amazon", "youtube", "tidal",
            "soundcloud", "bandcamp", "napster"));

    /** Platforms shown under "buy" on a listen-and-buy theme (ThemeBean.ptype 2). */
    public static final List<String> BUY_PLATFORMS = Collections.unmodifiableList(Arrays.asList("iTunes", "amazon"));

    /** PlatformBean.platform_type of a user's custom service. */
    public static final int CUSTOM = 3;

    private final Map<String, List<String>> services = new HashMap<>();
    private final Map<String, List<Custom>> customs = new HashMap<>();
    private long lastCustomId;

    /** The built-in services of the user's music links, in order. */
    public synchronized List<String> services(String uid) {
        return new ArrayList<>(userServices(uid));
    }

    /** Removes a built-in service from the user's list; false when it is not in it. */
    public synchronized boolean removeService(String uid, String platform) {
        List<String> list = userServices(uid);
        for (String p : list) {
            if (p.equalsIgnoreCase(platform)) {
                return list.remove(p);
            }
        }
        return false;
    }

    /** The user's custom services, oldest first. */
    public synchronized List<Custom> customs(String uid) {
        return new ArrayList<>(customs.getOrDefault(uid, Collections.emptyList()));
    }

    /** Adds a custom service; null when the user already has a service of that name. */
    public synchronized Custom addCustom(String uid, String name, String icon) {
        for (Custom c : customs(uid)) {
            if (c.name.equalsIgnoreCase(name.trim())) {
                return null;
            }
        }
        Custom c = new Custom(String.valueOf(++lastCustomId), name.trim(), icon);
        customs.computeIfAbsent(uid, k -> new ArrayList<>()).add(c);
        return c;
    }

    /** Removes the custom service with that id (or, when id is empty, that name); false if none. */
    public synchronized boolean removeCustom(String uid, String id, String name) {
        List<Custom> list = customs.get(uid);
        if (list == null) {
            return false;
        }
        boolean byId = id != null && !id.trim().isEmpty();
        return list.removeIf(c -> byId ? c.id.equals(id.trim()) : c.name.equalsIgnoreCase(name == null ? "" : name.trim()));
    }

    private List<String> userServices(String uid) {
        return services.computeIfAbsent(uid, k -> new ArrayList<>(DEFAULT_SERVICES));
    }

    // ---- reading a music URL ----------------------------------------------------------------

    /**
     * The release a music URL points at, as PlatformBean: platform (from the host), mid (the id in
     * the path), type (1 album, 2 track, 3 artist, 4 playlist, from the path's words), title or
     * artist (from the words of the path), url and source (the URL). Null when the URL is not one
     * of a known platform.
     */
    public static JsonObject read(String link) {
        if (link == null || link.trim().isEmpty()) {
            return null;
        }
        URI uri;
        try {
            uri = new URI(link.trim());
        } catch (Exception e) {
            return null;
        }
        String host = uri.getHost();
        if (host == null || !("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
            return null;
        }
        String platform = platformOfHost(host.toLowerCase(Locale.ROOT));
        if (platform == null) {
            return null;
        }
        List<String> segments = new ArrayList<>();
        for (String s : (uri.getPath() == null ? "" : uri.getPath()).split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        // The path after a type word holds the release: [name/]id, e.g. album/night-drive/1440857781
        // or album/4aawyAB9.
        int type = 0;
        List<String> rest = segments;
        for (int i = 0; i < segments.size(); i++) {
            int t = typeWord(segments.get(i));
            if (t != 0) {
                type = t;
                rest = segments.subList(i + 1, segments.size());
                break;
            }
        }
        String id = rest.isEmpty() ? null : rest.get(rest.size() - 1);
        String name = rest.size() >= 2 && type != 0 ? rest.get(0) : id != null && id.contains("-") ? id : null;
        // A path without a type word is <artist>/<release> (soundcloud.com/nightowls/night-drive).
        String artist = type == 0 && rest.size() >= 2 ? humanize(rest.get(0)) : artistOfHost(host.toLowerCase(Locale.ROOT));
        String query = uri.getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("v=") && id == null) {
                    type = 2;
                    id = pair.substring(2);
                } else if (pair.startsWith("list=") && id == null) {
                    type = 4;
                    id = pair.substring(5);
                }
            }
        }
        if (id == null) {
            // A platform's page that names no release.
            return null;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("platform", platform);
        bean.addProperty("type", type == 0 ? 2 : type);
        String words = name == null ? null : humanize(name);
        bean.addProperty("title", type == 3 ? null : words);
        bean.addProperty("artist", type == 3 ? words : artist);
        bean.addProperty("mid", id);
        bean.addProperty("url", link.trim());
        bean.addProperty("source", link.trim());
        return bean;
    }

    /** The platform key a host belongs to, or null. */
    static String platformOfHost(String host) {
        String[] labels = host.split("\\.");
        boolean music = labels.length > 0 && labels[0].equals("music");
        if (host.equals("youtu.be") || host.endsWith(".youtube.com") || host.equals("youtube.com")) {
            return music ? "youtubemusic" : "youtube";
        }
        if (host.equals("apple.com") || host.endsWith(".apple.com")) {
            return labels[0].equals("itunes") ? "iTunes" : "applemusic";
        }
        for (String label : labels) {
            if (label.equals("amazon")) {
                return music ? "amazonmusic" : "amazon";
            }
        }
        for (String label : labels) {
            for (String p : PLATFORMS) {
                if (p.equalsIgnoreCase(label)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** The artist a host names (an artist's own bandcamp site), or null. */
    private static String artistOfHost(String host) {
        String[] labels = host.split("\\.");
        if (labels.length == 3 && labels[1].equals("bandcamp") && !labels[0].equals("www")) {
            return humanize(labels[0]);
        }
        return null;
    }

    private static int typeWord(String s) {
        switch (s.toLowerCase(Locale.ROOT)) {
            case "album":
            case "albums":
            case "ep":
            case "single":
                return 1;
            case "track":
            case "tracks":
            case "song":
            case "video":
            case "watch":
                return 2;
            case "artist":
            case "artists":
                return 3;
            case "playlist":
            case "playlists":
                return 4;
            default:
                return 0;
        }
    }

    private static String humanize(String slug) {
        StringBuilder sb = new StringBuilder();
        for (String w : slug.replace('_', '-').split("-")) {
            if (w.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return sb.toString();
    }

    // ---- a music link's services --------------------------------------------------------------

    /**
     * Gives every service entry of the music link an id unique in the link (numeric, as the
     * service editor reads it). Call under the links' lock.
     */
    static void assignIds(LinkRecord r) {
        long max = 0;
        List<JsonObject> all = entries(r.body);
        for (JsonObject e : all) {
            String id = LinkRecord.str(e, "id");
            if (id != null && id.matches("[0-9]{1,9}")) {
                max = Math.max(max, Long.parseLong(id));
            }
        }
        for (JsonObject e : all) {
            String id = LinkRecord.str(e, "id");
            if (id == null || !id.matches("[0-9]{1,9}")) {
                e.addProperty("id", String.valueOf(++max));
            }
        }
    }

    /** The link body's services: "musics", then the custom ones of "musics_o" (live objects). */
    static List<JsonObject> entries(JsonObject body) {
        List<JsonObject> out = new ArrayList<>();
        for (String list : new String[]{"musics", "musics_o"}) {
            JsonElement e = body.get(list);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        out.add(item.getAsJsonObject());
                    }
                }
            }
        }
        return out;
    }

    /** The service entry of the link with that id, or null (the live object in the body). */
    static JsonObject entry(LinkRecord r, String id) {
        assignIds(r);
        for (JsonObject e : entries(r.body)) {
            if (id != null && id.equals(LinkRecord.str(e, "id"))) {
                return e;
            }
        }
        return null;
    }

    /**
     * Completes a music link's LinkDetail d (built from r): "musics" holds every service, custom
     * ones with platform_type 3; "music_l" and "music_b" the listen and buy lists. The entries keep
     * the order and list the last editMusicService gave them (d's "music_l"/"music_b" as stored
     * there); the others follow in body order, under "buy" when the link's theme is listen-and-buy
     * and the platform is a buy platform, else under "listen". Call under the links' lock.
     */
    public static void fillServices(LinkRecord r, JsonObject d) {
        assignIds(r);
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject e : entries(r.body)) {
            JsonObject copy = e.deepCopy();
            if (isCustomEntry(r.body, e)) {
                copy.addProperty("platform_type", CUSTOM);
            }
            byId.put(LinkRecord.str(e, "id"), copy);
        }
        List<JsonObject> listen = new ArrayList<>();
        List<JsonObject> buy = new ArrayList<>();
        take(d.get("music_l"), byId, listen);
        take(d.get("music_b"), byId, buy);
        boolean sellable = d.has("theme") && d.get("theme").isJsonObject()
                && LinkRecord.num(d.getAsJsonObject("theme"), "ptype") == 2;
        for (JsonObject e : byId.values()) {
            String platform = LinkRecord.str(e, "platform");
            boolean isBuy = sellable && LinkRecord.num(e, "platform_type") != CUSTOM
                    && BUY_PLATFORMS.stream().anyMatch(p -> p.equalsIgnoreCase(platform));
            (isBuy ? buy : listen).add(e);
        }
        JsonArray musics = new JsonArray();
        JsonArray l = new JsonArray();
        JsonArray b = new JsonArray();
        listen.forEach(e -> { l.add(e); musics.add(e); });
        buy.forEach(e -> { b.add(e); musics.add(e); });
        d.add("musics", musics);
        d.add("music_l", l);
        d.add("music_b", b);
        d.remove("musics_o");
    }

    /** Moves the entries named (by id) in the stored order list from byId to out, in that order. */
    private static void take(JsonElement order, Map<String, JsonObject> byId, List<JsonObject> out) {
        if (order == null || !order.isJsonArray()) {
            return;
        }
        for (JsonElement item : order.getAsJsonArray()) {
            if (item.isJsonObject()) {
                JsonObject e = byId.remove(LinkRecord.str(item.getAsJsonObject(), "id"));
                if (e != null) {
                    out.add(e);
                }
            }
        }
    }

    private static boolean isCustomEntry(JsonObject body, JsonObject entry) {
        JsonElement o = body.get("musics_o");
        if (o != null && o.isJsonArray()) {
            for (JsonElement item : o.getAsJsonArray()) {
                if (item == entry) {
                    return true;
                }
            }
        }
        return LinkRecord.num(entry, "platform_type") == CUSTOM;
    }

    /** A user's own service: its name (PlatformBean.platform) and the upload key of its logo. */
    public static final class Custom {
        public final String id;
        public final String name;
        public final String icon;

        Custom(String id, String name, String icon) {
            this.id = id;
            this.name = name;
            this.icon = icon;
        }

        /** As PlatformBean in SupportPlatformResp.other. */
        JsonObject bean() {
            JsonObject b = new JsonObject();
            b.addProperty("id", id);
            b.addProperty("platform", name);
            b.addProperty("icon", icon);
            b.addProperty("platform_type", CUSTOM);
            return b;
        }
    }
}
