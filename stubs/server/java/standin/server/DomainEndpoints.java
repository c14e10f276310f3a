// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The app's DomainService (the user's domains and subdomains) and LinkService.getLinksUnderDomain.
 * A link sits under a main domain when its domain is that domain and it has no record, under a
 * subdomain when its domain and record are the subdomain's (what editLinkUrl set).
 */
public final class DomainEndpoints {
    /** A subdomain name another subdomain already has. */
    static final int TAKEN = 409;
    private static final Pattern RECORD = Pattern.compile("^[A-Za-z0-9_-]{6,26}$");

    private final Store store;

    public DomainEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("dmn/{uid}/info/", this::getDomainInfo);
        r.get("dmn/{uid}/check/", this::checkDomain);
        r.post("dmn/{uid}/subdomain/edit/", this::editSubdomain);
        r.post("dmn/{uid}/subdomain/{id}/delete/", this::deleteSubdomain);
        r.get("lnk/{uid}/domain/{domainId}/list/", this::getLinksUnderDomain);
    }

    /** DomainResp {domain, subdomain}: DomainBean {count, domain, id, record, pro} each. */
    private Reply getDomainInfo(Call c) {
        Account a = c.user();
        Domains domains = store.domains;
        JsonObject resp = new JsonObject();
        JsonArray main = new JsonArray();
        JsonArray sub = new JsonArray();
        synchronized (domains) {
            for (Domains.Domain d : domains.mainDomains()) {
                main.add(bean(d.id, d.name, "", d.pro, linksUnder(a.uid, d.name, "").size()));
            }
            for (Domains.Subdomain s : domains.subdomains(a.uid)) {
                Domains.Domain base = domains.mainDomain(s.domain);
                sub.add(bean(s.id, s.domain, s.record, base == null ? 0 : base.pro,
                        linksUnder(a.uid, s.domain, s.record).size()));
            }
        }
        resp.add("domain", main);
        resp.add("subdomain", sub);
        return Reply.ok(resp);
    }

    /** Whether record can be a new subdomain of domain (type 1): refused when it is taken. */
    private Reply checkDomain(Call c) {
        c.user();
        if (c.requiredInt("type") != 1) {
            throw new ApiError(Codes.BAD_REQUEST, "Unknown check type");
        }
        Domains.Domain domain = mainDomain(c.required("domain"));
        String record = record(c);
        if (store.domains.named(domain.name, record) != null) {
            throw taken(record, domain);
        }
        return Reply.ok(null);
    }

    /**
     * id 0 adds a subdomain (a plan is needed, within its limit); another id renames that
     * subdomain of the user, and the links under it move with it. Answers the DomainBean.
     */
    private Reply editSubdomain(Call c) {
        Account a = c.user();
        int id = c.requiredInt("id");
        Domains.Domain domain = mainDomain(c.required("domain"));
        String record = record(c);
        Domains domains = store.domains;
        synchronized (domains) {
            Domains.Subdomain same = domains.named(domain.name, record);
            Domains.Subdomain s;
            if (id == 0) {
                int limit = Domains.limit(a.proLevel());
                if (limit == 0) {
                    throw new ApiError(Codes.PRO_REQUIRED, "Subdomains are a Pro feature");
                }
                if (domains.subdomains(a.uid).size() >= limit) {
                    throw new ApiError(Codes.PRO_REQUIRED, "Your plan allows up to " + limit + " subdomains");
                }
                if (same != null) {
                    throw taken(record, domain);
                }
                s = domains.add(a.uid, domain.name, record);
            } else {
                s = domains.subdomain(a.uid, id);
                if (s == null) {
                    throw new ApiError(Codes.NOT_FOUND, "No such subdomain");
                }
                if (same != null && same != s) {
                    throw taken(record, domain);
                }
                synchronized (store.links) {
                    for (LinkRecord l : linksUnder(a.uid, s.domain, s.record)) {
                        l.domain = domain.name;
                        l.record = record;
                        store.links.touch(l);
                    }
                }
                domains.rename(s, domain.name, record);
            }
            return Reply.ok(bean(s.id, s.domain, s.record, domain.pro, linksUnder(a.uid, s.domain, s.record).size()));
        }
    }

    /** Removes the user's subdomain; refused while links use it. */
    private Reply deleteSubdomain(Call c) {
        Account a = c.user();
        int id;
        try {
            id = Integer.parseInt(c.path("id"));
        } catch (NumberFormatException e) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid parameter: id");
        }
        Domains domains = store.domains;
        synchronized (domains) {
            Domains.Subdomain s = domains.subdomain(a.uid, id);
            if (s == null) {
                throw new ApiError(Codes.NOT_FOUND, "No such subdomain");
            }
            int used = linksUnder(a.uid, s.domain, s.record).size();
            if (used > 0) {
                throw new ApiError(Codes.BAD_REQUEST, used + " links use this subdomain");
            }
            domains.remove(s);
        }
        return Reply.ok(null);
    }

    /** LinksResp {links, page}: one page of the user's links under the domain id, newest first. */
    private Reply getLinksUnderDomain(Call c) {
        Account a = c.user();
        int domainId;
        try {
            domainId = Integer.parseInt(c.path("domainId"));
        } catch (NumberFormatException e) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid parameter: domainId");
        }
        Integer page = c.optionalInt("page");
        int p = page == null || page < 1 ? 1 : page;
        Domains domains = store.domains;
        List<LinkRecord> under;
        synchronized (domains) {
            Domains.Subdomain s = domains.subdomain(a.uid, domainId);
            Domains.Domain d = domains.mainDomain(domainId);
            if (s != null) {
                under = linksUnder(a.uid, s.domain, s.record);
            } else if (d != null) {
                under = linksUnder(a.uid, d.name, "");
            } else {
                throw new ApiError(Codes.NOT_FOUND, "No such domain");
            }
        }
        JsonArray links = new JsonArray();
        synchronized (store.links) {
            under.sort((x, y) -> Long.compare(y.created, x.created));
            for (int i = (p - 1) * Links.PAGE_SIZE; i < under.size() && i < p * Links.PAGE_SIZE; i++) {
                links.add(under.get(i).basic());
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("links", links);
        resp.addProperty("page", p);
        return Reply.ok(resp);
    }

    /** The user's links whose page is on record.domain (no record: on the domain itself). */
    private List<LinkRecord> linksUnder(String uid, String domain, String record) {
        List<LinkRecord> out = new ArrayList<>();
        synchronized (store.links) {
            for (LinkRecord l : store.links.list(uid)) {
                String lr = l.record == null ? "" : l.record;
                if (domain.equalsIgnoreCase(l.domain) && record.equalsIgnoreCase(lr)) {
                    out.add(l);
                }
            }
        }
        return out;
    }

    private Domains.Domain mainDomain(String name) {
        Domains.Domain d = store.domains.mainDomain(name);
        if (d == null) {
            throw new ApiError(Codes.NOT_FOUND, "No such domain: " + name);
        }
        return d;
    }

    private static String record(Call c) {
        String record = c.required("record").trim();
        if (!RECORD.matcher(record).matches()) {
            throw new ApiError(Codes.BAD_REQUEST, "A subdomain is 6 to 26 letters, digits, - or _");
        }
        return record;
    }

    private static ApiError taken(String record, Domains.Domain domain) {
        return new ApiError(TAKEN, record + "." + domain.name + " is already taken");
    }

    private static JsonObject bean(int id, String domain, String record, int pro, int count) {
        JsonObject b = new JsonObject();
        b.addProperty("count", count);
        b.addProperty("domain", domain);
        b.addProperty("id", id);
        b.addProperty("record", record);
        b.addProperty("pro", pro);
        return b;
    }
}
