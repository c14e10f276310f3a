// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The catalogue of social-media icons a landing page can show ({@code store.socials}), as
 * LinkService.getSocials pages it: SocialBean {_id, type (the catalogue kind, {@link #SOCIAL}),
 * subtype (the network's number, which a page's icon keeps as its type), title, image (a path on
 * the CDN), link (the address the user completes)}. The catalogue does not change, so it needs no
 * lock.
 */
public final class Socials {
    /** The catalogue kind of the social networks (the only one the app asks for). */
    public static final int SOCIAL = 1;

    private final List<Icon> icons = Collections.unmodifiableList(Arrays.asList(
            new Icon(1, "Facebook", "https://www.facebook.com/"),
            new Icon(2, "Instagram", "https://www.instagram.com/"),
            new Icon(3, "Twitter", "https://twitter.com/"),
            new Icon(4, "YouTube", "https://www.youtube.com/"),
            new Icon(5, "TikTok", "https://www.tiktok.com/@"),
            new Icon(6, "SoundCloud", "https://soundcloud.com/"),
            new Icon(7, "Spotify", "https://open.spotify.com/artist/"),
            new Icon(8, "Snapchat", "https://www.snapchat.com/add/"),
            new Icon(9, "Twitch", "https://www.twitch.tv/"),
            new Icon(10, "Bandcamp", "https://bandcamp.com/")));

    /** The icons of that kind, in catalogue order. */
    public List<Icon> of(int type) {
        return type == SOCIAL ? icons : new ArrayList<>();
    }

    /** One social network of the catalogue. */
    public static final class Icon {
        public final int subtype;
        public final String title;
        public final String link;

        Icon(int subtype, String title, String link) {
            this.subtype = subtype;
            this.title = title;
            this.link = link;
        }

        /** SocialBean as the app reads it. */
        public JsonObject json() {
            JsonObject b = new JsonObject();
            b.addProperty("_id", "s" + subtype);
            b.addProperty("type", SOCIAL);
            b.addProperty("subtype", subtype);
            b.addProperty("title", title);
            b.addProperty("image", "ml/static/images/links/social/2_" + subtype + ".png");
            b.addProperty("link", link);
            return b;
        }
    }
}
