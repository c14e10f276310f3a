// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What fans do on a link's public page besides visiting it ({@code store.insights}; the visits
 * themselves are in {@link Links#visits}): the clicks that follow a service, show, social icon or
 * button through the page, and the pre-saves and follows they complete. The analytics endpoints
 * compute every figure from these records and the visits. All methods lock this object.
 */
public final class Insights {
    /** Click kinds: what was followed. */
    public static final String SERVICE = "service", SHOW = "show", SOCIAL = "social", BUTTON = "button";
    /** Fan actions: a pre-save (pre-save link) or a follow (social unlock link). */
    public static final String PRESAVE = "presave", FOLLOW = "follow";

    private final List<Click> clicks = new ArrayList<>();
    private final List<Fan> fans = new ArrayList<>();

    /**
     * Records a click on the link's page. key names the item (the platform of a service, the
     * position of a show, social icon or button); item is the item as the page showed it; info is
     * what the visit told (country, city, device, source).
     */
    public synchronized Click click(String linkId, String kind, String key, JsonObject item, Map<String, String> info) {
        Click c = new Click(linkId, System.currentTimeMillis(), kind, key,
                item == null ? new JsonObject() : item.deepCopy(), copy(info));
        clicks.add(c);
        return c;
    }

    /** The link's clicks, oldest first. */
    public synchronized List<Click> clicks(String linkId) {
        List<Click> out = new ArrayList<>();
        for (Click c : clicks) {
            if (c.linkId.equals(linkId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Records a completed pre-save or follow of a fan through the given platform. */
    public synchronized Fan fan(String linkId, String action, String platform, String username, String email,
                                String avatar, String product, Map<String, String> info) {
        Fan f = new Fan(linkId, System.currentTimeMillis(), action, platform, username, email, avatar, product, copy(info));
        fans.add(f);
        return f;
    }

    /** The link's pre-saves and follows, oldest first. */
    public synchronized List<Fan> fans(String linkId) {
        List<Fan> out = new ArrayList<>();
        for (Fan f : fans) {
            if (f.linkId.equals(linkId)) {
                out.add(f);
            }
        }
        return out;
    }

    private static Map<String, String> copy(Map<String, String> info) {
        return info == null ? new LinkedHashMap<>() : new LinkedHashMap<>(info);
    }

    /** One followed item. */
    public static final class Click {
        public final String linkId;
        public final long time;
        public final String kind;
        public final String key;
        public final JsonObject item;
        public final Map<String, String> info;

        Click(String linkId, long time, String kind, String key, JsonObject item, Map<String, String> info) {
            this.linkId = linkId;
            this.time = time;
            this.kind = kind;
            this.key = key;
            this.item = item;
            this.info = info;
        }
    }

    /** One pre-save or follow, with the fan's profile as the platform gave it. */
    public static final class Fan {
        public final String linkId;
        public final long time;
        public final String action;
        public final String platform;
        public final String username;
        public final String email;
        public final String avatar;
        public final String product;
        public final Map<String, String> info;

        Fan(String linkId, long time, String action, String platform, String username, String email,
            String avatar, String product, Map<String, String> info) {
            this.linkId = linkId;
            this.time = time;
            this.action = action;
            this.platform = platform;
            this.username = username;
            this.email = email;
            this.avatar = avatar;
            this.product = product;
            this.info = info;
        }
    }
}
