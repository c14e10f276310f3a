// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * What a link's landing page shows, as its editors set it: the cover of a music, tickets or event
 * link (LinkService.editLinkCover) and of a social unlock (editUnlockCover), the check of a cover's
 * preview sample (checkSample), the embedded YouTube video (editLinkYoutube) and the social-media
 * icons (editLinkSocial, with the icon catalogue of getSocials in {@link Store#socials}). Each is
 * kept in the link's parts as the LinkDetail "cover", "youtube" and "media" that getLinkDetail
 * answers. A new link starts with the default theme of its type and a cover made of its title,
 * artist and artwork ({@link #startPage}). Uploaded images are served back by key at /u/.... The pre-save cover is in {@link PreSaveEndpoints}, the
 * theme in {@link ThemeEndpoints}.
 */
public final class LandingEndpoints {
    /** The services that give a preview sample (SelectSampleBottomPpw offers these). */
    public static final List<String> SAMPLE_PLATFORMS = Arrays.asList("spotify", "applemusic", "deezer", "napster");
    /** The cover's sample when it has none. */
    public static final String NO_SAMPLE = "0";
    /** CoverBean.cover_type: 0 no sample (tickets, event), 1 a service or none, 2 YouTube, 3 another URL. */
    public static final int COVER_PLAIN = 0, COVER_SERVICE = 1, COVER_YOUTUBE = 2, COVER_OTHER = 3;

    private static final Pattern VIDEO_ID = Pattern.compile("^[A-Za-z0-9_-]+$");

    private final Store store;

    public LandingEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.post("lnk/{uid}/{linkId}/cover/edit/", this::editLinkCover);
        r.post("lnk/{uid}/{linkId}/unlock/cover/edit/", this::editUnlockCover);
        r.get("lnk/{uid}/{linkId}/sample/check/", this::checkSample);
        r.post("lnk/{uid}/{linkId}/youtube/edit/", this::editLinkYoutube);
        r.post("lnk/{uid}/{linkId}/social/edit/", this::editLinkSocial);
        r.get("lnk/{uid}/social/list/", this::getSocials);
        r.add("GET", "/u/{uid}/{name}", this::uploaded);
        r.add("GET", "/" + Socials.IMAGES + "{file}", this::socialImage);
    }

    /**
     * What a new link's page starts with: the default theme of its type (id 1, when the type has
     * one) and a cover of its title, artist and artwork without a sample. base is
     * "http://host:port/" of this server (the theme's images). Call under the links' lock.
     */
    public static void startPage(Store store, LinkRecord r, String base) {
        Themes.Theme theme = store.themes.find(r.part, 1);
        if (theme != null && !r.parts.has("theme")) {
            r.parts.add("theme", theme.json(base));
        }
        if (!r.parts.has("cover")) {
            boolean samples = r.part == LinkRecord.MUSIC || r.part == LinkRecord.PRE_SAVE;
            r.parts.add("cover", cover(r.cover, samples ? COVER_SERVICE : COVER_PLAIN, r.title, r.artist,
                    r.part == LinkRecord.TICKETS || r.part == LinkRecord.EVENT ? null : NO_SAMPLE, null, null));
        }
    }

    /**
     * Fields cover (an upload's key or an address), cover_type, title, desc, sample and youtube,
     * kept as LinkDetail.cover; the title and image are also the link's. A YouTube sample must be
     * a YouTube video or playlist, another sample a web address.
     */
    private Reply editLinkCover(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        if (r.part == LinkRecord.PRE_SAVE || r.part == LinkRecord.SOCIAL_UNLOCK) {
            throw new ApiError(Codes.BAD_REQUEST, "This link's cover has its own editor");
        }
        String cover = uploaded(c.param("cover"));
        Integer type = c.optionalInt("cover_type");
        int coverType = type == null ? COVER_PLAIN : type;
        String sample = c.param("sample");
        String youtube = c.param("youtube");
        if (coverType == COVER_YOUTUBE && youtubeEmbed(youtube) == null) {
            throw new ApiError(Codes.BAD_REQUEST, "Link not supported");
        }
        if (coverType == COVER_OTHER && !isWebAddress(sample)) {
            throw new ApiError(Codes.BAD_REQUEST, "Please enter preview URL.");
        }
        setCover(r, cover(cover, coverType, c.param("title"), c.param("desc"), sample,
                coverType == COVER_YOUTUBE ? youtube.trim() : null, null));
        return Reply.ok(null);
    }

    /** A social unlock's cover: fields cover, title, desc and sample (a web address, or "0" for none). */
    private Reply editUnlockCover(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        if (r.part != LinkRecord.SOCIAL_UNLOCK) {
            throw new ApiError(Codes.BAD_REQUEST, "Not a social unlock");
        }
        String cover = uploaded(c.param("cover"));
        String sample = c.param("sample");
        if (sample == null || sample.trim().isEmpty()) {
            sample = NO_SAMPLE;
        } else if (!NO_SAMPLE.equals(sample) && !isWebAddress(sample)) {
            throw new ApiError(Codes.BAD_REQUEST, "Please enter preview URL.");
        }
        setCover(r, cover(cover, COVER_PLAIN, c.param("title"), c.param("desc"), sample.trim(), null, null));
        return Reply.ok(null);
    }

    /**
     * Whether the link can play this preview sample; data {"sample": what the cover keeps}.
     * platform "youtube" (or type 2): url must be a YouTube video or playlist, the sample is its
     * embed address. platform "other": url must be a web address, which is the sample. A service
     * of the link (sample = its id) gives one when it is a sample platform and has an address.
     */
    private Reply checkSample(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        String platform = c.param("platform");
        String url = c.param("url");
        Integer type = c.optionalInt("type");
        String sample;
        if ("youtube".equalsIgnoreCase(platform) || type != null && type == COVER_YOUTUBE && url != null) {
            sample = youtubeEmbed(url);
            if (sample == null) {
                throw new ApiError(Codes.BAD_REQUEST, "Link not supported");
            }
        } else if ("other".equalsIgnoreCase(platform)) {
            if (!isWebAddress(url)) {
                throw new ApiError(Codes.BAD_REQUEST, "Link not supported");
            }
            sample = url.trim();
        } else {
            sample = serviceSample(r, c.param("sample"), platform);
            if (sample == null) {
                throw new ApiError(Codes.NOT_FOUND, "No preview on " + platform + " for this link");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("sample", sample);
        return Reply.ok(data);
    }

    /**
     * Fields state (1 shown, 0 hidden) and url (a YouTube video or playlist; needed when shown),
     * kept as LinkDetail.youtube {state, url}.
     */
    private Reply editLinkYoutube(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        int state = c.requiredInt("state");
        String url = c.param("url") == null ? "" : c.param("url").trim();
        if (state != 0 && state != 1) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid parameter: state");
        }
        if (url.isEmpty() ? state == 1 : youtubeEmbed(url) == null) {
            throw new ApiError(Codes.BAD_REQUEST, "This is not a YouTube video or playlist link");
        }
        JsonObject youtube = new JsonObject();
        youtube.addProperty("state", state);
        youtube.addProperty("url", url);
        synchronized (store.links) {
            r.parts.add("youtube", youtube);
            store.links.touch(r);
        }
        return Reply.ok(null);
    }

    /**
     * Body UpdateSocialReq {state, socials}: the icons as sent, each with its address; an icon of
     * no catalogue network (type 0) needs its uploaded image. Without socials (as the app sends a
     * hidden list) the icons stay as they were. Kept as LinkDetail.media {state, socials}.
     */
    private Reply editLinkSocial(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        JsonElement sent = c.json();
        if (!sent.isJsonObject()) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid JSON body");
        }
        JsonObject req = sent.getAsJsonObject();
        int state = LinkRecord.num(req, "state");
        if (state != 0 && state != 1) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid parameter: state");
        }
        JsonElement socials = req.get("socials");
        if (socials != null && !socials.isJsonNull()) {
            if (!socials.isJsonArray()) {
                throw new ApiError(Codes.BAD_REQUEST, "Invalid socials");
            }
            for (JsonElement e : socials.getAsJsonArray()) {
                JsonObject icon = e.isJsonObject() ? e.getAsJsonObject() : null;
                String url = icon == null ? null : LinkRecord.str(icon, "url");
                if (url == null || url.trim().isEmpty()) {
                    throw new ApiError(Codes.BAD_REQUEST, "Please complete the url");
                }
                if (LinkRecord.num(icon, "type") == 0 && uploaded(LinkRecord.str(icon, "image")) == null) {
                    throw new ApiError(Codes.BAD_REQUEST, "Please upload the icon of " + url);
                }
            }
        }
        synchronized (store.links) {
            JsonObject old = r.parts.has("media") && r.parts.get("media").isJsonObject()
                    ? r.parts.getAsJsonObject("media") : new JsonObject();
            JsonObject media = new JsonObject();
            media.addProperty("state", state);
            media.add("socials", socials != null && socials.isJsonArray() ? socials.deepCopy()
                    : old.has("socials") ? old.get("socials").deepCopy() : new JsonArray());
            r.parts.add("media", media);
            store.links.touch(r);
        }
        return Reply.ok(null);
    }

    /** SocialWrapper {pg, cnt, limit, icons}: page (from 1) of size icons of the catalogue kind type. */
    private Reply getSocials(Call c) {
        c.user();
        Integer page = c.optionalInt("page");
        Integer type = c.optionalInt("type");
        Integer size = c.optionalInt("size");
        int pg = page == null ? 1 : Math.max(page, 1);
        int limit = size == null || size < 1 ? 20 : size;
        List<Socials.Icon> all = store.socials.of(type == null ? Socials.SOCIAL : type);
        JsonArray icons = new JsonArray();
        for (int i = (pg - 1) * limit; i < all.size() && i < pg * limit; i++) {
            icons.add(all.get(i).json());
        }
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("pg", pg);
        wrapper.addProperty("cnt", all.size());
        wrapper.addProperty("limit", limit);
        wrapper.add("icons", icons);
        return Reply.ok(wrapper);
    }

    /**
     * An uploaded file served back by its key ("u/uid/name", as getQiNiuToken hands keys out), as
     * the CDN serves the covers and icons a page shows.
     */
    private Reply uploaded(Call c) {
        Upload upload = store.upload("u/" + c.path("uid") + "/" + c.path("name"));
        if (upload == null) {
            return Reply.text(404, "text/plain", "no such file");
        }
        return new Reply(200, upload.mimeType == null ? "application/octet-stream" : upload.mimeType, upload.bytes);
    }

    /** A social catalogue icon's image, as the CDN serves it: a plain PNG of the network's colour. */
    private Reply socialImage(Call c) {
        return Reply.png(store.socials.image(c.path("file")));
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** CoverBean as the app reads it. */
    private static JsonObject cover(String image, int type, String title, String desc, String sample,
                                    String youtube, String text) {
        JsonObject bean = new JsonObject();
        bean.addProperty("cover", image);
        bean.addProperty("text", text);
        bean.addProperty("sample", sample);
        bean.addProperty("cover_type", type);
        bean.addProperty("cover_title", title);
        bean.addProperty("cover_desc", desc);
        bean.addProperty("cover_youtube", youtube);
        return bean;
    }

    /** Keeps the cover; its title and image become the link's (the lists show them). */
    private void setCover(LinkRecord r, JsonObject bean) {
        synchronized (store.links) {
            r.parts.add("cover", bean);
            JsonObject basic = r.body.has("basic") && r.body.get("basic").isJsonObject()
                    ? r.body.getAsJsonObject("basic") : new JsonObject();
            basic.add("title", bean.get("cover_title"));
            basic.add("cover", bean.get("cover"));
            r.body.add("basic", basic);
            r.title = LinkRecord.str(bean, "cover_title");
            r.cover = LinkRecord.str(bean, "cover");
            store.links.touch(r);
        }
    }

    /** An image: null or empty for none, an address, or the key of a file uploaded here. */
    private String uploaded(String image) {
        if (image == null || image.isEmpty() || isWebAddress(image)) {
            return image;
        }
        if (store.upload(image) == null) {
            throw new ApiError(Codes.BAD_REQUEST, "The image has not been uploaded");
        }
        return image;
    }

    /** The id of the link's service of that id and platform when it can give a sample, or null. */
    private String serviceSample(LinkRecord r, String id, String platform) {
        if (id == null || platform == null || !SAMPLE_PLATFORMS.contains(platform.toLowerCase(Locale.ROOT))) {
            return null;
        }
        synchronized (store.links) {
            if (r.part == LinkRecord.MUSIC) {
                Music.assignIds(r);
            }
            for (JsonObject e : Music.entries(r.body)) {
                String url = LinkRecord.str(e, "url");
                if (id.equals(LinkRecord.str(e, "id")) && platform.equalsIgnoreCase(LinkRecord.str(e, "platform"))
                        && url != null && !url.trim().isEmpty()) {
                    return id;
                }
            }
        }
        return null;
    }

    static boolean isWebAddress(String s) {
        if (s == null || s.trim().isEmpty()) {
            return false;
        }
        try {
            URI uri = new URI(s.trim());
            return uri.getHost() != null
                    && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The embed address of a YouTube video or playlist (youtube.com/watch?v=, /playlist?list=,
     * /embed/ID, /embed/videoseries?list=, youtu.be/ID), or null when the address is none of these.
     */
    static String youtubeEmbed(String url) {
        if (!isWebAddress(url)) {
            return null;
        }
        URI uri = URI.create(url.trim());
        String host = uri.getHost().toLowerCase(Locale.ROOT);
        if (host.startsWith("www.") || host.startsWith("m.")) {
            host = host.substring(host.indexOf('.') + 1);
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        Map<String, String> query = Call.parseUrlEncoded(uri.getRawQuery());
        String video = null;
        String list = null;
        if (host.equals("youtu.be")) {
            video = path.length() > 1 ? path.substring(1) : null;
        } else if (host.equals("youtube.com")) {
            if (path.equals("/watch")) {
                video = query.get("v");
            } else if (path.equals("/playlist") || path.equals("/embed/videoseries")) {
                list = query.get("list");
            } else if (path.startsWith("/embed/")) {
                video = path.substring("/embed/".length());
            }
        }
        if (list != null && VIDEO_ID.matcher(list).matches()) {
            return "https://www.youtube.com/embed/videoseries?list=" + list;
        }
        if (video != null && VIDEO_ID.matcher(video).matches()) {
            return "https://www.youtube.com/embed/" + video;
        }
        return null;
    }
}
