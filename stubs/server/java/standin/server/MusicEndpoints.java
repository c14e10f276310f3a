// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The music part of the app's LinkService: the user's services (getPlatforms, addCustomPlatform,
 * deletePlatform), reading a music URL (checkLink, recheckLink, fetchDataFromPlatform) and the
 * services of one link (editMusicService, getServiceInfo, editService). Data in
 * {@link Store#music}; links in {@link Store#links}.
 */
public final class MusicEndpoints {
    /** Code of a URL that is not one of a known platform (the app shows "Scan failed"). */
    public static final int NOT_RECOGNISED = 300;

    private final Store store;
    /** Shares the editService path (one show of a tickets link). */
    private final EventEndpoints events;

    public MusicEndpoints(Store store) {
        this.store = store;
        this.events = new EventEndpoints(store);
    }

    public void register(Router r) {
        r.get("lnk/{uid}/platform/list/", this::getPlatforms);
        r.post("lnk/{uid}/platform/custom/add/", this::addCustomPlatform);
        r.post("lnk/{uid}/platform/delete/", this::deletePlatform);
        r.get("lnk/{uid}/scan/", this::checkLink);
        r.get("lnk/{uid}/rescan/", this::checkLink);
        r.post("lnk/{uid}/fetch/{platform}/", this::fetchDataFromPlatform);
        r.post("lnk/{uid}/{linkId}/music/edit/", this::editMusicService);
        r.get("lnk/{uid}/{linkId}/service/", this::getServiceInfo);
        r.post("lnk/{uid}/{linkId}/service/edit/", this::editService);
    }

    /** SupportPlatformResp {platform: the user's built-in services, other: the custom ones}. */
    private Reply getPlatforms(Call c) {
        Account a = c.user();
        JsonArray other = new JsonArray();
        for (Music.Custom custom : store.music.customs(a.uid)) {
            other.add(custom.bean());
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("platform", store.music.services(a.uid));
        resp.put("other", other);
        return Reply.ok(resp);
    }

    /** Fields name and icon (the logo's upload key, which must have been uploaded). */
    private Reply addCustomPlatform(Call c) {
        Account a = c.user();
        String name = c.required("name");
        String icon = c.required("icon");
        if (store.upload(icon) == null) {
            throw new ApiError(Codes.BAD_REQUEST, "The logo has not been uploaded");
        }
        if (store.music.addCustom(a.uid, name, icon) == null) {
            throw new ApiError(Codes.BAD_REQUEST, "You already have a service named " + name.trim());
        }
        return Reply.ok(null);
    }

    /**
     * Fields platform, type (1 a built-in service, removed from the user's list; 2 a custom
     * service, deleted) and id (the custom service's id; without it the name is used).
     */
    private Reply deletePlatform(Call c) {
        Account a = c.user();
        String platform = c.param("platform");
        int type = c.requiredInt("type");
        boolean removed;
        if (type == 1) {
            removed = platform != null && store.music.removeService(a.uid, platform);
        } else if (type == 2) {
            removed = store.music.removeCustom(a.uid, c.param("id"), platform);
        } else {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid parameter: type");
        }
        if (!removed) {
            throw new ApiError(Codes.NOT_FOUND, "Service not found");
        }
        return Reply.ok(null);
    }

    /** Query link: the release the URL points at (PlatformBean); code 300 when it is not known. */
    private Reply checkLink(Call c) {
        c.user();
        JsonObject bean = Music.read(c.param("link"));
        if (bean == null) {
            throw new ApiError(NOT_RECOGNISED, "This link is not from a supported music service");
        }
        return Reply.ok(bean);
    }

    /**
     * Body: the checked PlatformBean. The same release on {platform}: on its own platform, what
     * its URL carries; on any other, data null (the stand-in can't search the platforms).
     */
    private Reply fetchDataFromPlatform(Call c) {
        c.user();
        JsonObject sent = object(c);
        String source = LinkRecord.str(sent, "source");
        JsonObject bean = Music.read(source != null ? source : LinkRecord.str(sent, "url"));
        if (bean == null || !c.path("platform").equalsIgnoreCase(LinkRecord.str(bean, "platform"))) {
            return Reply.ok(null);
        }
        for (String keep : new String[]{"title", "artist", "cover"}) {
            if (LinkRecord.str(bean, keep) == null && LinkRecord.str(sent, keep) != null) {
                bean.add(keep, sent.get(keep));
            }
        }
        return Reply.ok(bean);
    }

    /**
     * Body: SortServiceRequestBody {music_l, music_b}, the listen and buy lists in their new
     * order; kept with the link (LinkDetail.music_l / music_b then follow it).
     */
    private Reply editMusicService(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        JsonObject sent = object(c);
        synchronized (store.links) {
            if (r.part != LinkRecord.MUSIC) {
                throw new ApiError(Codes.BAD_REQUEST, "Not a music link");
            }
            for (String list : new String[]{"music_l", "music_b"}) {
                JsonElement e = sent.get(list);
                r.parts.add(list, e != null && e.isJsonArray() ? e.deepCopy() : new JsonArray());
            }
        }
        store.links.touch(r);
        return Reply.ok(null);
    }

    /** Query part and id: {platform name: PlatformBean} of the link's service with that id. */
    private Reply getServiceInfo(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (store.links) {
            JsonObject e = service(r, c.param("id"));
            data.put(LinkRecord.str(e, "platform"), e.deepCopy());
        }
        return Reply.ok(data);
    }

    /**
     * Body: {part, music}: one service of a music link (part 1) or a pre-save (part 3), with the
     * id the server gave it (a pre-save's may go by its platform); replaces that service as sent.
     * The same path edits one show of a tickets link: other parts go to {@link EventEndpoints}.
     */
    private Reply editService(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        if (r.part != LinkRecord.MUSIC && r.part != LinkRecord.PRE_SAVE) {
            return events.editService(c);
        }
        JsonObject sent = object(c);
        JsonElement music = sent.get("music");
        if (music == null || !music.isJsonObject()) {
            throw new ApiError(Codes.BAD_REQUEST, "Missing service");
        }
        JsonObject m = music.getAsJsonObject();
        synchronized (store.links) {
            if (LinkRecord.num(sent, "part") != r.part) {
                throw new ApiError(Codes.BAD_REQUEST, "Not a service of this link");
            }
            JsonObject e = r.part == LinkRecord.MUSIC ? service(r, LinkRecord.str(m, "id")) : preSaveService(r, m);
            String id = LinkRecord.str(e, "id");
            for (String key : m.keySet().toArray(new String[0])) {
                e.add(key, m.get(key).deepCopy());
            }
            if (id != null) {
                e.addProperty("id", id);
            }
        }
        store.links.touch(r);
        return Reply.ok(null);
    }

    /** The music link's service with that id; 404 when it has none. */
    private static JsonObject service(LinkRecord r, String id) {
        JsonObject e = r.part == LinkRecord.MUSIC ? Music.entry(r, id) : null;
        if (e == null) {
            throw new ApiError(Codes.NOT_FOUND, "Service not found");
        }
        return e;
    }

    /** The pre-save's service (body "musics") with the sent id, or else the sent platform; 404 if none. */
    private static JsonObject preSaveService(LinkRecord r, JsonObject m) {
        String id = LinkRecord.str(m, "id");
        String platform = LinkRecord.str(m, "platform");
        JsonElement musics = r.body.get("musics");
        if (musics != null && musics.isJsonArray()) {
            for (JsonElement item : musics.getAsJsonArray()) {
                if (!item.isJsonObject()) {
                    continue;
                }
                JsonObject e = item.getAsJsonObject();
                boolean match = id != null && !id.isEmpty()
                        ? id.equals(LinkRecord.str(e, "id"))
                        : platform != null && platform.equalsIgnoreCase(LinkRecord.str(e, "platform"));
                if (match) {
                    return e;
                }
            }
        }
        throw new ApiError(Codes.NOT_FOUND, "Service not found");
    }

    private static JsonObject object(Call c) {
        JsonElement e = c.json();
        if (!e.isJsonObject()) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid JSON body");
        }
        return e.getAsJsonObject();
    }
}
