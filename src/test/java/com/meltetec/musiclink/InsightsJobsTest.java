/*
 * Drives InsightsActivity under Robolectric against a local ApiServer whose store each test fills
 * directly with one link. The test then makes fans' HTTP requests to that link's public page, with
 * chosen User-Agent, X-Country and X-City headers, and opens the insights screen to check its
 * totals, chart points and per-tab rows. visit, follow and signIn chain together: each returns the
 * HTML it received, and the next one parses that HTML with a regex to find the link or form to
 * use. The UI helpers until, see, tapText and assertRows keep idling the main looper, because the
 * screen's data arrives on other threads. One server serves the whole class, so every test signs
 * in with its own email.
 */
package com.meltetec.musiclink;

import static com.meltetec.musiclink.TestSupport.launchNext;
import static com.meltetec.musiclink.TestSupport.signedIn;
import static com.meltetec.musiclink.TestSupport.visibleTexts;
import static com.meltetec.musiclink.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.ui.activity.InsightsActivity;
import com.meltetec.musiclink.mvp.ui.activity.MainActivity;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.LinkRecord;
import standin.server.PublicPage;

/**
 * The insights jobs, from InsightsActivity against the server stand-in, after fans have fetched
 * the link's public page with different devices and countries and followed its services. The
 * screen is a phone's (411x891dp), tall enough for the lists below the figures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InsightsJobsTest {

    /**
     * The three User-Agent values used for fans' fetches. The Devices tab is expected to list them
     * as three separate categories.
     */
    private static final String IPHONE = "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X)";
    private static final String ANDROID = "Mozilla/5.0 (Linux; Android 14; Pixel 8)";
    private static final String WINDOWS = "Mozilla/5.0 (Windows NT 10.0; Win64; x64)";

    /**
     * Started once before the first test and stopped after the last, so links and visits from
     * earlier tests stay in its store.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void openALinksInsightsFromItsRow() {
        Account ann = signedIn(server, "i1@example.com", Account.EMAIL, "secret1");
        // Part 1 with two services. The row later reads "Song 1" because body builds the title
        // from the part number.
        LinkRecord link = seed(ann, 1, services("spotify", "deezer"));
        follow(visit(link, IPHONE, "DE", "Berlin"), "spotify");
        follow(visit(link, ANDROID, "FR", null), "spotify");
        follow(visit(link, WINDOWS, "US", null), "deezer");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.rv_links);
        // The link list fills only after the app's request is answered, so the first row may not
        // be bound yet.
        until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertRows(main, R.id.rv_links, "Song 1", "3 visits");
        // The row's analysis icon starts InsightsActivity, and launchNext builds the activity that
        // was started.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_analysis).performClick();
        InsightsActivity insights = launchNext(InsightsActivity.class);

        // 100.00% is clicks over visits: three follows from three visits.
        see(insights, "100.00%");
        assertEquals("3", text(insights, R.id.tv_total_visit));
        assertEquals("3", text(insights, R.id.tv_total_click));

        // The other tabs need Pro: the upgrade offer shows and leads to the purchase (Insights).
        tab(insights, "Services");
        tapText(insights, "Upgrade");
        // The Services tab of a non-Pro user starts a purchase instead of switching tabs. The
        // intent carries source 2, and the screen stays on tab 0 with its figures.
        Intent purchase = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(2, purchase.getIntExtra("source", 0));
        assertEquals(0, ((TabLayout) insights.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertTrue(visibleTexts(insights).contains("100.00%"));
    }

    @Test
    public void trendsOver24HoursAnd7And30Days() {
        Account ann = signedIn(server, "i2@example.com", Account.EMAIL, "secret1");
        LinkRecord link = seed(ann, 3, services("spotify", "deezer"));
        // Two of the three follows end in a sign-in, which is what tv_total_presaved counts (2).
        // The fourth visit has no follow, so the click rate is 3/4 = 75.00%.
        signIn(follow(visit(link, IPHONE, "DE", null), "spotify"), "fan1", "fan1@example.com");
        signIn(follow(visit(link, ANDROID, "DE", null), "deezer"), "fan2", "fan2@example.com");
        follow(visit(link, IPHONE, "US", null), "spotify");
        visit(link, WINDOWS, "US", null);

        InsightsActivity insights = open(link);
        see(insights, "75.00%");
        assertEquals("4", text(insights, R.id.tv_total_visit));
        assertEquals("3", text(insights, R.id.tv_total_click));
        assertEquals("2", text(insights, R.id.tv_total_presaved));
        // The default range gives 24 points, and they hold all four visits.
        assertEquals(24, points(insights, R.id.chart_visit).size());
        assertEquals(4, sum(points(insights, R.id.chart_visit)));

        // All three filters first show the same "24 hours" text, so the id picks the visit chart's
        // filter.
        tapText(insights, insights.getString(R.string._24_hours), R.id.tv_visit_filter);
        tapText(insights, insights.getString(R.string.last_7_days));
        until(() -> points(insights, R.id.chart_visit).size() == 7);
        // With 7 days there is one point per day, and the last point (index 6) holds all four
        // visits made during this test.
        assertEquals(4f, points(insights, R.id.chart_visit).get(6).getY(), 0f);
        assertEquals(insights.getString(R.string.last_7_days), text(insights, R.id.tv_visit_filter));

        tapText(insights, insights.getString(R.string._24_hours), R.id.tv_presave_filter);
        tapText(insights, insights.getString(R.string.last_30_days));
        until(() -> points(insights, R.id.chart_presave).size() == 30);
        // The 30-day pre-save chart's last point holds both sign-ins. The click chart still sums
        // to the three follows.
        assertEquals(2f, points(insights, R.id.chart_presave).get(29).getY(), 0f);
        assertEquals(3, sum(points(insights, R.id.chart_click)));
    }

    @Test
    public void breakdownsByLocationDeviceSourceAndSocialIcon() {
        Account ann = proUser("i3@example.com");
        LinkRecord link = seed(ann, 1, services("spotify"));
        JsonObject media = new JsonObject();
        // The link gets two social icons. Following them should count on the Social tab, not on
        // Services.
        media.add("socials", array(social("Instagram", "https://instagram.com/ann"), social("Twitter", "https://twitter.com/ann")));
        // The stored link's parts are only changed while holding the store's links lock, as the
        // other file's helpers also do.
        synchronized (server.store().links) {
            link.parts.add("media", media);
        }
        // The Referer header makes this the only non-direct visit, so Sources expects facebook.com
        // 1 and direct 4.
        follow(visit(link, IPHONE, "DE", "Berlin", "Referer", "https://www.facebook.com/post"), "Instagram");
        follow(visit(link, IPHONE, "DE", "Berlin"), "spotify");
        follow(visit(link, ANDROID, "DE", "Hamburg"), "Twitter");
        get(page(link), "User-Agent", WINDOWS, "Accept-Language", "fr-FR,fr;q=0.9");
        get(page(link), "User-Agent", WINDOWS);

        InsightsActivity insights = open(link);
        tab(insights, "Services");
        // Only spotify is a service. The Instagram and Twitter follows do not raise the service
        // count, so Services (1) shows Spotify with the single service click at 100.00%.
        see(insights, "Services (1)");
        assertRows(insights, R.id.rv_services, "Spotify", "1", "100.00%");
        assertImageShown(insights, R.id.rv_services, R.id.iv_logo);

        tab(insights, "Locations");
        see(insights, "4 cities");
        // Five visits, three of them followed: 3/5 = 60.00%.
        assertTrue(visibleTexts(insights).containsAll(List.of("5", "3", "60.00%")));
        assertRows(insights, R.id.rv_citys, "Berlin", "DE", "2", "100.00%", "Hamburg", "Unknown", "0.00%");
        tapText(insights, "Country/Region");
        see(insights, "3 regions");
        // DE has three visits. FR comes from the Accept-Language fetch, and the fetch with no
        // country or language counts as Unknown.
        assertRows(insights, R.id.rv_regions, "DE", "3", "100.00%", "FR", "1", "Unknown");
        assertImageShown(insights, R.id.rv_regions, R.id.iv_national_flag);

        tab(insights, "Devices");
        see(insights, "Categories (3)");
        assertRows(insights, R.id.rv_devices, "Iphone", "Windows", "Android");
        assertImageShown(insights, R.id.rv_devices, R.id.iv_device_img);

        tab(insights, "Sources");
        see(insights, "Referrers (2)");
        assertRows(insights, R.id.rv_sources, "direct", "4", "facebook.com", "1");

        tab(insights, "Social");
        see(insights, "2 Platforms");
        // Each social icon has one follow out of two social clicks, so each shows 50.00%.
        assertRows(insights, R.id.rv_socials, "Instagram", "1", "50.00%", "Twitter", "1", "50.00%");
    }

    @Test
    public void showBreakdownOfATicketsLink() {
        Account ann = proUser("i3b@example.com");
        JsonObject body = body(5);
        // A part 5 body with two shows. Following a show's name counts as a ticket click.
        body.add("events", array(show("Paradiso", "2030-05-01T19:00:00Z"), show("Tivoli", "2030-05-03T19:00:00Z")));
        LinkRecord link = server.store().links.create(ann.uid(), 5, body);
        follow(visit(link, IPHONE, "NL", null), "Tivoli");
        follow(visit(link, IPHONE, "NL", null), "Tivoli");
        follow(visit(link, ANDROID, "NL", null), "Paradiso");

        InsightsActivity insights = open(link);
        tab(insights, "Tickets");
        see(insights, "Tickets (2)");
        assertEquals("3", text(insights, R.id.tv_total_tickets));
        // Rows are ranked by clicks: Tivoli has 2 of 3 (66.67%) and comes first, Paradiso has 1 of
        // 3 (33.33%).
        assertRows(insights, R.id.rv_tickets, "1", "Tivoli", "2", "66.67%", "2", "Paradiso", "1", "33.33%");
    }

    @Test
    public void preSaveResultsAndTheFanList() {
        Account ann = proUser("i4@example.com");
        // Three services, but applemusic is never followed, so Pre-saved (2) counts only the two
        // services that got sign-ins.
        LinkRecord link = seed(ann, 3, services("spotify", "deezer", "applemusic"));
        signIn(follow(visit(link, IPHONE, "DE", null), "spotify"), "Mia", "mia@example.com");
        signIn(follow(visit(link, ANDROID, "FR", null), "spotify"), "Leo", "leo@example.com");
        signIn(follow(visit(link, IPHONE, "US", null), "deezer"), "Zoe", "zoe@example.com");

        InsightsActivity insights = open(link);
        tab(insights, "Pre-saved");
        see(insights, "Pre-saved (2)");
        assertEquals("3", text(insights, R.id.tv_total_pre_save));
        // Spotify has two of the three pre-saves (66.67%) and Deezer one (33.33%).
        assertRows(insights, R.id.rv_services, "Spotify", "2", "66.67%", "Pre-save", "Deezer", "1", "33.33%");

        tab(insights, "Users");
        see(insights, "Users (3)");
        // The fans are expected newest first. Each name must be followed by any later expected
        // text, not necessarily inside the same row.
        assertRows(insights, R.id.rv_users, "Zoe", "zoe@example.com", "Leo", "Mia", "mia@example.com");
    }

    @Test
    public void anUnlockLinkCountsFollowsAndItsFans() {
        Account ann = proUser("i4b@example.com");
        JsonObject body = body(4);
        // A part 4 link whose basic entry names the platform and the address to follow.
        body.getAsJsonObject("basic").addProperty("platform", "spotify");
        body.getAsJsonObject("basic").addProperty("url", "https://open.spotify.com/artist/1");
        JsonObject unlock = new JsonObject();
        unlock.addProperty("type", 1);
        unlock.addProperty("text", "Thanks for following");
        body.add("unlock", unlock);
        LinkRecord link = server.store().links.create(ann.uid(), 4, body);
        // Signing in after the follow should answer the unlock's thank-you text. On failure the
        // whole page is printed.
        String done = signIn(follow(visit(link, IPHONE, "DE", null), "spotify"), "Ben", "ben@example.com");
        assertTrue(done, done.contains("Thanks for following"));
        visit(link, WINDOWS, "DE", null);

        InsightsActivity insights = open(link);
        // One follow from two visits gives 50.00%, and the figure is labelled Follow instead of
        // Pre-saved.
        see(insights, "50.00%");
        assertEquals("1", text(insights, R.id.tv_total_presaved));
        assertEquals("Follow", text(insights, R.id.tv_pre_saved_label));
        tab(insights, "Users");
        see(insights, "Users (1)");
        assertRows(insights, R.id.rv_users, "Ben", "ben@example.com");
    }

    @Test
    public void aTicketsLinksVisitAndClickTrendsOver24HoursAnd7And30Days() {
        Account ann = signedIn(server, "i3c@example.com", Account.EMAIL, "secret1");
        JsonObject body = body(5);
        // A tickets link with one show. Clicks on it count as clicks in the trend charts.
        body.add("events", array(show("Paradiso", "2030-05-01T19:00:00Z")));
        LinkRecord link = server.store().links.create(ann.uid(), 5, body);
        follow(visit(link, IPHONE, "NL", null), "Paradiso");
        visit(link, ANDROID, "NL", null);
        visit(link, WINDOWS, "BE", null);

        InsightsActivity insights = open(link);
        // One show click from three visits gives 33.33%.
        see(insights, "33.33%");
        assertEquals("3", text(insights, R.id.tv_total_visit));
        assertEquals("1", text(insights, R.id.tv_total_click));
        assertEquals(24, points(insights, R.id.chart_visit).size());
        assertEquals(3, sum(points(insights, R.id.chart_visit)));

        tapText(insights, insights.getString(R.string._24_hours), R.id.tv_visit_filter);
        tapText(insights, insights.getString(R.string.last_7_days));
        until(() -> points(insights, R.id.chart_visit).size() == 7);
        assertEquals(3f, points(insights, R.id.chart_visit).get(6).getY(), 0f);

        tapText(insights, insights.getString(R.string._24_hours), R.id.tv_click_filter);
        tapText(insights, insights.getString(R.string.last_30_days));
        until(() -> points(insights, R.id.chart_click).size() == 30);
        // The 30-day click chart has a point per day, and the last one holds the single click.
        assertEquals(1f, points(insights, R.id.chart_click).get(29).getY(), 0f);
        assertEquals(insights.getString(R.string.last_30_days), text(insights, R.id.tv_click_filter));
    }

    @Test
    public void anArtistPageRanksItsButtonsByClicks() {
        Account ann = proUser("i7@example.com");
        // An artist page with two button links. Following a button by its title counts as a click
        // on it.
        LinkRecord link = server.store().links.create(ann.uid(), LinkRecord.ARTIST_PAGE, body(8));
        synchronized (server.store().links) {
            link.parts.add("buttons", array(button("Shop", "https://shop.example/ann"), button("Tour", "https://tour.example/ann")));
        }
        follow(visit(link, IPHONE, "DE", null), "Shop");
        follow(visit(link, ANDROID, "DE", null), "Shop");
        follow(visit(link, WINDOWS, "FR", null), "Tour");
        visit(link, WINDOWS, "FR", null);

        InsightsActivity insights = open(link);
        // Three button follows from four visits give 75.00%.
        see(insights, "75.00%");
        tab(insights, "Button links");
        see(insights, "Button links (2)");
        // Rows show rank, title, address, clicks and share: Shop 2/3 (66.67%) first, Tour 1/3
        // (33.33%) second.
        assertRows(insights, R.id.rv_links, "1", "Shop", "https://shop.example/ann", "2", "66.67%",
                "2", "Tour", "https://tour.example/ann", "1", "33.33%");
    }

    @Test
    public void aSmartUrlShowsVisitTrendsAndSourcesWithoutClickFigures() {
        Account ann = proUser("i5@example.com");
        // A part 2 link. The test expects visit figures only.
        LinkRecord link = server.store().links.create(ann.uid(), 2, body(2));
        visit(link, IPHONE, "DE", null, "Referer", "https://t.co/x");
        visit(link, IPHONE, "DE", null);

        InsightsActivity insights = open(link);
        // The total is polled here because no click figure can be waited on for this part.
        until(() -> "2".equals(text(insights, R.id.tv_total_visit)));
        assertEquals(2, sum(points(insights, R.id.chart_visit)));
        tapText(insights, insights.getString(R.string._24_hours), R.id.tv_visit_filter);
        tapText(insights, insights.getString(R.string.last_30_days));
        until(() -> points(insights, R.id.chart_visit).size() == 30);
        assertEquals(2f, points(insights, R.id.chart_visit).get(29).getY(), 0f);
        // At first the click total is not in the view tree at all. After the Sources tab is shown
        // the view exists but is hidden, which the last assert checks.
        assertNull(insights.findViewById(R.id.tv_total_click));

        tab(insights, "Sources");
        see(insights, "Referrers (2)");
        assertTrue(visibleTexts(insights).contains("Percentage"));
        // t.co must come before direct.
        assertRows(insights, R.id.rv_sources, "t.co", "direct");
        assertFalse(insights.findViewById(R.id.tv_total_click).isShown());
    }

    @Test
    public void aLinkThatIsGoneShowsTheLoadError() {
        Account ann = signedIn(server, "i6@example.com", Account.EMAIL, "secret1");
        LinkRecord link = seed(ann, 1, services("spotify"));
        // The link is deleted before the screen asks for it, so the load fails.
        server.store().links.delete(link.id);

        InsightsActivity insights = open(link);
        see(insights, "Load failed, tap to retry");
        // The failed load must not leave an empty Services section behind.
        assertFalse(visibleTexts(insights).contains("Services (0)"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A user with a Pro plan given on the server, which the app learns as it starts. */
    private static Account proUser(String email) {
        Account account = signedIn(server, email, Account.EMAIL, "secret1");
        // Pro is set on the server after sign-in. Starting SplashActivity makes the app fetch it
        // into MMKV, and the wait ends once KEY_PRO reads 1.
        server.store().setPro(email, 1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO) == 1);
        return account;
    }

    private static InsightsActivity open(LinkRecord link) {
        // The screen finds the link by these two extras, the same ones the link row's icon sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsightsActivity.class)
                .putExtra("link_id", link.id).putExtra("part", link.part);
        return Robolectric.buildActivity(InsightsActivity.class, intent).setup().get();
    }

    /**
     * The smallest body the links store accepts here: part and a basic entry titled "Song <part>"
     * by Ann.
     */
    private static JsonObject body(int part) {
        JsonObject basic = new JsonObject();
        basic.addProperty("title", "Song " + part);
        basic.addProperty("artist", "Ann");
        JsonObject body = new JsonObject();
        body.addProperty("part", part);
        body.add("basic", basic);
        return body;
    }

    /** A link stored on the server as its creation screen sends it, with these services. */
    private static LinkRecord seed(Account owner, int part, JsonArray musics) {
        JsonObject body = body(part);
        body.add("musics", musics);
        return server.store().links.create(owner.uid(), part, body);
    }

    private static JsonArray services(String... platforms) {
        JsonArray musics = new JsonArray();
        for (String p : platforms) {
            JsonObject o = new JsonObject();
            o.addProperty("platform", p);
            // The title is the app's own display name for the platform, and each service gets a
            // distinct address built from its platform name.
            o.addProperty("title", CommonUtils.getPlatformName(p));
            o.addProperty("url", "https://" + p + ".example/track/1");
            musics.add(o);
        }
        return musics;
    }

    private static JsonObject social(String title, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("url", url);
        return o;
    }

    private static JsonObject button(String title, String link) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("link", link);
        return o;
    }

    private static JsonObject show(String venue, String start) {
        JsonObject o = new JsonObject();
        o.addProperty("name", venue);
        // The same text is used for name and venue_name. follow matches on the link label, so a
        // test follows a show by its venue name.
        o.addProperty("venue_name", venue);
        o.addProperty("start", start);
        o.addProperty("tickets_url", "https://tickets.example/" + venue);
        return o;
    }

    private static JsonArray array(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    /** The stand-in's address of the link's public URL, as the app builds it. */
    private static String page(LinkRecord link) {
        // Only the three fields the preview URL is built from are filled.
        LinkBean bean = new LinkBean();
        bean.domain = link.domain;
        bean.record = link.record;
        bean.link = link.link;
        // The public address as the app builds it is mapped onto the local server's address.
        return PublicPage.address(server, CommonUtils.getLinkPreviewUrl(bean, true));
    }

    /** A fan's fetch of the public page from that device, country (and city); answers the page. */
    private static String visit(LinkRecord link, String userAgent, String country, String city, String... more) {
        // Headers are passed as name/value pairs: the six fixed ones first, then any extra pairs
        // such as a Referer. A null city stays in the array and is skipped by http.
        String[] headers = new String[6 + more.length];
        String[] base = {"User-Agent", userAgent, "X-Country", country, "X-City", city};
        System.arraycopy(base, 0, headers, 0, 6);
        System.arraycopy(more, 0, headers, 6, more.length);
        return get(page(link), headers);
    }

    /** Follows the page's link with that label; answers what it leads to. */
    private static String follow(String page, String label) {
        // The anchor must be followed directly by the exact label, so "Tour" does not match "Tour
        // Dates". Labels are quoted, which protects regex characters in them.
        Matcher m = Pattern.compile("href=\"([^\"]+)\">" + Pattern.quote(label) + "<").matcher(page);
        assertTrue(page, m.find());
        // hrefs are HTML-escaped, so &amp; is turned back into & before the request. Redirects are
        // not followed, so the answer is the body of the first response.
        return get("http://127.0.0.1:" + server.port() + m.group(1).replace("&amp;", "&"));
    }

    /** Signs in on the platform's page (the form a pre-save or follow leads to) as this fan. */
    private static String signIn(String signInPage, String username, String email) {
        // The first form action on the page gets the post, and it goes to the same local server.
        Matcher m = Pattern.compile("action=\"([^\"]+)\"").matcher(signInPage);
        assertTrue(signInPage, m.find());
        String form = "username=" + URLEncoder.encode(username, StandardCharsets.UTF_8)
                + "&email=" + URLEncoder.encode(email, StandardCharsets.UTF_8);
        return http("POST", "http://127.0.0.1:" + server.port() + m.group(1), form);
    }

    private static String get(String url, String... headers) {
        return http("GET", url, null, headers);
    }

    private static String http(String method, String url, String form, String... headers) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(false);
            c.setRequestMethod(method);
            // Reads the headers two at a time. A trailing name without a value is ignored, and a
            // null value skips its header.
            for (int i = 0; i + 1 < headers.length; i += 2) {
                if (headers[i + 1] != null) {
                    c.setRequestProperty(headers[i], headers[i + 1]);
                }
            }
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            // For 400 and above the error stream carries the body. A missing stream gives an empty
            // string rather than a failure.
            try (InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream()) {
                return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Wrapped so the helpers can be used in tests and lambdas that declare no checked
            // exceptions.
            throw new UncheckedIOException(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<Entry> points(Activity activity, int chartId) {
        LineChart chart = activity.findViewById(chartId);
        // Only the chart's first data set is read. Each entry is one point of the chosen range.
        return chart.getData().getDataSetByIndex(0).getValues();
    }

    private static int sum(List<Entry> points) {
        int sum = 0;
        for (Entry e : points) {
            // Y values are truncated to int before adding, so counts sum exactly: e.g. 1f+2f+1f
            // gives 4.
            sum += (int) e.getY();
        }
        return sum;
    }

    /** Runs the main looper, frames included, until the condition holds (answers come on other threads). */
    private static void until(BooleanSupplier condition) {
        // A ten-second wall-clock limit, after which the assert fails with "condition not
        // reached".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not reached", System.currentTimeMillis() < end);
            // Advancing the looper's clock by 20 ms runs posted work and frames. The 10 ms sleep
            // gives the server's and the app's background threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more step after the condition holds lets views react to the data that satisfied it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The list's first row shows its image: a service's logo or a country's flag from the app's assets. */
    private static void assertImageShown(Activity activity, int listId, int imageId) {
        RecyclerView list = activity.findViewById(listId);
        // Row 0 may have been scrolled away by an earlier assertRows.
        list.scrollToPosition(0);
        until(() -> list.findViewHolderForAdapterPosition(0) != null
                && ((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(imageId)).getDrawable() != null);
    }

    /** Scrolls through the list and checks that its rows show these texts, in this order. */
    private static void assertRows(Activity activity, int listId, String... expected) {
        RecyclerView list = activity.findViewById(listId);
        List<String> shown = new ArrayList<>();
        // A RecyclerView binds only the rows on screen, so each position is scrolled into view and
        // its texts collected in turn.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            until(() -> list.findViewHolderForAdapterPosition(position) != null);
            collect(list.findViewHolderForAdapterPosition(position).itemView, shown);
        }
        int from = 0;
        for (String text : expected) {
            // The expected texts must appear as an ordered subsequence of everything shown. For
            // example, with shown [Spotify, 2, Deezer, 1] and expected [Spotify, Deezer], Spotify
            // is found at 0 and the search resumes at 1, where Deezer is found.
            int at = shown.subList(from, shown.size()).indexOf(text);
            assertTrue(text + " in " + shown, at >= 0);
            from += at + 1;
        }
    }

    private static void collect(View view, List<String> texts) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank placeholder labels never fill the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the screen's tab with this title. */
    private static void tab(Activity activity, String title) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the tab's CharSequence without turning it into a String
            // first. A tab that is not found fails with its title.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Waits until the screen shows the text. */
    private static void see(Activity activity, String text) {
        until(() -> visibleTexts(activity).contains(text));
    }

    /** Taps the shown view with this text (the one of that id when given), as a finger would. */
    private static void tapText(Activity activity, String text, int... id) {
        // Waits for a shown view with the text, then looks it up again to tap it.
        until(() -> find(activity.getWindow().getDecorView(), text, id) != null);
        View view = find(activity.getWindow().getDecorView(), text, id);
        // The matched label often sits inside a clickable row or button, so the tap goes to the
        // nearest clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text, int[] id) {
        // isShown also checks the ancestors, so text inside a hidden tab's page is not matched.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && (id.length == 0 || view.getId() == id[0])) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched last to first, so a view drawn on top, such as a popup added
            // last, wins over one beneath it with the same text.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
