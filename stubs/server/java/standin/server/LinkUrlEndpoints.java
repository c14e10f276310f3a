// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

/**
 * The parts of one link edited after its creation: its short URL (LinkService.editLinkUrl), its
 * social share card (editLinkSocialCards) and its integrations (editLinkIntegration). The URL is
 * kept in the link's basic fields (domain, record, link); the card and the integrations in its
 * parts, as the LinkDetail "cards" and "intgr" that getLinkDetail answers.
 */
public final class LinkUrlEndpoints {
    /** A short URL another link already has. */
    public static final int URL_TAKEN = DomainEndpoints.TAKEN;
    private static final Pattern SHORTCODE = Pattern.compile("^[A-Za-z0-9_-]{6,26}$");

    private final Store store;

    public LinkUrlEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.post("lnk/{uid}/{linkId}/url/edit/", this::editLinkUrl);
        r.post("lnk/{uid}/{linkId}/cards/edit/", this::editLinkSocialCards);
        r.post("lnk/{uid}/{linkId}/intgr/edit/", this::editLinkIntegration);
    }

    /**
     * Puts the link at https://[record.]domain/link. domain is one of the shared domains (the Pro
     * one needs a plan); a record must be one of the user's subdomains under it. Refused with
     * {@link #URL_TAKEN} when another link has that URL.
     */
    private Reply editLinkUrl(Call c) {
        Account a = c.user();
        LinkRecord link = LinkEndpoints.link(c);
        String code = c.required("link").trim();
        if (!SHORTCODE.matcher(code).matches()) {
            throw new ApiError(Codes.BAD_REQUEST, "A short URL is 6 to 26 letters, digits, - or _");
        }
        Domains.Domain domain = store.domains.mainDomain(c.required("domain"));
        if (domain == null) {
            throw new ApiError(Codes.NOT_FOUND, "No such domain: " + c.param("domain"));
        }
        if (domain.pro == 1 && !a.isPro()) {
            throw new ApiError(Codes.PRO_REQUIRED, domain.name + " is a Pro domain");
        }
        String record = c.param("record") == null ? "" : c.param("record").trim();
        int domainId = domain.name.equals(Domains.DEFAULT) ? 0 : domain.id;
        synchronized (store.domains) {
            if (!record.isEmpty()) {
                Domains.Subdomain s = store.domains.named(domain.name, record);
                if (s == null || !s.uid.equals(a.uid)) {
                    throw new ApiError(Codes.NOT_FOUND, "No subdomain " + record + "." + domain.name + " in your account");
                }
                record = s.record();
                domainId = s.id;
            }
            synchronized (store.links) {
                LinkRecord other = store.links.byUrl(domain.name, record, code);
                if (other != null && other != link) {
                    String host = record.isEmpty() ? domain.name : record + "." + domain.name;
                    throw new ApiError(URL_TAKEN, host + "/" + code + " is already taken");
                }
                link.domain = domain.name;
                link.record = record;
                link.domainId = domainId;
                link.link = code;
                store.links.touch(link);
            }
        }
        return Reply.ok(null);
    }

    /** CardsBean {title, image, desc} as sent; image is an upload key or the address it had. */
    private Reply editLinkSocialCards(Call c) {
        LinkRecord link = LinkEndpoints.link(c);
        JsonObject cards = new JsonObject();
        cards.addProperty("title", c.required("title").trim());
        cards.addProperty("image", c.param("image"));
        cards.addProperty("desc", c.param("desc"));
        synchronized (store.links) {
            link.parts.add("cards", cards);
            store.links.touch(link);
        }
        return Reply.ok(null);
    }

    /** Body: IntgrBean {ga, af_apple, af_amazon{country: id}}, stored as sent. */
    private Reply editLinkIntegration(Call c) {
        LinkRecord link = LinkEndpoints.link(c);
        JsonElement body = c.json();
        if (!body.isJsonObject()) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid JSON body");
        }
        synchronized (store.links) {
            link.parts.add("intgr", body.getAsJsonObject().deepCopy());
            store.links.touch(link);
        }
        return Reply.ok(null);
    }
}
