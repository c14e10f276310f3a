// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The link core of the app's LinkService: create, update, read (body, detail, brief), delete,
 * the paged list of a user's links and their search. Links live in {@link Store#links}.
 */
public final class LinkEndpoints {
    private final Store store;

    public LinkEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("lnk/{uid}/list/", this::getLinks);
        r.get("lnk/{uid}/search/", this::searchLinks);
        r.post("lnk/{uid}/create/", this::createLink);
        r.post("lnk/{uid}/{linkId}/update/", this::updateLink);
        r.get("lnk/{uid}/{linkId}/body/", this::getLinkBody);
        r.get("lnk/{uid}/{linkId}/detail/", this::getLinkBody);
        r.get("lnk/{uid}/{linkId}/brief/", this::getLinkBrief);
        r.post("lnk/{uid}/{linkId}/delete/", this::deleteLink);
    }

    /** The caller's link of the route's {linkId}; 404 when it has none of that id. */
    static LinkRecord link(Call c) {
        Account a = c.user();
        LinkRecord r = c.store().links.get(a.uid, c.path("linkId"));
        if (r == null) {
            throw new ApiError(Codes.NOT_FOUND, "Link not found");
        }
        return r;
    }

    /** LinksResp {links, page}: one page (from 1) of {@link Links#PAGE_SIZE} links. */
    static Map<String, Object> page(List<LinkRecord> all, int page, Links links) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (links) {
            int from = (Math.max(page, 1) - 1) * Links.PAGE_SIZE;
            for (int i = from; i < all.size() && i < from + Links.PAGE_SIZE; i++) {
                rows.add(all.get(i).basic());
            }
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("links", rows);
        resp.put("page", page);
        return resp;
    }

    /** sort "created", "updated" or "pv", newest or most viewed first; part 0 is every type. */
    private Reply getLinks(Call c) {
        Account a = c.user();
        String sort = c.param("sort");
        Integer part = c.optionalInt("part");
        Integer page = c.optionalInt("page");
        List<LinkRecord> all = store.links.list(a.uid, sort, part == null ? 0 : part);
        return Reply.ok(page(all, page == null ? 1 : page, store.links));
    }

    /** Links whose title, artist or short code contains the keyword (any case), last updated first. */
    private Reply searchLinks(Call c) {
        Account a = c.user();
        String keyword = c.param("keyword") == null ? "" : c.param("keyword").trim().toLowerCase(Locale.ROOT);
        Integer page = c.optionalInt("page");
        List<LinkRecord> found = new ArrayList<>();
        synchronized (store.links) {
            for (LinkRecord r : store.links.list(a.uid, "updated", 0)) {
                if (contains(r.title, keyword) || contains(r.artist, keyword) || contains(r.link, keyword)) {
                    found.add(r);
                }
            }
        }
        return Reply.ok(page(found, page == null ? 1 : page, store.links));
    }

    private static boolean contains(String field, String keyword) {
        return field != null && field.toLowerCase(Locale.ROOT).contains(keyword);
    }

    /**
     * Body: the creation screen's request (its "part" names the type). Answers the new LinkBean
     * (id, short code, domain, times).
     */
    private Reply createLink(Call c) {
        Account a = c.user();
        JsonObject body = object(c);
        int part = LinkRecord.num(body, "part");
        if (part < 1 || part > 8 || part == 7) {
            throw new ApiError(Codes.BAD_REQUEST, "Unknown link type");
        }
        EventEndpoints.prepare(body, part);
        SocialUnlockEndpoints.prepare(store, body, part, null);
        PreSaveEndpoints.prepare(store, a, null, body, part);
        SmartUrls.check(body, part);
        LinkRecord r = store.links.create(a.uid, part, body);
        synchronized (store.links) {
            LandingEndpoints.startPage(store, r, "http://" + c.header("Host") + "/");
            return Reply.ok(r.basic());
        }
    }

    /** Body: the same request as createLink; replaces the stored body. */
    private Reply updateLink(Call c) {
        LinkRecord r = link(c);
        JsonObject body = object(c);
        EventEndpoints.prepare(body, r.part);
        SocialUnlockEndpoints.prepare(store, body, r.part, r);
        PreSaveEndpoints.prepare(store, null, r, body, r.part);
        SmartUrls.check(body, r.part);
        store.links.update(r, body);
        return Reply.ok(null);
    }

    /** BaseLinkBody {body: LinkDetail, part}, for getLinkBody and getLinkDetail. */
    private Reply getLinkBody(Call c) {
        LinkRecord r = link(c);
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (store.links) {
            data.put("body", r.detail());
            data.put("part", r.part);
        }
        return Reply.ok(data);
    }

    private Reply getLinkBrief(Call c) {
        LinkRecord r = link(c);
        synchronized (store.links) {
            return Reply.ok(r.basic());
        }
    }

    private Reply deleteLink(Call c) {
        LinkRecord r = link(c);
        store.links.delete(r.id);
        return Reply.ok(null);
    }

    private static JsonObject object(Call c) {
        JsonElement e = c.json();
        if (!e.isJsonObject()) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid JSON body");
        }
        return e.getAsJsonObject();
    }
}
