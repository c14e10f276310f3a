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
 * the CDN, where a plain placeholder of the network's colour is served), link (the address the
 * user completes)}. The catalogue does not change, so it needs no lock.
 */
public final class Socials {
    /** The catalogue kind of the social networks (the only one the app asks for). */
    public static final int SOCIAL = 1;

    private final List<Icon> icons = Collections.unmodifiableList(Arrays.asList(
            new Icon(1, "Facebook", "https://www.facebook.com/", 0x1877F2),
            new Icon(2, "Instagram", "https://www.instagram.com/", 0xC13584),
            new Icon(3, "Twitter", "https://twitter.com/", 0x1D9BF0),
            new Icon(4, "YouTube", "https://www.youtube.com/", 0xFF0000),
            new Icon(5, "TikTok", "https://www.tiktok.com/@", 0x25F4EE),
            new Icon(6, "SoundCloud", "https://soundcloud.com/", 0xFF5500),
            new Icon(7, "Spotify", "https://open.spotify.com/artist/", 0x1DB954),
            new Icon(8, "Snapchat", "https://www.snapchat.com/add/", 0xFFFC00),
            new Icon(9, "Twitch", "https://www.twitch.tv/", 0x9146FF),
            new Icon(10, "Bandcamp", "https://bandcamp.com/", 0x629AA9)));

    /** Where the catalogue's images are, on the CDN. */
    static final String IMAGES = "ml/static/images/links/social/";

    /** The icons of that kind, in catalogue order. */
    public List<Icon> of(int type) {
        return type == SOCIAL ? icons : new ArrayList<>();
    }

    /** The placeholder PNG of the icon whose image is this file ("2_3.png"), or null. */
    public byte[] image(String file) {
        for (Icon icon : icons) {
            if (file.equals(icon.file())) {
                return Themes.png(icon.color, Icons.IMAGE_SIZE, Icons.IMAGE_SIZE);
            }
        }
        return null;
    }

    /** One social network of the catalogue. */
    public static final class Icon {
        public final int subtype;
        public final String title;
        public final String link;
        /** The placeholder image's colour, 0xRRGGBB. */
        final int color;

        Icon(int subtype, String title, String link, int color) {
            this.subtype = subtype;
            this.title = title;
            this.link = link;
            this.color = color;
        }

        /** The image's file name in {@link #IMAGES}. */
        String file() {
            return "2_" + subtype + ".png";
        }

        /** SocialBean as the app reads it. */
        public JsonObject json() {
            JsonObject b = new JsonObject();
            b.addProperty("_id", "s" + subtype);
            b.addProperty("type", SOCIAL);
            b.addProperty("subtype", subtype);
            b.addProperty("title", title);
            b.addProperty("image", IMAGES + file());
            b.addProperty("link", link);
            return b;
        }
    }
}
