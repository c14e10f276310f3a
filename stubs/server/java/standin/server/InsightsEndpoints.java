// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * The analytics of one of the caller's links (CommonService, anl/{uid}/{linkId}/...), computed
 * from the visits of its public page ({@link Links#visits}) and the clicks, pre-saves and follows
 * made through it ({@link Insights}); see {@link PublicPage}. Lists come most counted first.
 */
public final class InsightsEndpoints {
    /** Fans per page of users/data. */
    public static final int USERS_PAGE_SIZE = 20;

    private final Store store;

    public InsightsEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.get("anl/{uid}/{linkId}/overview/data/", this::overview);
        r.get("anl/{uid}/{linkId}/location/data/", this::location);
        r.get("anl/{uid}/{linkId}/device/data/", c -> breakdown(c, "device"));
        r.get("anl/{uid}/{linkId}/source/data/", c -> breakdown(c, "source"));
        r.get("anl/{uid}/{linkId}/service/data/", this::services);
        r.get("anl/{uid}/{linkId}/social/data/", this::socials);
        r.get("anl/{uid}/{linkId}/tickets/data/", this::shows);
        r.get("anl/{uid}/{linkId}/link/data/", this::buttons);
        r.get("anl/{uid}/{linkId}/presave/data/", this::preSaves);
        r.get("anl/{uid}/{linkId}/users/data/", this::users);
    }

    /**
     * days 1, 7 or 30; type "overview" (all-time totals {visit, click, presave|follow} and every
     * series), or "visit", "click", "presave" or "follow" (that series). A series counts per hour of
     * the day over the last 24 hours (24 values, index = hour) or per day over the last 7 or 30
     * days (oldest first, today last), in the server's local time.
     */
    private Reply overview(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        int days = c.requiredInt("days");
        String type = c.required("type");
        if (days != 1 && days != 7 && days != 30) {
            throw new ApiError(Codes.BAD_REQUEST, "days is 1, 7 or 30");
        }
        String fanAction = r.part == LinkRecord.SOCIAL_UNLOCK ? Insights.FOLLOW : Insights.PRESAVE;
        Map<String, List<Long>> times = new LinkedHashMap<>();
        times.put("visit", new ArrayList<>());
        times.put("click", new ArrayList<>());
        for (Links.Visit v : store.links.visits(r.id)) {
            times.get("visit").add(v.time);
        }
        for (Insights.Click k : store.insights.clicks(r.id)) {
            times.get("click").add(k.time);
        }
        if (r.part == LinkRecord.PRE_SAVE || r.part == LinkRecord.SOCIAL_UNLOCK) {
            times.put(fanAction, new ArrayList<>());
            for (Insights.Fan f : store.insights.fans(r.id)) {
                times.get(fanAction).add(f.time);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if ("overview".equals(type)) {
            Map<String, Integer> totals = new LinkedHashMap<>();
            times.forEach((k, v) -> totals.put(k, v.size()));
            data.put("overview", totals);
            times.forEach((k, v) -> data.put(k, series(v, days)));
        } else if (times.containsKey(type)) {
            data.put(type, series(times.get(type), days));
        } else {
            throw new ApiError(Codes.BAD_REQUEST, "Unknown type");
        }
        return Reply.ok(data);
    }

    static int[] series(List<Long> times, int days) {
        ZoneId zone = ZoneId.systemDefault();
        long now = System.currentTimeMillis();
        int[] out = new int[days == 1 ? 24 : days];
        LocalDate first = LocalDate.now(zone).minusDays(days - 1);
        for (long t : times) {
            ZonedDateTime at = Instant.ofEpochMilli(t).atZone(zone);
            if (days == 1) {
                if (t > now - 24 * 3600_000L && t <= now) {
                    out[at.getHour()]++;
                }
            } else {
                long i = ChronoUnit.DAYS.between(first, at.toLocalDate());
                if (i >= 0 && i < days) {
                    out[(int) i]++;
                }
            }
        }
        return out;
    }

    /** LocationResp {city{visit, click}, cn{visit, click}}: counts by country and city. */
    private Reply location(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        List<Map<String, String>> visits = visitInfos(r);
        List<Map<String, String>> clicks = clickInfos(r);
        Function<Map<String, String>, Object> city = i -> {
            Map<String, String> id = new LinkedHashMap<>();
            id.put("country", i.get("country"));
            id.put("city", i.get("city"));
            return id;
        };
        Function<Map<String, String>, Object> country = i -> i.get("country");
        Map<String, Object> cityBean = new LinkedHashMap<>();
        cityBean.put("visit", counts(visits, city));
        cityBean.put("click", counts(clicks, city));
        Map<String, Object> cnBean = new LinkedHashMap<>();
        cnBean.put("visit", counts(visits, country));
        cnBean.put("click", counts(clicks, country));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("city", cityBean);
        data.put("cn", cnBean);
        return Reply.ok(data);
    }

    /** DeviceAnlResp / SourceResp {total{visit, click}, data[{key, data{visit, click}}]} by that visit field. */
    private Reply breakdown(Call c, String field) {
        LinkRecord r = LinkEndpoints.link(c);
        List<Map<String, String>> visits = visitInfos(r);
        List<Map<String, String>> clicks = clickInfos(r);
        Map<String, int[]> byKey = new LinkedHashMap<>();
        for (Map<String, String> v : visits) {
            byKey.computeIfAbsent(v.get(field), k -> new int[2])[0]++;
        }
        for (Map<String, String> k : clicks) {
            byKey.computeIfAbsent(k.get(field), x -> new int[2])[1]++;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        byKey.entrySet().stream()
                .sorted(Comparator.comparingInt((Map.Entry<String, int[]> e) -> -e.getValue()[0])
                        .thenComparingInt(e -> -e.getValue()[1]))
                .forEach(e -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("key", e.getKey());
                    row.put("data", visitClick(e.getValue()[0], e.getValue()[1]));
                    rows.add(row);
                });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", visitClick(visits.size(), clicks.size()));
        data.put("data", rows);
        return Reply.ok(data);
    }

    /** List<ServiceAnalysisBean {_id: platform, count}>: clicks on each service. */
    private Reply services(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Group g : groups(r, Insights.SERVICE)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("_id", g.key);
            row.put("count", g.count);
            out.add(row);
        }
        return Reply.ok(out);
    }

    /** List<SocialBean {_id, title, url, count, data{image}}>: clicks on each social icon. */
    private Reply socials(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Group g : groups(r, Insights.SOCIAL)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("_id", g.key);
            row.put("title", LinkRecord.str(g.item, "title"));
            row.put("url", LinkRecord.str(g.item, "url"));
            row.put("count", g.count);
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("image", LinkRecord.str(g.item, "image"));
            row.put("data", image);
            out.add(row);
        }
        return Reply.ok(out);
    }

    /** List<EventBean>: each show as stored, with its clicks (count) and data{start, location, venue_name}. */
    private Reply shows(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        List<JsonObject> out = new ArrayList<>();
        for (Group g : groups(r, Insights.SHOW)) {
            JsonObject event = g.item.deepCopy();
            event.addProperty("count", g.count);
            JsonObject venue = event.has("venue") && event.get("venue").isJsonObject()
                    ? event.getAsJsonObject("venue") : new JsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("start", LinkRecord.str(event, "start"));
            d.addProperty("location", LinkRecord.str(event, "location"));
            String venueName = LinkRecord.str(event, "venue_name");
            d.addProperty("venue_name", venueName != null ? venueName : LinkRecord.str(venue, "name"));
            event.add("data", d);
            out.add(event);
        }
        return Reply.ok(out);
    }

    /**
     * List<LinkStatisticsModel {_id, link, count, image, title, data{url, image}}>: clicks on each
     * button of an artist page.
     */
    private Reply buttons(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Group g : groups(r, Insights.BUTTON)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("_id", g.key);
            row.put("link", LinkRecord.str(g.item, "link"));
            row.put("count", g.count);
            row.put("image", LinkRecord.str(g.item, "icon"));
            row.put("title", LinkRecord.str(g.item, "title"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", LinkRecord.str(g.item, "link"));
            data.put("image", LinkRecord.str(g.item, "icon"));
            row.put("data", data);
            out.add(row);
        }
        return Reply.ok(out);
    }

    /** PreSaveAnalysisResp {data[{platform, count}], total}: the pre-saves by platform. */
    private Reply preSaves(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        Map<String, Integer> byPlatform = new LinkedHashMap<>();
        int total = 0;
        for (Insights.Fan f : store.insights.fans(r.id)) {
            if (Insights.PRESAVE.equals(f.action)) {
                byPlatform.merge(f.platform, 1, Integer::sum);
                total++;
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        byPlatform.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("platform", e.getKey());
                    row.put("count", e.getValue());
                    rows.add(row);
                });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        data.put("total", total);
        return Reply.ok(data);
    }

    /**
     * UserAnalysisResp {users}: one page (from 1) of the fans who pre-saved or followed, newest
     * first.
     */
    private Reply users(Call c) {
        LinkRecord r = LinkEndpoints.link(c);
        Integer page = c.optionalInt("page");
        List<Insights.Fan> fans = store.insights.fans(r.id);
        List<Map<String, Object>> users = new ArrayList<>();
        int from = (Math.max(page == null ? 1 : page, 1) - 1) * USERS_PAGE_SIZE;
        for (int i = fans.size() - 1 - from; i >= 0 && users.size() < USERS_PAGE_SIZE; i--) {
            Insights.Fan f = fans.get(i);
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("username", f.username);
            u.put("email", f.email);
            u.put("avatar", f.avatar);
            u.put("product", f.product);
            u.put("service", f.platform);
            users.add(u);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("users", users);
        return Reply.ok(data);
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private List<Map<String, String>> visitInfos(LinkRecord r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Links.Visit v : store.links.visits(r.id)) {
            out.add(v.info);
        }
        return out;
    }

    private List<Map<String, String>> clickInfos(LinkRecord r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Insights.Click k : store.insights.clicks(r.id)) {
            out.add(k.info);
        }
        return out;
    }

    /** [{_id, count}] of the records by the given id, most first. */
    private static List<Map<String, Object>> counts(List<Map<String, String>> infos, Function<Map<String, String>, Object> id) {
        Map<Object, Integer> byId = new LinkedHashMap<>();
        for (Map<String, String> i : infos) {
            byId.merge(id.apply(i), 1, Integer::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        byId.entrySet().stream()
                .sorted(Map.Entry.<Object, Integer>comparingByValue().reversed())
                .forEach(e -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("_id", e.getKey());
                    row.put("count", e.getValue());
                    out.add(row);
                });
        return out;
    }

    private static Map<String, Integer> visitClick(int visit, int click) {
        Map<String, Integer> m = new LinkedHashMap<>();
        m.put("visit", visit);
        m.put("click", click);
        return m;
    }

    /** The clicks of one kind by item key, most first; item is the item as last clicked. */
    private List<Group> groups(LinkRecord r, String kind) {
        Map<String, Group> byKey = new LinkedHashMap<>();
        for (Insights.Click k : store.insights.clicks(r.id)) {
            if (kind.equals(k.kind)) {
                Group g = byKey.computeIfAbsent(k.key, Group::new);
                g.count++;
                g.item = k.item;
            }
        }
        List<Group> out = new ArrayList<>(byKey.values());
        out.sort(Comparator.comparingInt((Group g) -> -g.count));
        return out;
    }

    private static final class Group {
        final String key;
        int count;
        JsonObject item;

        Group(String key) {
            this.key = Objects.requireNonNull(key);
        }
    }
}
