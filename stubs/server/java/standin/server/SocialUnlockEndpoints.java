// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The follow-to-unlock links (part 4): the check of the profile a fan must follow
 * (LinkService.checkSocial) and the text of the unlock button (updateUnlockButtonText). The link
 * itself is created and updated through {@link LinkEndpoints}, which hands its body to
 * {@link #prepare} first. The stand-in can't reach the platforms, so a profile is read from its
 * URL alone: the platform from the host, the account from the path.
 */
public final class SocialUnlockEndpoints {
    /** The platform of each action (SocialUnlockReq basic.type). */
    private static final String[] PLATFORMS = {null, "spotify", "deezer", "twitter", "youtube"};
    private static final Pattern HANDLE = Pattern.compile("^[A-Za-z0-9_]{1,15}$");
    private static final Pattern CHANNEL = Pattern.compile("^[A-Za-z0-9_-]+$");
    private static final Pattern SPOTIFY_ID = Pattern.compile("^[A-Za-z0-9]+$");
    private static final Pattern DEEZER_ID = Pattern.compile("^[0-9]+$");

    private final Store store;

    public SocialUnlockEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("lnk/{uid}/social/check/", this::checkSocial);
        r.post("lnk/{uid}/{linkId}/unlock/button/edit/", this::updateUnlockButtonText);
    }

    /**
     * PlatformBean of the profile at url: platform and type (the action's number), the account as
     * title and artist, and the profile's URL (url and source). A URL that names no profile is
     * refused with 400.
     */
    private Reply checkSocial(Call c) {
        c.user();
        Map<String, Object> profile = read(c.required("url"));
        if (profile == null) {
            throw new ApiError(Codes.BAD_REQUEST, "No profile found at this link");
        }
        return Reply.ok(profile);
    }

    /** text: the new label of the link's unlock button, kept as its unlock.btntext. */
    private Reply updateUnlockButtonText(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        String text = c.required("text").trim();
        synchronized (store.links) {
            if (r.part != LinkRecord.SOCIAL_UNLOCK) {
                throw new ApiError(Codes.BAD_REQUEST, "This link has no unlock button");
            }
            unlock(r.body).addProperty("btntext", text);
            store.links.touch(r);
        }
        return Reply.ok(null);
    }

    /**
     * Fills what the server derives in a social unlock's createLink / updateLink body: the checked
     * profile URL (basic.url) is the link's source, the action (basic.type) gives its platform, and
     * the unlock button's text (set on its own) stays when an update sends none.
     */
    public static void prepare(Store store, JsonObject body, int part, LinkRecord old) {
        if (part != LinkRecord.SOCIAL_UNLOCK) {
            return;
        }
        JsonObject basic = body.has("basic") && body.get("basic").isJsonObject()
                ? body.getAsJsonObject("basic") : new JsonObject();
        body.add("basic", basic);
        String url = LinkRecord.str(basic, "url");
        if (url != null && !url.isEmpty()) {
            basic.addProperty("source", url);
        }
        int type = LinkRecord.num(basic, "type");
        basic.addProperty("platform", type > 0 && type < PLATFORMS.length ? PLATFORMS[type] : null);
        if (old != null && body.has("unlock") && body.get("unlock").isJsonObject()
                && LinkRecord.str(body.getAsJsonObject("unlock"), "btntext") == null) {
            synchronized (store.links) {
                JsonElement kept = unlock(old.body).get("btntext");
                if (kept != null && !kept.isJsonNull()) {
                    body.getAsJsonObject("unlock").add("btntext", kept.deepCopy());
                }
            }
        }
    }

    private static JsonObject unlock(JsonObject body) {
        if (!body.has("unlock") || !body.get("unlock").isJsonObject()) {
            body.add("unlock", new JsonObject());
        }
        return body.getAsJsonObject("unlock");
    }

    /** The profile a Twitter, YouTube channel, Spotify or Deezer artist URL names, or null. */
    static Map<String, Object> read(String link) {
        String s = link.trim();
        if (!s.matches("(?i)^https?://.*")) {
            s = "https://" + s;
        }
        URI uri;
        try {
            uri = new URI(s);
        } catch (URISyntaxException e) {
            return null;
        }
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.ROOT);
        host = host.replaceFirst("^(www|m|mobile|open)\\.", "");
        List<String> path = new ArrayList<>();
        for (String p : (uri.getPath() == null ? "" : uri.getPath()).split("/")) {
            if (!p.isEmpty()) {
                path.add(p);
            }
        }
        switch (host) {
            case "twitter.com":
                if (path.size() == 1 && HANDLE.matcher(path.get(0)).matches()) {
                    return profile(3, "twitter", path.get(0), "https://twitter.com/" + path.get(0));
                }
                return null;
            case "youtube.com":
                if (path.size() == 2 && path.get(0).equals("channel") && CHANNEL.matcher(path.get(1)).matches()) {
                    return profile(4, "youtube", path.get(1), "https://www.youtube.com/channel/" + path.get(1));
                }
                return null;
            case "spotify.com":
                if (path.size() == 2 && path.get(0).equals("artist") && SPOTIFY_ID.matcher(path.get(1)).matches()) {
                    return profile(1, "spotify", path.get(1), "https://open.spotify.com/artist/" + path.get(1));
                }
                return null;
            case "deezer.com":
                int at = path.indexOf("artist");
                if ((at == 0 || at == 1) && path.size() == at + 2 && DEEZER_ID.matcher(path.get(at + 1)).matches()) {
                    String lang = at == 1 ? path.get(0) + "/" : "";
                    return profile(2, "deezer", path.get(at + 1), "https://www.deezer.com/" + lang + "artist/" + path.get(at + 1));
                }
                return null;
            default:
                return null;
        }
    }

    private static Map<String, Object> profile(int type, String platform, String account, String url) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("type", type);
        p.put("platform", platform);
        p.put("title", account);
        p.put("artist", account);
        p.put("cover", null);
        p.put("url", url);
        p.put("source", url);
        return p;
    }
}
