// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The artist pages (part 8) of LinkService: their detail (getArtistDetail), the page as HTML for
 * the app's web views (getPreviewHtmlCode), the cover (logo, name and bio: editArtistCover) and the
 * buttons (editArtistButton, deleteArtistButton). A page keeps its cover and buttons as the
 * link's "cover" and "buttons" parts in {@link Store#links}; the page is created with a theme by
 * {@link ThemeEndpoints}.
 */
public final class ArtistEndpoints {
    private final Store store;

    public ArtistEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("lnk/{uid}/{linkId}/artist/", this::getArtistDetail);
        r.get("lnk/{uid}/{linkId}/preview/", this::getPreviewHtmlCode);
        r.post("lnk/{uid}/{linkId}/artist/cover/edit/", this::editArtistCover);
        r.post("lnk/{uid}/{linkId}/button/edit/", this::editArtistButton);
        r.post("lnk/{uid}/{linkId}/button/delete/", this::deleteArtistButton);
    }

    /** The caller's artist page of the route's {linkId}: 404 when there is none, 400 for another type. */
    private static LinkRecord page(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        if (r.part != LinkRecord.ARTIST_PAGE) {
            throw new ApiError(Codes.BAD_REQUEST, "Not an artist page");
        }
        return r;
    }

    /** BaseLinkBody {body: LinkDetail, part}. */
    private Reply getArtistDetail(Call c) {
        LinkRecord r = page(c);
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (store.links) {
            data.put("body", r.detail());
            data.put("part", r.part);
        }
        return Reply.ok(data);
    }

    /**
     * The page as the app's web views show it (raw HTML, no envelope): the stored cover and buttons
     * on the theme's colour, and the script renderContent(detail, mode) the app calls with the
     * URL-encoded LinkDetail JSON; mode "edit" adds the edit controls, which call the app's
     * JavaScript interface "android" (editCover(), editButton(id), addButton()).
     */
    private Reply getPreviewHtmlCode(Call c) {
        LinkRecord r = page(c);
        JsonObject detail;
        synchronized (store.links) {
            detail = r.detail();
        }
        String background = "#FFFFFF";
        JsonElement theme = detail.get("theme");
        if (theme != null && theme.isJsonObject()) {
            Themes.Theme t = store.themes.find(LinkRecord.ARTIST_PAGE, LinkRecord.num(theme.getAsJsonObject(), "id"));
            if (t != null) {
                background = String.format(Locale.ROOT, "#%06X", t.color);
            }
        }
        JsonObject cover = object(detail.get("cover"));
        // Uploaded images are served by this server, as the app's musiclink.cdn.url setting has it.
        String cdn = "http://" + c.header("Host") + "/";
        String html = PAGE
                .replace("{{title}}", esc(LinkRecord.str(cover, "cover_title")))
                .replace("{{background}}", background)
                .replace("{{cdn}}", cdn)
                .replace("{{content}}", content(cover, detail.get("buttons"), cdn));
        return Reply.text(200, "text/html; charset=utf-8", html);
    }

    /**
     * Fields image (an upload's key or an address; absent for none), name (required) and desc,
     * kept as LinkDetail.cover {cover, cover_title, cover_desc}; the name and image are also the
     * link's title and cover, as the lists show it.
     */
    private Reply editArtistCover(Call c) {
        LinkRecord r = page(c);
        String image = uploaded(c.param("image"));
        String name = c.required("name").trim();
        String desc = c.param("desc");
        synchronized (store.links) {
            JsonObject cover = r.parts.has("cover") ? r.parts.getAsJsonObject("cover") : new JsonObject();
            cover.addProperty("cover", image);
            cover.addProperty("cover_title", name);
            cover.addProperty("cover_desc", desc == null ? "" : desc);
            r.parts.add("cover", cover);
            r.title = name;
            r.cover = image;
            store.links.touch(r);
        }
        return Reply.ok(null);
    }

    /**
     * Fields id (0 adds a button at the end, with the next free id), title and link (required),
     * icon (an upload's key or an address), bcolor and tcolor; kept as ButtonModel {id, title,
     * link, icon, image (the icon, which the editor shows), bcolor, tcolor} in the page's buttons.
     */
    private Reply editArtistButton(Call c) {
        LinkRecord r = page(c);
        int id = c.requiredInt("id");
        String title = c.required("title").trim();
        String link = c.required("link").trim();
        String icon = uploaded(c.param("icon"));
        synchronized (store.links) {
            JsonArray buttons = buttons(r);
            JsonObject button = null;
            if (id == 0) {
                int last = 0;
                for (JsonElement b : buttons) {
                    last = Math.max(last, LinkRecord.num(b.getAsJsonObject(), "id"));
                }
                button = new JsonObject();
                button.addProperty("id", last + 1);
                buttons.add(button);
            } else {
                button = button(buttons, id);
            }
            button.addProperty("title", title);
            button.addProperty("link", link);
            button.addProperty("icon", icon);
            button.addProperty("image", icon);
            button.addProperty("bcolor", c.param("bcolor"));
            button.addProperty("tcolor", c.param("tcolor"));
            store.links.touch(r);
        }
        return Reply.ok(null);
    }

    /** Field id: the button to take off the page. */
    private Reply deleteArtistButton(Call c) {
        LinkRecord r = page(c);
        int id = c.requiredInt("id");
        synchronized (store.links) {
            JsonArray buttons = buttons(r);
            buttons.remove(button(buttons, id));
            store.links.touch(r);
        }
        return Reply.ok(null);
    }

    /** The page's buttons part (created empty). Called under the links lock. */
    private static JsonArray buttons(LinkRecord r) {
        if (!r.parts.has("buttons") || !r.parts.get("buttons").isJsonArray()) {
            r.parts.add("buttons", new JsonArray());
        }
        return r.parts.getAsJsonArray("buttons");
    }

    private static JsonObject button(JsonArray buttons, int id) {
        for (JsonElement b : buttons) {
            if (LinkRecord.num(b.getAsJsonObject(), "id") == id) {
                return b.getAsJsonObject();
            }
        }
        throw new ApiError(Codes.NOT_FOUND, "Button not found");
    }

    /** An image: null or empty for none, an address, or the key of a file uploaded here. */
    private String uploaded(String image) {
        if (image == null || image.isEmpty() || image.matches("(?i)^https?://.+")) {
            return image;
        }
        if (store.upload(image) == null) {
            throw new ApiError(Codes.BAD_REQUEST, "The image has not been uploaded");
        }
        return image;
    }

    // ---- the page ------------------------------------------------------------------------------

    /** The page's content as renderContent(detail, 'preview') draws it. */
    private static String content(JsonObject cover, JsonElement buttons, String cdn) {
        StringBuilder h = new StringBuilder("<div class=\"cover\" id=\"cover\">");
        String logo = LinkRecord.str(cover, "cover");
        if (logo != null && !logo.isEmpty()) {
            h.append("<img class=\"logo\" src=\"").append(esc(src(logo, cdn))).append("\">");
        }
        h.append("<h1 class=\"name\">").append(esc(LinkRecord.str(cover, "cover_title"))).append("</h1>")
                .append("<p class=\"desc\">").append(esc(LinkRecord.str(cover, "cover_desc"))).append("</p></div>")
                .append("<div class=\"buttons\">");
        if (buttons != null && buttons.isJsonArray()) {
            for (JsonElement e : buttons.getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                String icon = LinkRecord.str(b, "icon");
                h.append("<a class=\"button\" data-id=\"").append(LinkRecord.num(b, "id"))
                        .append("\" href=\"").append(esc(LinkRecord.str(b, "link")))
                        .append("\" style=\"background:").append(esc(LinkRecord.str(b, "bcolor")))
                        .append(";color:").append(esc(LinkRecord.str(b, "tcolor"))).append("\">");
                if (icon != null && !icon.isEmpty()) {
                    h.append("<img class=\"icon\" src=\"").append(esc(src(icon, cdn))).append("\">");
                }
                h.append(esc(LinkRecord.str(b, "title"))).append("</a>");
            }
        }
        return h.append("</div>").toString();
    }

    private static String src(String image, String cdn) {
        return image.matches("(?i)^[a-z]+:.*") ? image : cdn + image.replaceFirst("^/+", "");
    }

    private static JsonObject object(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** The page; its script draws the same content as {@link #content} from the app's JSON. */
    private static final String PAGE = """
            <!DOCTYPE html>
            <html>
            <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1, user-scalable=no">
            <title>{{title}}</title>
            <style>
            body{margin:0;padding:24px 16px;font-family:sans-serif;text-align:center;background:{{background}};}
            .logo{width:96px;height:96px;border-radius:50%;object-fit:cover;}
            .name{margin:12px 0 4px;font-size:24px;}
            .desc{margin:0 0 20px;color:#555;}
            .button{display:block;margin:12px 0;padding:14px;border-radius:8px;text-decoration:none;}
            .icon{width:20px;height:20px;vertical-align:middle;margin-right:8px;border-radius:50%;}
            .add{display:block;margin:12px 0;padding:14px;border:2px dashed #999;border-radius:8px;color:#999;font-size:20px;}
            .edit .cover,.edit .button{outline:1px dashed #999;cursor:pointer;}
            </style>
            </head>
            <body class="preview">
            <div id="page">{{content}}</div>
            <script>
            var CDN = '{{cdn}}';
            function esc(s) {
              return String(s == null ? '' : s).replace(/[&<>"']/g, function (ch) {
                return {'&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;', "'": '&#39;'}[ch];
              });
            }
            function src(u) {
              return /^[a-z]+:/i.test(u) ? u : CDN + u.replace(/^\\/+/, '');
            }
            function renderContent(json, mode) {
              var d = JSON.parse(decodeURIComponent(json));
              var edit = mode === 'edit';
              var c = d.cover || {};
              var h = '<div class="cover" id="cover">';
              if (c.cover) {
                h += '<img class="logo" src="' + esc(src(c.cover)) + '">';
              }
              h += '<h1 class="name">' + esc(c.cover_title) + '</h1><p class="desc">' + esc(c.cover_desc) + '</p></div>';
              h += '<div class="buttons">';
              var buttons = d.buttons || [];
              for (var i = 0; i < buttons.length; i++) {
                var b = buttons[i];
                h += '<a class="button" data-id="' + esc(b.id) + '" href="' + esc(b.link) + '" style="background:'
                  + esc(b.bcolor) + ';color:' + esc(b.tcolor) + '">'
                  + (b.icon ? '<img class="icon" src="' + esc(src(b.icon)) + '">' : '') + esc(b.title) + '</a>';
              }
              h += '</div>';
              if (edit) {
                h += '<a class="add" id="add">+</a>';
              }
              document.getElementById('page').innerHTML = h;
              document.body.className = edit ? 'edit' : 'preview';
              if (edit && window.android) {
                document.getElementById('cover').onclick = function () { android.editCover(); };
                document.getElementById('add').onclick = function () { android.addButton(); };
                var links = document.querySelectorAll('#page .button');
                for (var j = 0; j < links.length; j++) {
                  links[j].onclick = function (e) {
                    e.preventDefault();
                    android.editButton(parseInt(this.getAttribute('data-id'), 10));
                  };
                }
              }
            }
            </script>
            </body>
            </html>
            """;
}
