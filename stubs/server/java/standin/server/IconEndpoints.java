// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The icon library of CommonService: the paged icons of a category, searched by keyword
 * (getIconList), a user's own icon (uploadIcon) and the catalogue's placeholder images at
 * /icons/FILE.png. The icons are {@link Store#icons}.
 */
public final class IconEndpoints {
    /** Icons per page when the app gives no size. */
    static final int DEFAULT_PAGE_SIZE = 30;

    private final Store store;

    public IconEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("app/{uid}/icon/list/", this::getIconList);
        r.post("app/{uid}/icon/upload/", this::uploadIcon);
        r.add("GET", "/icons/{file}", this::image);
    }

    /**
     * IconsWrapper {icons}: page (from 1) of size icons of the category type ("1" social, "2"
     * music, "upload" the caller's own, absent for the whole catalogue) whose title contains
     * keyword (any case; absent for all).
     */
    private Reply getIconList(Call c) {
        Account a = c.user();
        Integer page = c.optionalInt("page");
        Integer size = c.optionalInt("size");
        int perPage = size == null || size < 1 ? DEFAULT_PAGE_SIZE : size;
        List<Icons.Icon> all = store.icons.find(a.uid, c.param("type"), c.param("keyword"));
        String base = "http://" + c.header("Host") + "/";
        JsonArray icons = new JsonArray();
        int from = (Math.max(page == null ? 1 : page, 1) - 1) * perPage;
        for (int i = from; i < all.size() && i < from + perPage; i++) {
            icons.add(all.get(i).json(base));
        }
        JsonObject data = new JsonObject();
        data.add("icons", icons);
        return Reply.ok(data);
    }

    /**
     * Fields image (the key of a file the caller uploaded, or an address; required), title, link
     * and subtype: adds the icon to the caller's own ("upload").
     */
    private Reply uploadIcon(Call c) {
        Account a = c.user();
        String image = c.required("image").trim();
        if (!image.matches("(?i)^https?://.+")) {
            Upload upload = store.upload(image);
            if (upload == null || !a.uid.equals(upload.uid)) {
                throw new ApiError(Codes.BAD_REQUEST, "The image has not been uploaded");
            }
        }
        Integer subtype = c.optionalInt("subtype");
        store.icons.upload(a.uid, image, c.param("title"), c.param("link"), subtype == null ? 0 : subtype);
        return Reply.ok(null);
    }

    /** A catalogue icon's image: a plain PNG of its colour. */
    private Reply image(Call c) {
        return Reply.png(store.icons.image("icons/" + c.path("file")));
    }
}
