// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The public pages of the links, served by the stand-in itself. A link's public URL
 * https://[record.]domain/link (CommonUtils.getLinkPreviewUrl) is served at
 * {@code /page/[record.]domain/link} on the stand-in's port ({@link #address}). Each fetch records
 * a visit (Links.visit) with what the request tells: the device from the User-Agent, the source
 * from the Referer's host ("direct" without one), the country from the X-Country header (a stand-in
 * for IP geolocation) or else the region of the first Accept-Language tag, the city from
 * X-City. The page lists the services, shows, social icons and buttons as links through
 * {@code /go/{linkId}/{kind}/{key}}, which records a click and redirects to the item's address;
 * the services of a pre-save or social unlock link lead instead to the platform's sign-in
 * (a form posting the fan's profile to {@code /fan/{linkId}/{platform}}), which records the
 * pre-save or follow. A smart URL's (part 2) public URL answers instead with a redirect to the
 * address its redirects give the visitor ({@link SmartUrls#target}), when it has one.
 */
public final class PublicPage {
    public static final String PAGE_PREFIX = "/page/";
    private static final String HTML = "text/html; charset=utf-8";

    private final Store store;

    public PublicPage(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.add("GET", PAGE_PREFIX + "{host}/{link}", this::page);
        r.add("GET", "/go/{linkId}/{kind}/{key}", this::go);
        r.add("POST", "/fan/{linkId}/{platform}", this::fan);
    }

    /** Where the stand-in serves a public URL ("https://host/link" or "host/link"). */
    public static String address(ApiServer server, String publicUrl) {
        String path = publicUrl.replaceFirst("^[a-zA-Z]+://", "");
        return "http://127.0.0.1:" + server.port() + PAGE_PREFIX + path;
    }

    /** A link's page: finds the link by [record.]domain and short code, records the visit, answers. */
    private Reply page(Call c) {
        LinkRecord r = resolve(c.path("host"), c.path("link"));
        if (r == null) {
            return Reply.text(404, HTML, "<!DOCTYPE html><html><body><h1>Page not found</h1></body></html>");
        }
        Map<String, String> info = visitor(c);
        String visitId = store.newId(6);
        info.put("visit", visitId);
        store.links.visit(r.id, info);
        String to = r.part == LinkRecord.SMART_URL ? SmartUrls.target(store.links, r, info) : null;
        if (to != null) {
            return new Reply(302, null, new byte[0]).header("Location", to);
        }
        return Reply.text(200, HTML, render(r, visitId));
    }

    /** The link at host/link: host is the domain, or a subdomain record and its domain. */
    private LinkRecord resolve(String host, String link) {
        LinkRecord r = store.links.byUrl(host, "", link);
        int dot = host.indexOf('.');
        if (r == null && dot > 0) {
            r = store.links.byUrl(host.substring(dot + 1), host.substring(0, dot), link);
        }
        return r;
    }

    /** A followed item: records the click, then redirects to it (or signs the fan in to pre-save or follow). */
    private Reply go(Call c) {
        LinkRecord r = store.links.get(c.path("linkId"));
        String kind = c.path("kind");
        String key = c.path("key");
        JsonObject item = null;
        if (r != null) {
            synchronized (store.links) {
                item = find(r, r.detail(), kind, key);
            }
        }
        if (item == null) {
            return Reply.text(404, HTML, "<!DOCTYPE html><html><body><h1>Not found</h1></body></html>");
        }
        store.insights.click(r.id, kind, key, item, visitInfo(c, r.id));
        if (Insights.SERVICE.equals(kind) && (r.part == LinkRecord.PRE_SAVE || r.part == LinkRecord.SOCIAL_UNLOCK)) {
            String v = c.query("v") == null ? "" : "?v=" + esc(c.query("v"));
            return Reply.text(200, HTML, "<!DOCTYPE html><html><body><h1>Sign in with " + esc(key) + "</h1>"
                    + "<form method=\"post\" action=\"/fan/" + r.id + "/" + esc(key) + v + "\">"
                    + "<input name=\"username\"><input name=\"email\"><input name=\"product\">"
                    + "<button type=\"submit\">" + (r.part == LinkRecord.PRE_SAVE ? "Pre-save" : "Follow")
                    + "</button></form></body></html>");
        }
        String url = first(item, "url", "tickets_url", "link");
        if (url == null || url.isEmpty()) {
            return Reply.text(200, HTML, "<!DOCTYPE html><html><body><p>No address</p></body></html>");
        }
        return new Reply(302, null, new byte[0]).header("Location", url);
    }

    /** The platform's answer after the fan signed in: records the pre-save or follow. */
    private Reply fan(Call c) {
        LinkRecord r = store.links.get(c.path("linkId"));
        String platform = c.path("platform");
        if (r == null || (r.part != LinkRecord.PRE_SAVE && r.part != LinkRecord.SOCIAL_UNLOCK)) {
            return Reply.text(404, HTML, "<!DOCTYPE html><html><body><h1>Not found</h1></body></html>");
        }
        String email = c.field("email");
        if (email == null || email.trim().isEmpty()) {
            return Reply.text(400, HTML, "<!DOCTYPE html><html><body><p>Sign-in failed</p></body></html>");
        }
        String username = c.field("username");
        if (username == null || username.trim().isEmpty()) {
            username = email.substring(0, Math.max(email.indexOf('@'), 0));
        }
        String product = c.field("product");
        String text;
        synchronized (store.links) {
            JsonElement unlock = r.detail().get("unlock");
            text = unlock != null && unlock.isJsonObject() ? LinkRecord.str(unlock.getAsJsonObject(), "text") : null;
        }
        boolean preSave = r.part == LinkRecord.PRE_SAVE;
        store.insights.fan(r.id, preSave ? Insights.PRESAVE : Insights.FOLLOW, platform, username.trim(),
                email.trim(), c.field("avatar"), product == null || product.isEmpty() ? "free" : product,
                visitInfo(c, r.id));
        return Reply.text(200, HTML, "<!DOCTYPE html><html><body><p>"
                + esc(preSave ? "Pre-saved" : text == null ? "Unlocked" : text) + "</p></body></html>");
    }

    // ---- the page ----------------------------------------------------------------------------

    private String render(LinkRecord r, String visitId) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        synchronized (store.links) {
            JsonObject detail = r.detail();
            html.append(esc(r.title)).append("</title></head><body>");
            if (r.cover != null) {
                html.append("<img class=\"cover\" src=\"").append(esc(r.cover)).append("\">");
            }
            html.append("<h1>").append(esc(r.title)).append("</h1>");
            if (r.artist != null) {
                html.append("<h2>").append(esc(r.artist)).append("</h2>");
            }
            String[] kinds = {Insights.SERVICE, Insights.SHOW, Insights.SOCIAL, Insights.BUTTON};
            for (String kind : kinds) {
                List<JsonObject> items = items(r, detail, kind);
                if (items.isEmpty()) {
                    continue;
                }
                html.append("<ul class=\"").append(kind).append("\">");
                for (int i = 0; i < items.size(); i++) {
                    JsonObject item = items.get(i);
                    String key = Insights.SERVICE.equals(kind) ? LinkRecord.str(item, "platform") : String.valueOf(i);
                    String label = Insights.SERVICE.equals(kind) ? key : first(item, "title", "name", "venue_name");
                    html.append("<li><a href=\"/go/").append(r.id).append('/').append(kind).append('/')
                            .append(esc(key)).append("?v=").append(visitId).append("\">")
                            .append(esc(label == null ? key : label)).append("</a></li>");
                }
                html.append("</ul>");
            }
        }
        return html.append("</body></html>").toString();
    }

    /** The item of that kind and key on the link's page, or null. Called under the links lock. */
    private static JsonObject find(LinkRecord r, JsonObject detail, String kind, String key) {
        List<JsonObject> items = items(r, detail, kind);
        if (Insights.SERVICE.equals(kind)) {
            for (JsonObject item : items) {
                if (key.equals(LinkRecord.str(item, "platform"))) {
                    return item;
                }
            }
            return null;
        }
        try {
            int i = Integer.parseInt(key);
            return i >= 0 && i < items.size() ? items.get(i) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The page's items of a kind, in page order: services (musics, music_l, music_b, musics_o, one
     * per platform; the basic profile of a social unlock), shows (events, event), social icons
     * (media.socials) and buttons.
     */
    static List<JsonObject> items(LinkRecord r, JsonObject detail, String kind) {
        List<JsonObject> out = new ArrayList<>();
        switch (kind) {
            case Insights.SERVICE:
                Map<String, JsonObject> byPlatform = new LinkedHashMap<>();
                for (String name : new String[]{"musics", "music_l", "music_b", "musics_o"}) {
                    for (JsonObject o : objects(detail.get(name))) {
                        String platform = LinkRecord.str(o, "platform");
                        if (platform != null && !platform.isEmpty()) {
                            byPlatform.putIfAbsent(platform, o);
                        }
                    }
                }
                JsonObject basic = detail.getAsJsonObject("basic");
                if (byPlatform.isEmpty() && r.part == LinkRecord.SOCIAL_UNLOCK && LinkRecord.str(basic, "platform") != null) {
                    byPlatform.put(LinkRecord.str(basic, "platform"), basic);
                }
                out.addAll(byPlatform.values());
                break;
            case Insights.SHOW:
                out.addAll(objects(detail.get("events")));
                out.addAll(objects(detail.get("event")));
                break;
            case Insights.SOCIAL:
                JsonElement media = detail.get("media");
                if (media != null && media.isJsonObject()) {
                    out.addAll(objects(media.getAsJsonObject().get("socials")));
                }
                break;
            case Insights.BUTTON:
                out.addAll(objects(detail.get("buttons")));
                break;
            default:
                break;
        }
        return out;
    }

    private static List<JsonObject> objects(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                if (x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        } else if (e != null && e.isJsonObject()) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    // ---- the visitor -------------------------------------------------------------------------

    /** What the visit of ?v= told, or else what this request tells. */
    private Map<String, String> visitInfo(Call c, String linkId) {
        String v = c.query("v");
        if (v != null) {
            for (Links.Visit visit : store.links.visits(linkId)) {
                if (v.equals(visit.info.get("visit"))) {
                    return new LinkedHashMap<>(visit.info);
                }
            }
        }
        return visitor(c);
    }

    /** country, city, device and source of a request. */
    static Map<String, String> visitor(Call c) {
        Map<String, String> info = new LinkedHashMap<>();
        String country = c.header("X-Country");
        if (country == null || country.trim().isEmpty()) {
            String lang = c.header("Accept-Language");
            country = lang == null ? "" : Locale.forLanguageTag(lang.split("[,;]")[0].trim()).getCountry();
        }
        info.put("country", country.trim().isEmpty() ? null : country.trim().toUpperCase(Locale.ROOT));
        String city = c.header("X-City");
        info.put("city", city == null || city.trim().isEmpty() ? null : city.trim());
        info.put("device", device(c.header("User-Agent")));
        info.put("source", source(c.header("Referer")));
        return info;
    }

    static String device(String userAgent) {
        String ua = userAgent == null ? "" : userAgent.toLowerCase(Locale.ROOT);
        if (ua.contains("iphone")) {
            return "iphone";
        } else if (ua.contains("ipad")) {
            return "ipad";
        } else if (ua.contains("android")) {
            return "android";
        } else if (ua.contains("windows")) {
            return "windows";
        } else if (ua.contains("macintosh") || ua.contains("mac os x")) {
            return "mac";
        } else if (ua.contains("linux")) {
            return "linux";
        }
        return "other";
    }

    static String source(String referer) {
        String host = null;
        try {
            host = referer == null || referer.trim().isEmpty() ? null : URI.create(referer.trim()).getHost();
        } catch (IllegalArgumentException e) {
            // not a URL: counted as direct
        }
        if (host == null || host.isEmpty()) {
            return "direct";
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    private static String first(JsonObject o, String... names) {
        for (String n : names) {
            String v = LinkRecord.str(o, n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
