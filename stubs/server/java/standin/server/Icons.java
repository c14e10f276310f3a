// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The icon library of the artist page buttons ({@code store.icons}): the catalogue read once from
 * stubs/server/resources/icons.json (each icon in a category, with a plain placeholder image of its
 * colour served at icons/FILE.png) and the icons each user uploaded (CommonService.uploadIcon),
 * listed as the category "upload". All methods lock this object.
 */
public final class Icons {
    /** The data file, relative to the project directory (where Maven runs the tests). */
    public static final String FILE = "stubs/server/resources/icons.json";
    /** The category of a user's own icons. */
    public static final String UPLOAD = "upload";
    static final int IMAGE_SIZE = 96;

    private final List<Icon> catalogue = new ArrayList<>();
    private final Map<String, List<Icon>> uploads = new LinkedHashMap<>();

    public Icons() {
        JsonObject root = JsonParser.parseString(Themes.read(FILE)).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("icons")) {
            JsonObject o = e.getAsJsonObject();
            catalogue.add(new Icon(o.get("type").getAsString(), o.get("title").getAsString(),
                    o.get("link").getAsString(), "icons/" + o.get("file").getAsString() + ".png",
                    o.get("fee").getAsInt(), o.get("subtype").getAsInt(),
                    Color.decode(o.get("color").getAsString()).getRGB() & 0xFFFFFF));
        }
    }

    /**
     * The icons of the category (every catalogue icon when type is null or empty; the user's own
     * when it is {@link #UPLOAD}) whose title contains the keyword, any case (all when it is null
     * or empty), in catalogue or upload order.
     */
    public synchronized List<Icon> find(String uid, String type, String keyword) {
        List<Icon> from = UPLOAD.equals(type)
                ? uploads.getOrDefault(uid, Collections.emptyList()) : catalogue;
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Icon> out = new ArrayList<>();
        for (Icon icon : from) {
            if ((type == null || type.isEmpty() || UPLOAD.equals(type) || type.equals(icon.type))
                    && (k.isEmpty() || icon.title != null && icon.title.toLowerCase(Locale.ROOT).contains(k))) {
                out.add(icon);
            }
        }
        return out;
    }

    /** Adds an icon the user uploaded (image: the upload's key or an address). */
    public synchronized Icon upload(String uid, String image, String title, String link, int subtype) {
        Icon icon = new Icon(UPLOAD, title, link, image, 0, subtype, -1);
        uploads.computeIfAbsent(uid, k -> new ArrayList<>()).add(icon);
        return icon;
    }

    /** The placeholder PNG of the catalogue icon served at this path ("icons/spotify.png"), or null. */
    public byte[] image(String path) {
        for (Icon icon : catalogue) {
            if (icon.image.equals(path)) {
                return Themes.png(icon.color, IMAGE_SIZE, IMAGE_SIZE);
            }
        }
        return null;
    }

    /** One icon: of the catalogue, or uploaded by a user (type {@link #UPLOAD}). */
    public static final class Icon {
        public final String type;
        public final String title;
        public final String link;
        /** A catalogue icon's path on the stand-in (no host), or an uploaded icon's image as sent. */
        public final String image;
        public final int fee;
        public final int subtype;
        final int color;

        Icon(String type, String title, String link, String image, int fee, int subtype, int color) {
            this.type = type;
            this.title = title;
            this.link = link;
            this.image = image;
            this.fee = fee;
            this.subtype = subtype;
            this.color = color;
        }

        /** IconModel as the app reads it; a catalogue image as a URL on the server at base. */
        public JsonObject json(String base) {
            JsonObject o = new JsonObject();
            o.addProperty("image", UPLOAD.equals(type) ? image : base + image);
            o.addProperty("title", title);
            o.addProperty("link", link);
            o.addProperty("fee", fee);
            o.addProperty("subtype", subtype);
            return o;
        }
    }
}
