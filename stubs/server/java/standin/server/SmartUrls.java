// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The smart URLs (part 2). Their redirects are kept in the link's body as SmartUrlActivity sends
 * them (CreateSmartUrlReq {basic, device[], territory[], part, pstate}, each redirect a
 * TerritoryBean {country, pc, mobile, id}; the default URL is basic.source). A fetch of the link's
 * public URL is redirected by them ({@link PublicPage}): to the URL for the visitor's device
 * (desktop or mobile) of the redirect of the visitor's country, else of the device redirect, else
 * to the default URL.
 */
public final class SmartUrls {
    /** The message the app's smart-URL screen shows for a redirect that is not filled in right. */
    static final String NOT_FILLED = "The link is filled in incorrectly";

    private SmartUrls() {
    }

    /** Refuses a smart URL's body with a redirect that has no URL (or a country redirect without its country). */
    static void check(JsonObject body, int part) {
        if (part != LinkRecord.SMART_URL) {
            return;
        }
        for (String list : new String[]{"device", "territory"}) {
            JsonElement redirects = body.get(list);
            if (redirects == null || !redirects.isJsonArray()) {
                continue;
            }
            for (JsonElement e : redirects.getAsJsonArray()) {
                JsonObject redirect = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (blank(redirect, "pc") && blank(redirect, "mobile")
                        || "territory".equals(list) && blank(redirect, "country")) {
                    throw new ApiError(Codes.BAD_REQUEST, NOT_FILLED);
                }
            }
        }
    }

    /**
     * Where the smart URL's public URL leads this visitor (PublicPage.visitor: device, country), or
     * null when it has no URL for them.
     */
    static String target(Links links, LinkRecord r, Map<String, String> visitor) {
        String device = visitor.get("device");
        String key = "iphone".equals(device) || "ipad".equals(device) || "android".equals(device) ? "mobile" : "pc";
        String country = visitor.get("country");
        synchronized (links) {
            JsonElement territory = r.body.get("territory");
            if (country != null && territory != null && territory.isJsonArray()) {
                for (JsonElement e : territory.getAsJsonArray()) {
                    if (e.isJsonObject() && country.equalsIgnoreCase(LinkRecord.str(e.getAsJsonObject(), "country"))
                            && !blank(e.getAsJsonObject(), key)) {
                        return LinkRecord.str(e.getAsJsonObject(), key).trim();
                    }
                }
            }
            JsonElement redirects = r.body.get("device");
            if (redirects != null && redirects.isJsonArray()) {
                for (JsonElement e : redirects.getAsJsonArray()) {
                    if (e.isJsonObject() && !blank(e.getAsJsonObject(), key)) {
                        return LinkRecord.str(e.getAsJsonObject(), key).trim();
                    }
                }
            }
            return r.source == null || r.source.trim().isEmpty() ? null : r.source.trim();
        }
    }

    private static boolean blank(JsonObject o, String name) {
        String v = LinkRecord.str(o, name);
        return v == null || v.trim().isEmpty();
    }
}
