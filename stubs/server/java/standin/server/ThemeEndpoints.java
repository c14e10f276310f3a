// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Themes: the paged gallery of a link type (CommonService.getThemeList), their placeholder images
 * at /themes/..., applying a theme to a link (LinkService.applyTheme) and creating an artist page
 * with a theme (LinkService.createArtistLink). The catalogue is {@link Store#themes}; a link's
 * theme is its "theme" part in {@link Store#links}.
 */
public final class ThemeEndpoints {
    private final Store store;

    public ThemeEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("app/{uid}/theme/list/", this::getThemeList);
        r.add("GET", "/themes/{file}", this::image);
        r.post("lnk/{uid}/{linkId}/theme/apply/", this::applyTheme);
        r.post("lnk/{uid}/artist/create/", this::createArtistLink);
    }

    /**
     * ThemesResp {themes, total}: page (from 1) of the themes of the link type, only those of
     * sub_type when it is given; total counts them all.
     */
    private Reply getThemeList(Call c) {
        c.user();
        int type = c.requiredInt("type");
        Integer page = c.optionalInt("page");
        List<Themes.Theme> all = store.themes.of(type, c.optionalInt("sub_type"));
        int size = store.themes.pageSize();
        int from = (Math.max(page == null ? 1 : page, 1) - 1) * size;
        JsonArray themes = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            themes.add(all.get(i).json(base(c)));
        }
        JsonObject resp = new JsonObject();
        resp.add("themes", themes);
        resp.addProperty("total", all.size());
        return Reply.ok(resp);
    }

    /** A theme's snapshot or preview: a plain PNG of the theme's colour. */
    private Reply image(Call c) {
        return Reply.png(store.themes.image("themes/" + c.path("file")));
    }

    /** Sets the link's theme (one of its type's); answers the ThemeBean. */
    private Reply applyTheme(Call c) {
        LinkRecord link = LinkEndpoints.link(c);
        int id = c.requiredInt("theme_id");
        synchronized (store.links) {
            Themes.Theme theme = theme(link.part, id);
            JsonObject bean = theme.json(base(c));
            link.parts.add("theme", bean.deepCopy());
            store.links.touch(link);
            return Reply.ok(bean);
        }
    }

    /** A new artist page (part 8) of the caller with the theme; answers its LinkBean. */
    private Reply createArtistLink(Call c) {
        Account a = c.user();
        Themes.Theme theme = theme(LinkRecord.ARTIST_PAGE, c.requiredInt("theme_id"));
        JsonObject body = new JsonObject();
        body.addProperty("part", LinkRecord.ARTIST_PAGE);
        LinkRecord link = store.links.create(a.uid, LinkRecord.ARTIST_PAGE, body);
        synchronized (store.links) {
            link.parts.add("theme", theme.json(base(c)));
            return Reply.ok(link.basic());
        }
    }

    private Themes.Theme theme(int type, int id) {
        Themes.Theme theme = store.themes.find(type, id);
        if (theme == null) {
            throw new ApiError(Codes.NOT_FOUND, "Theme not found");
        }
        return theme;
    }

    /** "http://host:port/" as the app reached this server. */
    private static String base(Call c) {
        return "http://" + c.header("Host") + "/";
    }
}
