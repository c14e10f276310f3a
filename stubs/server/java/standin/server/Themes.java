// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The theme catalogue ({@code store.themes}), read once from stubs/server/resources/themes.json:
 * per link type (LinkBean.part) the themes in gallery order, paged by {@link #pageSize()}. The
 * images at a theme's img and previewImg paths are plain placeholders of its colour, made here.
 * The catalogue does not change, so it needs no lock.
 */
public final class Themes {
    /** The data file, relative to the project directory (where Maven runs the tests). */
    public static final String FILE = "stubs/server/resources/themes.json";
    /** Sizes of the placeholder images: the grid snapshot and the long preview. */
    static final int SNAPSHOT_W = 90, SNAPSHOT_H = 160, PREVIEW_W = 180, PREVIEW_H = 1100;

    private final int pageSize;
    private final Map<Integer, List<Theme>> byType = new LinkedHashMap<>();

    public Themes() {
        JsonObject root = JsonParser.parseString(read(FILE)).getAsJsonObject();
        pageSize = root.get("pageSize").getAsInt();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("types").entrySet()) {
            List<Theme> list = new ArrayList<>();
            for (JsonElement t : e.getValue().getAsJsonArray()) {
                list.add(new Theme(t.getAsJsonObject()));
            }
            byType.put(Integer.parseInt(e.getKey()), Collections.unmodifiableList(list));
        }
    }

    public int pageSize() {
        return pageSize;
    }

    /** The themes of the link type in gallery order, only those of subType unless it is null. */
    public List<Theme> of(int type, Integer subType) {
        List<Theme> out = new ArrayList<>();
        for (Theme t : byType.getOrDefault(type, Collections.emptyList())) {
            if (subType == null || t.subType == subType) {
                out.add(t);
            }
        }
        return out;
    }

    /** The theme of that id for the link type, or null. */
    public Theme find(int type, int id) {
        for (Theme t : of(type, null)) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** The placeholder PNG served at this path ("themes/101.png"), or null when no theme has it. */
    public byte[] image(String path) {
        for (List<Theme> list : byType.values()) {
            for (Theme t : list) {
                if (path.equals(t.img)) {
                    return png(t.color, SNAPSHOT_W, SNAPSHOT_H);
                }
                if (path.equals(t.previewImg)) {
                    return png(t.color, PREVIEW_W, PREVIEW_H);
                }
            }
        }
        return null;
    }

    /** A plain PNG of one colour (Icons draws its placeholders with it too). */
    static byte[] png(int rgb, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The text of a data file under the project root (Icons reads its catalogue with it too). */
    static String read(String path) {
        Path file = Paths.get(path);
        if (!Files.exists(file)) {
            file = Paths.get(System.getProperty("user.dir"), path);
        }
        try {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(file.toAbsolutePath().toString(), e);
        }
    }

    /** One theme of the catalogue. */
    public static final class Theme {
        public final int id;
        public final int fee;
        public final int ptype;
        public final int subType;
        /** Paths on the stand-in (no host). */
        public final String img;
        public final String previewImg;
        /** The placeholder images' colour, 0xRRGGBB. */
        public final int color;

        Theme(JsonObject o) {
            id = o.get("id").getAsInt();
            fee = o.get("fee").getAsInt();
            ptype = o.get("ptype").getAsInt();
            subType = o.get("subType").getAsInt();
            img = o.get("img").getAsString();
            previewImg = o.get("previewImg").getAsString();
            color = Color.decode(o.get("color").getAsString()).getRGB() & 0xFFFFFF;
        }

        /** ThemeBean as the app reads it, its images as URLs on the server at base ("http://host:port/"). */
        public JsonObject json(String base) {
            JsonObject b = new JsonObject();
            b.addProperty("id", id);
            b.addProperty("fee", fee);
            b.addProperty("ptype", ptype);
            b.addProperty("subType", subType);
            b.addProperty("img", base + img);
            b.addProperty("previewImg", base + previewImg);
            return b;
        }
    }
}
