// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The links of all users, in memory ({@code store.links}). Ids are "1", "2", ... in creation
 * order; every link gets a unique 7-character short code on the default domain. All methods lock
 * this object; code that reads or changes a {@link LinkRecord}'s fields holds the same lock
 * ({@code synchronized (store.links)}).
 */
public final class Links {
    /** The domain of a link that has no custom domain. */
    public static final String DEFAULT_DOMAIN = "links.example";
    /** Links per page of getLinks / searchLinks. */
    public static final int PAGE_SIZE = 20;

    private static final String CODE_CHARS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, LinkRecord> byId = new LinkedHashMap<>();
    private final Map<String, List<Visit>> visits = new LinkedHashMap<>();
    private long lastId;
    private long lastTime;

    /**
     * Stores a new link of the user from the body its creation screen sent (kept as sent; the
     * basic fields are read from body.basic). part is the link type.
     */
    public synchronized LinkRecord create(String uid, int part, JsonObject body) {
        LinkRecord r = new LinkRecord(String.valueOf(++lastId), uid, part);
        r.body = body == null ? new JsonObject() : body.deepCopy();
        r.readBasic(r.body);
        r.link = newShortcode();
        r.created = tick();
        r.updated = r.created;
        byId.put(r.id, r);
        return r;
    }

    /** A link by id, or null. */
    public synchronized LinkRecord get(String id) {
        return id == null ? null : byId.get(id);
    }

    /** The user's link by id, or null when there is none or it belongs to someone else. */
    public synchronized LinkRecord get(String uid, String id) {
        LinkRecord r = get(id);
        return r != null && r.uid.equals(uid) ? r : null;
    }

    /** The user's links, oldest first. */
    public synchronized List<LinkRecord> list(String uid) {
        List<LinkRecord> out = new ArrayList<>();
        for (LinkRecord r : byId.values()) {
            if (r.uid.equals(uid)) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * The user's links sorted newest first by "created", "updated" or "pv" (views; ties newest
     * first), only the given part unless part is 0.
     */
    public synchronized List<LinkRecord> list(String uid, String sort, int part) {
        List<LinkRecord> out = new ArrayList<>();
        for (LinkRecord r : list(uid)) {
            if (part == 0 || r.part == part) {
                out.add(r);
            }
        }
        Comparator<LinkRecord> newest = Comparator.comparingLong((LinkRecord r) -> r.created)
                .thenComparingLong(r -> Long.parseLong(r.id)).reversed();
        if ("updated".equals(sort)) {
            out.sort(Comparator.comparingLong((LinkRecord r) -> r.updated).reversed().thenComparing(newest));
        } else if ("pv".equals(sort)) {
            out.sort(Comparator.comparingInt((LinkRecord r) -> r.pv).reversed().thenComparing(newest));
        } else {
            out.sort(newest);
        }
        return out;
    }

    /** Replaces the body as sent (and the basic fields read from it); marks the link updated. */
    public synchronized void update(LinkRecord r, JsonObject body) {
        r.body = body == null ? new JsonObject() : body.deepCopy();
        r.readBasic(r.body);
        touch(r);
    }

    /** Marks a link changed now (for editors that change one part). */
    public synchronized void touch(LinkRecord r) {
        r.updated = tick();
    }

    /** Removes the link and its visits; false when there was none. */
    public synchronized boolean delete(String id) {
        visits.remove(id);
        return byId.remove(id) != null;
    }

    /** The link whose page is https://[record.]domain/link, or null. */
    public synchronized LinkRecord byUrl(String domain, String record, String link) {
        for (LinkRecord r : byId.values()) {
            if (r.link.equals(link) && r.domain.equalsIgnoreCase(domain)
                    && r.record.equalsIgnoreCase(record == null ? "" : record)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Records one visit of the link's page (pv + 1). info holds what the visit tells (country,
     * device, referrer, ...: free keys for the analytics that read it); may be null.
     */
    public synchronized Visit visit(String id, Map<String, String> info) {
        LinkRecord r = byId.get(id);
        if (r == null) {
            throw new IllegalArgumentException("no link " + id);
        }
        r.pv++;
        Visit v = new Visit(id, System.currentTimeMillis(),
                info == null ? new LinkedHashMap<>() : new LinkedHashMap<>(info));
        visits.computeIfAbsent(id, k -> new ArrayList<>()).add(v);
        return v;
    }

    /** The link's visits, oldest first. */
    public synchronized List<Visit> visits(String id) {
        List<Visit> v = visits.get(id);
        return v == null ? new ArrayList<>() : new ArrayList<>(v);
    }

    /** Server time as the app parses LinkBean.created/updated: "yyyy-MM-dd HH:mm:ss", UTC. */
    public static String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** Now, but strictly after the last time handed out, so sorting by time is well defined. */
    private long tick() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private String newShortcode() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            String code = sb.toString();
            boolean taken = false;
            for (LinkRecord r : byId.values()) {
                taken |= r.link.equals(code);
            }
            if (!taken) {
                return code;
            }
        }
    }

    /** One recorded page visit. */
    public static final class Visit {
        public final String linkId;
        public final long time;
        public final Map<String, String> info;

        Visit(String linkId, long time, Map<String, String> info) {
            this.linkId = linkId;
            this.time = time;
            this.info = info;
        }
    }
}
