// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

/**
 * The pre-save side of LinkService. {@link #prepare} is what the server does with a pre-save's
 * body (PreSaveReq {part 3, basic {released, timezone}, musics}) when createLink or updateLink
 * receives it: creating one takes a Pro plan; the release time, a wall time in the chosen time
 * zone, gets its UTC time (basic.releasedUTC); every service gets an id. The editors of a pre-save:
 * the order and URLs of its services (editPreSaveMusicService) and its cover with the pre-save
 * message (editPreSaveCover). A pre-save lives in its {@link LinkRecord}: body as sent, parts.cover.
 */
public final class PreSaveEndpoints {
    /** basic.released as the pre-save screen writes it. */
    public static final DateTimeFormatter RELEASED = DateTimeFormatter.ofPattern("MM/dd/yyyy,HH:mm", Locale.ROOT);
    /** basic.releasedUTC as the app parses it. */
    public static final DateTimeFormatter RELEASED_UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    private final Store store;

    public PreSaveEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.post("lnk/{uid}/{linkId}/presave/music/edit/", this::editPreSaveMusicService);
        r.post("lnk/{uid}/{linkId}/presave/cover/edit/", this::editPreSaveCover);
    }

    /**
     * For createLink (creator set, existing null) and updateLink (existing set) of any part; only a
     * pre-save's body is touched. The title and cover its cover editor gave it stay when an update
     * does not send them.
     */
    static void prepare(Store store, Account creator, LinkRecord existing, JsonObject body, int part) {
        if (part != LinkRecord.PRE_SAVE) {
            return;
        }
        if (creator != null && !creator.isPro()) {
            throw new ApiError(Codes.PRO_REQUIRED, "Pre-save is a Pro feature. Please upgrade.");
        }
        if (existing != null && body.has("basic") && body.get("basic").isJsonObject()) {
            JsonObject basic = body.getAsJsonObject("basic");
            synchronized (store.links) {
                JsonObject kept = existing.body.has("basic") && existing.body.get("basic").isJsonObject()
                        ? existing.body.getAsJsonObject("basic") : new JsonObject();
                for (String name : new String[]{"title", "cover"}) {
                    if (LinkRecord.str(basic, name) == null && LinkRecord.str(kept, name) != null) {
                        basic.add(name, kept.get(name).deepCopy());
                    }
                }
            }
        }
        prepare(body);
    }

    /**
     * basic.releasedUTC from basic.released in basic.timezone, and an id for every service of
     * "musics" ("1", "2", ... unique in the link). Refused with 400 when the release date or time
     * zone is missing or unknown. Tests that store a pre-save directly call it too.
     */
    public static void prepare(JsonObject body) {
        JsonObject basic = body.has("basic") && body.get("basic").isJsonObject() ? body.getAsJsonObject("basic") : null;
        String released = basic == null ? null : LinkRecord.str(basic, "released");
        String timezone = basic == null ? null : LinkRecord.str(basic, "timezone");
        if (released == null || released.trim().isEmpty() || timezone == null || timezone.trim().isEmpty()) {
            throw new ApiError(Codes.BAD_REQUEST, "Please select release date and timezone first.");
        }
        ZoneId zone;
        try {
            zone = ZoneId.of(timezone.trim());
        } catch (DateTimeException e) {
            throw new ApiError(Codes.BAD_REQUEST, "Unknown time zone: " + timezone);
        }
        LocalDateTime wall;
        try {
            wall = LocalDateTime.parse(released.trim(), RELEASED);
        } catch (DateTimeParseException e) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid release date: " + released);
        }
        basic.addProperty("releasedUTC", wall.atZone(zone).withZoneSameInstant(ZoneOffset.UTC).format(RELEASED_UTC));
        assignIds(body);
    }

    /** Body {"musics": [PlatformBean...]}: the pre-save's services in their new order, kept as sent. */
    private Reply editPreSaveMusicService(Call c) {
        LinkRecord r = preSave(c);
        JsonElement sent = c.json();
        JsonElement musics = sent.isJsonObject() ? sent.getAsJsonObject().get("musics") : null;
        if (musics == null || !musics.isJsonArray()) {
            throw new ApiError(Codes.BAD_REQUEST, "Missing services");
        }
        for (JsonElement item : musics.getAsJsonArray()) {
            if (!item.isJsonObject() || LinkRecord.str(item.getAsJsonObject(), "platform") == null) {
                throw new ApiError(Codes.BAD_REQUEST, "Invalid service");
            }
        }
        synchronized (store.links) {
            r.body.add("musics", musics.deepCopy());
            assignIds(r.body);
        }
        store.links.touch(r);
        return Reply.ok(null);
    }

    /**
     * Fields cover (an upload's key or an address), cover_type, title, desc, sample, youtube and
     * text (the pre-save message), kept as LinkDetail.cover; the title and image are also the
     * link's. A YouTube sample must be a YouTube video or playlist, another sample a web address
     * (as for the other links' covers, {@link LandingEndpoints}).
     */
    private Reply editPreSaveCover(Call c) {
        LinkRecord r = preSave(c);
        String cover = c.param("cover");
        if (cover != null && !cover.isEmpty() && !LandingEndpoints.isWebAddress(cover) && store.upload(cover) == null) {
            throw new ApiError(Codes.BAD_REQUEST, "The image has not been uploaded");
        }
        Integer type = c.optionalInt("cover_type");
        int coverType = type == null ? LandingEndpoints.COVER_SERVICE : type;
        String youtube = c.param("youtube");
        if (coverType == LandingEndpoints.COVER_YOUTUBE && LandingEndpoints.youtubeEmbed(youtube) == null) {
            throw new ApiError(Codes.BAD_REQUEST, "Link not supported");
        }
        if (coverType == LandingEndpoints.COVER_OTHER && !LandingEndpoints.isWebAddress(c.param("sample"))) {
            throw new ApiError(Codes.BAD_REQUEST, "Please enter preview URL.");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("cover", cover);
        bean.addProperty("text", c.param("text"));
        bean.addProperty("sample", c.param("sample"));
        bean.addProperty("cover_type", coverType);
        bean.addProperty("cover_title", c.param("title"));
        bean.addProperty("cover_desc", c.param("desc"));
        bean.addProperty("cover_youtube", coverType == LandingEndpoints.COVER_YOUTUBE ? youtube.trim() : null);
        synchronized (store.links) {
            r.parts.add("cover", bean);
            JsonObject basic = r.body.has("basic") && r.body.get("basic").isJsonObject()
                    ? r.body.getAsJsonObject("basic") : new JsonObject();
            basic.addProperty("title", c.param("title"));
            basic.addProperty("cover", cover);
            r.body.add("basic", basic);
            r.title = c.param("title");
            r.cover = cover;
            store.links.touch(r);
        }
        return Reply.ok(null);
    }

    /** The caller's pre-save of the route's {linkId}; 404 when there is none, 400 for another type. */
    private static LinkRecord preSave(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        if (r.part != LinkRecord.PRE_SAVE) {
            throw new ApiError(Codes.BAD_REQUEST, "Not a pre-save");
        }
        return r;
    }

    private static void assignIds(JsonObject body) {
        JsonElement musics = body.get("musics");
        if (musics == null || !musics.isJsonArray()) {
            return;
        }
        JsonArray list = musics.getAsJsonArray();
        long max = 0;
        for (JsonElement item : list) {
            String id = item.isJsonObject() ? LinkRecord.str(item.getAsJsonObject(), "id") : null;
            if (id != null && id.matches("[0-9]{1,9}")) {
                max = Math.max(max, Long.parseLong(id));
            }
        }
        for (JsonElement item : list) {
            if (item.isJsonObject()) {
                String id = LinkRecord.str(item.getAsJsonObject(), "id");
                if (id == null || !id.matches("[0-9]{1,9}")) {
                    item.getAsJsonObject().addProperty("id", String.valueOf(++max));
                }
            }
        }
    }
}
