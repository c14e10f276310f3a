// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The service's shared main domains and every user's subdomains ({@code store.domains}). A
 * subdomain is a record (the label) under one main domain, e.g. "myband" under "links.example" is
 * myband.links.example; its name is unique across all users. Main domains have ids 1, 2, ...;
 * subdomains get ids from 101 on, so one id names one entry. All methods lock this object.
 */
public final class Domains {
    /** The default domain, free for everyone. */
    public static final String DEFAULT = Links.DEFAULT_DOMAIN;
    /** The shared domain only Pro plans may use (DomainBean.pro = 1). */
    public static final String PRO = "sample-short.example";

    private final List<Domain> main = Collections.unmodifiableList(Arrays.asList(
            new Domain(1, DEFAULT, 0), new Domain(2, PRO, 1)));
    private final Map<Integer, Subdomain> subdomains = new LinkedHashMap<>();
    private int lastId = 100;

    /** How many subdomains a plan may hold: Pro 4, Premium 20, none without a plan. */
    public static int limit(int proLevel) {
        return proLevel == 2 ? 20 : proLevel == 1 ? 4 : 0;
    }

    public List<Domain> mainDomains() {
        return main;
    }

    /** The main domain of that name (any case), or null. */
    public Domain mainDomain(String name) {
        for (Domain d : main) {
            if (d.name.equalsIgnoreCase(name == null ? "" : name.trim())) {
                return d;
            }
        }
        return null;
    }

    public Domain mainDomain(int id) {
        for (Domain d : main) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    /** The user's subdomains, oldest first. */
    public synchronized List<Subdomain> subdomains(String uid) {
        List<Subdomain> out = new ArrayList<>();
        for (Subdomain s : subdomains.values()) {
            if (s.uid.equals(uid)) {
                out.add(s);
            }
        }
        return out;
    }

    /** The user's subdomain by id, or null when there is none or it is someone else's. */
    public synchronized Subdomain subdomain(String uid, int id) {
        Subdomain s = subdomains.get(id);
        return s != null && s.uid.equals(uid) ? s : null;
    }

    /** The subdomain (any user's) named record.domain, ignoring case, or null. */
    public synchronized Subdomain named(String domain, String record) {
        for (Subdomain s : subdomains.values()) {
            if (s.domain.equalsIgnoreCase(domain) && s.record.equalsIgnoreCase(record)) {
                return s;
            }
        }
        return null;
    }

    /** Stores a new subdomain of the user (no checks: the endpoint checks, tests seed with it). */
    public synchronized Subdomain add(String uid, String domain, String record) {
        Subdomain s = new Subdomain(++lastId, uid, domain, record);
        subdomains.put(s.id, s);
        return s;
    }

    synchronized void rename(Subdomain s, String domain, String record) {
        s.domain = domain;
        s.record = record;
    }

    synchronized void remove(Subdomain s) {
        subdomains.remove(s.id);
    }

    /** One of the service's shared domains. */
    public static final class Domain {
        public final int id;
        public final String name;
        /** 1 when only Pro plans may use it. */
        public final int pro;

        Domain(int id, String name, int pro) {
            this.id = id;
            this.name = name;
            this.pro = pro;
        }
    }

    /** A user's record under a main domain. Fields change only under the Domains lock. */
    public static final class Subdomain {
        public final int id;
        public final String uid;
        String domain;
        String record;

        Subdomain(int id, String uid, String domain, String record) {
            this.id = id;
            this.uid = uid;
            this.domain = domain;
            this.record = record;
        }

        public String record() {
            return record;
        }
    }
}
