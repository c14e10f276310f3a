/*
 * Tests the smart URL screens: SmartUrlActivity, where a default URL, optional device redirects
 * and per-country redirects are entered and saved, and SmartEditActivity, the hub that shows a
 * stored link and offers copy, card, setup and delete actions. Each test either drives the create
 * screen and reads the record ApiServer stored, or puts a record straight into the store with seed
 * and opens the hub with hub(). The link's public address is then fetched over HTTP with a chosen
 * User-Agent and X-Country header, and the 302 Location is compared with the redirects. Helpers
 * poll with waitFor while idling the main looper, because loads and starts finish asynchronously.
 */
package com.meltetec.musiclink;

import static com.meltetec.musiclink.TestSupport.click;
import static com.meltetec.musiclink.TestSupport.clickDialogButton;
import static com.meltetec.musiclink.TestSupport.launchNext;
import static com.meltetec.musiclink.TestSupport.signedIn;
import static com.meltetec.musiclink.TestSupport.type;
import static com.meltetec.musiclink.TestSupport.visibleTexts;
import static com.meltetec.musiclink.TestSupport.waitFor;
import static com.meltetec.musiclink.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.model.entity.LinkDetail;
import com.meltetec.musiclink.mvp.ui.activity.LinkUrlActivity;
import com.meltetec.musiclink.mvp.ui.activity.MainActivity;
import com.meltetec.musiclink.mvp.ui.activity.SmartEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SmartUrlActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialCardsActivity;
import com.meltetec.musiclink.mvp.ui.widget.AddTerritoryBottomPpw;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.LinkRecord;
import standin.server.PublicPage;

/**
 * The smart URL jobs (create it or set up its redirects, manage it from its hub), from their
 * screens against the server stand-in; the public URL is then fetched from different devices and
 * countries and must lead where the redirects say.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartUrlJobsTest {

    /**
     * The server picks a redirect's mobile or pc address from the User-Agent; these two strings
     * stand for one phone and one desktop visitor.
     */
    private static final String IPHONE = "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X)";
    private static final String WINDOWS = "Mozilla/5.0 (Windows NT 10.0; Win64; x64)";

    /**
     * Shared by all tests and never reset, so each test signs in with its own email and reads only
     * its own user's links.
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
    public void createASmartUrlWithDeviceAndCountryRedirects() {
        Account ann = signedIn(server, "s1@example.com", Account.EMAIL, "secret1");
        SmartUrlActivity screen = Robolectric.buildActivity(SmartUrlActivity.class).setup().get();
        type(screen, R.id.et_default_url, "https://ann.example/home");
        // Turning the toggle on shows the desktop and mobile fields that the next two lines fill.
        click(screen, R.id.iv_toggle_device_redirect);
        type(screen, R.id.et_device_desktop_url, "https://ann.example/desktop");
        type(screen, R.id.et_device_mobile_url, "https://ann.example/app");
        click(screen, R.id.iv_toggle_country_redirect);
        addCountry(screen, "Germany", "https://ann.example/de", "https://ann.example/de-app");
        // An empty desktop URL is allowed for a country, and it is stored as an empty string.
        addCountry(screen, "France", "", "https://ann.example/fr-app");
        click(screen, R.id.toolbar_right);

        LinkUrlActivity url = launchNext(LinkUrlActivity.class);
        // Exactly one record for this user proves that a single save created a single link.
        List<LinkRecord> links = server.store().links.list(ann.uid());
        assertEquals(1, links.size());
        LinkRecord link = links.get(0);
        assertEquals(link.id, url.getIntent().getStringExtra("link_id"));
        // getBooleanExtra defaults to false, so this also checks that the flag was sent.
        assertTrue(url.getIntent().getBooleanExtra("isCreate", false));
        assertEquals(link.link, ((LinkBean) url.getIntent().getParcelableExtra("basic")).link);
        assertEquals(LinkRecord.SMART_URL, link.part);
        assertEquals("https://ann.example/home", link.source);
        // The device redirect is stored without a country, which assertRedirect reads as null.
        assertRedirect(link.body.getAsJsonArray("device").get(0), null, "https://ann.example/desktop", "https://ann.example/app");
        JsonArray territory = link.body.getAsJsonArray("territory");
        assertEquals(2, territory.size());
        // Countries are stored in the order they were added, under two-letter codes: Germany
        // becomes DE, France becomes FR.
        assertRedirect(territory.get(0), "DE", "https://ann.example/de", "https://ann.example/de-app");
        assertRedirect(territory.get(1), "FR", "", "https://ann.example/fr-app");
    }

    @Test
    public void setUpASmartUrlFromItsHub() {
        Account ann = signedIn(server, "s2@example.com", Account.EMAIL, "secret1");
        LinkRecord link = seed(ann, "https://ann.example/home",
                redirect(null, "https://ann.example/desktop", "https://ann.example/app"),
                redirect("DE", "https://ann.example/de", "https://ann.example/de-app"));
        // The controller is kept so the hub can later be paused and resumed to make it reload.
        ActivityController<SmartEditActivity> hubController = hub(link);
        SmartEditActivity hub = hubController.get();
        waitForText(hub, "https://ann.example/home");

        click(hub, R.id.btn_setup_smart);
        SmartUrlActivity setup = launchNext(SmartUrlActivity.class);
        // The setup screen fills its fields only after loading the link, so the default URL is
        // polled before the other fields are read once.
        waitFor(() -> "https://ann.example/home".equals(text(setup, R.id.et_default_url)));
        assertEquals("https://ann.example/desktop", text(setup, R.id.et_device_desktop_url));
        assertEquals("https://ann.example/app", text(setup, R.id.et_device_mobile_url));
        View germany = listRow(setup.findViewById(R.id.rv_country_redirects), 0);
        assertEquals("Germany", ((TextView) germany.findViewById(R.id.tv_country)).getText().toString());
        assertEquals("https://ann.example/de-app", ((TextView) germany.findViewById(R.id.et_mobile_url)).getText().toString());

        // The device redirect goes, Japan comes, the default URL changes.
        type(setup, R.id.et_default_url, "https://ann.example/new");
        // Toggling device redirects off on a screen that loaded them drops them from the save.
        click(setup, R.id.iv_toggle_device_redirect);
        addCountry(setup, "Japan", "https://ann.example/jp", "");
        click(setup, R.id.toolbar_right);
        waitFor(setup::isFinishing);

        // These checks read body from the record seed returned, expecting the save to show in it.
        assertEquals(0, link.body.getAsJsonArray("device").size());
        JsonArray territory = link.body.getAsJsonArray("territory");
        assertEquals(2, territory.size());
        assertRedirect(territory.get(0), "DE", "https://ann.example/de", "https://ann.example/de-app");
        assertRedirect(territory.get(1), "JP", "https://ann.example/jp", "");
        // Traced: a desktop visitor from US matches no country, so gets the default; a phone from
        // JP matches Japan, but its mobile URL is empty, so the default again. A desktop from JP
        // gets Japan's pc URL, and a phone from DE gets Germany's mobile URL.
        assertEquals("https://ann.example/new", location(link, WINDOWS, "US"));
        assertEquals("https://ann.example/new", location(link, IPHONE, "JP"));
        assertEquals("https://ann.example/jp", location(link, WINDOWS, "JP"));
        assertEquals("https://ann.example/de-app", location(link, IPHONE, "DE"));

        // Pausing and resuming makes the hub fetch the link again, so it shows the changed default
        // URL.
        hubController.pause().resume();
        waitForText(hub, "https://ann.example/new");
    }

    @Test
    public void countryUrlsStayWithTheirCountryAfterARowIsDeleted() {
        Account ann = signedIn(server, "s6@example.com", Account.EMAIL, "secret1");
        LinkRecord link = seed(ann, "https://ann.example/home",
                redirect("NO", "https://ann.example/no", "https://ann.example/no-app"),
                redirect("SE", "https://ann.example/se", "https://ann.example/se-app"),
                redirect("FI", "https://ann.example/fi", "https://ann.example/fi-app"),
                redirect("DK", "https://ann.example/dk", "https://ann.example/dk-app"));
        SmartEditActivity hub = hub(link).get();
        waitForText(hub, "https://ann.example/home");
        click(hub, R.id.btn_setup_smart);
        SmartUrlActivity setup = launchNext(SmartUrlActivity.class);
        RecyclerView countries = setup.findViewById(R.id.rv_country_redirects);
        // All four seeded rows must load before a row is deleted; otherwise the positions below
        // would refer to a partial list.
        waitFor(() -> countries.getAdapter().getItemCount() == 4);

        // The iv_share control in a country row is the one whose click asks to delete the row,
        // confirmed by the dialog's delete button.
        listRow(countries, 0).findViewById(R.id.iv_share).performClick();
        clickDialogButton(setup.getString(R.string.delete));
        addCountry(setup, "Iceland", "https://ann.example/is", "https://ann.example/is-app");
        addCountry(setup, "Estonia", "https://ann.example/ee", "https://ann.example/ee-app");

        // After Norway is deleted, the three rows below it move up and the two new countries
        // follow. Each row's URLs come from its lower-cased code, for example SE gives the se path
        // and se-app. The loop checks that the URLs moved with their country and did not stay at
        // their old positions.
        String[][] shown = {{"SE", "Sweden"}, {"FI", "Finland"}, {"DK", "Denmark"}, {"IS", "Iceland"}, {"EE", "Estonia"}};
        for (int i = 0; i < shown.length; i++) {
            View row = listRow(countries, i);
            String url = "https://ann.example/" + shown[i][0].toLowerCase();
            assertEquals(shown[i][1], ((TextView) row.findViewById(R.id.tv_country)).getText().toString());
            assertEquals(url, ((TextView) row.findViewById(R.id.et_desktop_url)).getText().toString());
            assertEquals(url + "-app", ((TextView) row.findViewById(R.id.et_mobile_url)).getText().toString());
        }
        click(setup, R.id.toolbar_right);
        waitFor(setup::isFinishing);

        JsonArray territory = link.body.getAsJsonArray("territory");
        assertEquals(shown.length, territory.size());
        for (int i = 0; i < shown.length; i++) {
            String url = "https://ann.example/" + shown[i][0].toLowerCase();
            assertRedirect(territory.get(i), shown[i][0], url, url + "-app");
        }
        // A country added after a deletion must still redirect, and a phone from EE gets Estonia's
        // mobile URL.
        assertEquals("https://ann.example/ee-app", location(link, IPHONE, "EE"));
    }

    @Test
    public void manageASmartUrlFromItsHub() {
        Account ann = signedIn(server, "s3@example.com", Account.EMAIL, "secret1");
        LinkRecord link = seed(ann, "https://ann.example/home");
        // The expected public address is the link's path under the links host, as the hub shows
        // and copies it.
        String publicUrl = "https://links.example/" + link.link;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.rv_links);
        // Tapping the first row of Main's links list is the user's way into the hub.
        listRow(rows, 0).performClick();
        SmartEditActivity hub = launchNext(SmartEditActivity.class);
        waitForText(hub, publicUrl);
        List<String> texts = visibleTexts(hub);
        assertTrue(texts.toString(), texts.contains("Title - Night Drive"));
        assertTrue(texts.contains("Artist - Ann"));
        assertTrue(texts.contains("https://ann.example/home"));

        click(hub, R.id.iv_copy);
        ClipboardManager clipboard = (ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(publicUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(hub, R.id.shadow_link);
        // Unlike SettingsJobsTest, this nextStarted waits for a start, because hub actions may
        // start screens after async work.
        Intent linkCard = nextStarted();
        assertEquals(LinkUrlActivity.class.getName(), linkCard.getComponent().getClassName());
        assertEquals(link.id, linkCard.getStringExtra("link_id"));
        LinkBean basic = linkCard.getParcelableExtra("basic");
        assertEquals(link.link, basic.link);
        assertEquals(LinkRecord.SMART_URL, basic.part);

        click(hub, R.id.shadow_social_cards);
        Intent cards = nextStarted();
        assertEquals(SocialCardsActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals(link.id, cards.getStringExtra("link_id"));
        // The social cards screen receives the whole link detail, so its title must be the one
        // seed stored.
        assertEquals("Night Drive", ((LinkDetail) cards.getParcelableExtra("detail")).basic.title);

        click(hub, R.id.tv_delete);
        clickDialogButton(hub.getString(R.string.delete));
        waitFor(hub::isFinishing);
        assertNull(server.store().links.get(link.id));
        // Once deleted, the public address answers 404 instead of redirecting.
        assertEquals(404, status(link, WINDOWS, "US"));
    }

    @Test
    public void redirectsNotFilledInRightAreRefusedOrLeftOut() {
        Account ann = signedIn(server, "s4@example.com", Account.EMAIL, "secret1");
        SmartUrlActivity screen = Robolectric.buildActivity(SmartUrlActivity.class).setup().get();
        String notFilled = screen.getString(R.string.link_incorrectly_filled);

        // No default URL.
        click(screen, R.id.toolbar_right);
        // Saving with no default URL must show the not-filled message and go no further.
        waitForText(screen, notFilled);

        // A device redirect that is not a URL.
        type(screen, R.id.et_default_url, "https://ann.example/home");
        click(screen, R.id.iv_toggle_device_redirect);
        type(screen, R.id.et_device_desktop_url, "not a url");
        click(screen, R.id.toolbar_right);
        waitForText(screen, notFilled);
        // A failed save must leave nothing on the server.
        assertTrue(server.store().links.list(ann.uid()).isEmpty());

        // A device redirect and a country left without URLs are left out; the filled country stays.
        type(screen, R.id.et_device_desktop_url, "");
        click(screen, R.id.iv_toggle_country_redirect);
        addCountry(screen, "Germany", "", "");
        addCountry(screen, "Spain", "https://ann.example/es", "");
        click(screen, R.id.toolbar_right);
        // This save succeeds, so it opens LinkUrlActivity; launchNext fails if it does not.
        launchNext(LinkUrlActivity.class);
        LinkRecord link = server.store().links.list(ann.uid()).get(0);
        assertEquals(0, link.body.getAsJsonArray("device").size());
        JsonArray territory = link.body.getAsJsonArray("territory");
        assertEquals(1, territory.size());
        assertRedirect(territory.get(0), "ES", "https://ann.example/es", "");
        // Traced: Germany was dropped for having no URLs, so a desktop from DE gets the default.
        // Spain's mobile URL is empty, so a phone from ES gets the default too. Only a desktop
        // from ES gets Spain's pc URL.
        assertEquals("https://ann.example/home", location(link, WINDOWS, "DE"));
        assertEquals("https://ann.example/home", location(link, IPHONE, "ES"));
        assertEquals("https://ann.example/es", location(link, WINDOWS, "ES"));
    }

    @Test
    public void aSmartUrlThatIsGoneShowsTheLoadError() {
        Account ann = signedIn(server, "s5@example.com", Account.EMAIL, "secret1");
        LinkRecord link = seed(ann, "https://ann.example/home");
        // The record is deleted before the hub opens, so the hub's first load finds nothing.
        server.store().links.delete(link.id);

        SmartEditActivity hub = hub(link).get();
        waitForText(hub, "Load failed, tap to retry");
        // After a failed load, none of the link's data may be shown.
        assertFalse(visibleTexts(hub).contains("https://ann.example/home"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A smart URL stored on the server as SmartUrlActivity sends it: default URL, then redirects (device first, if any without a country). */
    private static LinkRecord seed(Account owner, String defaultUrl, JsonObject... redirects) {
        JsonObject basic = new JsonObject();
        basic.addProperty("title", "Night Drive");
        basic.addProperty("artist", "Ann");
        basic.addProperty("part", 2);
        basic.addProperty("source", defaultUrl);
        JsonArray device = new JsonArray();
        JsonArray territory = new JsonArray();
        // A redirect with a country key goes to territory; one without goes to device. This is the
        // split that redirect() makes by leaving the key out.
        for (JsonObject r : redirects) {
            (r.has("country") ? territory : device).add(r);
        }
        JsonObject body = new JsonObject();
        body.addProperty("part", 2);
        body.addProperty("pstate", 0);
        body.add("basic", basic);
        body.add("device", device);
        body.add("territory", territory);
        // The record create returns is kept by the tests, which later read its id, link and body.
        return server.store().links.create(owner.uid(), 2, body);
    }

    private static JsonObject redirect(String country, String pc, String mobile) {
        JsonObject o = new JsonObject();
        // Device redirects carry no country key at all, so seed files them under device.
        if (country != null) {
            o.addProperty("country", country);
        }
        o.addProperty("pc", pc);
        o.addProperty("mobile", mobile);
        return o;
    }

    private static void assertRedirect(com.google.gson.JsonElement e, String country, String pc, String mobile) {
        JsonObject o = e.getAsJsonObject();
        // A country that is missing or JSON null reads as null, so one call checks device and
        // country entries alike.
        assertEquals(country, o.has("country") && !o.get("country").isJsonNull() ? o.get("country").getAsString() : null);
        assertEquals(pc, o.get("pc").getAsString());
        assertEquals(mobile, o.get("mobile").getAsString());
    }

    private static ActivityController<SmartEditActivity> hub(LinkRecord link) {
        // The hub is opened straight from a link_id, bypassing Main, and setup() runs it through
        // its full start-up lifecycle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartEditActivity.class)
                .putExtra("link_id", link.id);
        return Robolectric.buildActivity(SmartEditActivity.class, intent).setup();
    }

    /** Picks the country in the "Add territory" sheet and fills in its new row's URLs. */
    private static void addCountry(SmartUrlActivity screen, String name, String pc, String mobile) {
        RecyclerView list = screen.findViewById(R.id.rv_country_redirects);
        // The row count before adding is the position the new country's row will take.
        int before = list.getAdapter().getItemCount();
        click(screen, R.id.tv_add);
        AddTerritoryBottomPpw countries = popup(screen, AddTerritoryBottomPpw.class);
        RecyclerView all = countries.findViewById(R.id.rv_territories);
        // Searching before the full country list has loaded could filter a partial list, so the
        // test waits until it holds more than 200 entries.
        waitFor(() -> all.getAdapter().getItemCount() > 200);
        EditText search = countries.findViewById(R.id.et_search);
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search must narrow the list to exactly one match so that row 0 is the wanted
        // country; a name matching several would never reach one.
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        listRow(all, 0).performClick();
        countries.findViewById(R.id.tv_save).performClick();
        // Idling lets the sheet's save update the redirects list before its new row is read.
        shadowOf(Looper.getMainLooper()).idle();

        View row = listRow(list, before);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_country)).getText().toString());
        ((EditText) row.findViewById(R.id.et_desktop_url)).setText(pc);
        ((EditText) row.findViewById(R.id.et_mobile_url)).setText(mobile);
    }

    /** The popup the screen shows last (XPopup adds it over the content). */
    private static <T extends View> T popup(Activity screen, Class<T> type) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The sheet is added as the last child of the content view, so the test polls until that
        // child has the wanted type.
        waitFor(() -> type.isInstance(content.getChildAt(content.getChildCount() - 1)));
        return type.cast(content.getChildAt(content.getChildCount() - 1));
    }

    /** The list's row at the adapter position, scrolled to and laid out. */
    private static View listRow(RecyclerView rv, int position) {
        // scrollToPosition takes effect only on the next layout, so each poll idles the looper 20
        // ms before asking for the holder.
        rv.scrollToPosition(position);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent nextStarted() {
        // Peeking leaves the queue as it is, so the Intent that passes the wait is the one
        // returned.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Where a fan's fetch of the link's public URL from that device and country is redirected. */
    private static String location(LinkRecord link, String userAgent, String country) {
        HttpURLConnection c = fetch(link, userAgent, country);
        try {
            // A 302 is required; a 404 or 200 here means the link no longer exists or was not
            // treated as a redirect.
            assertEquals(302, c.getResponseCode());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String to = c.getHeaderField("Location");
        assertNotNull(to);
        return to;
    }

    private static int status(LinkRecord link, String userAgent, String country) {
        try {
            // Unlike location, this returns any status, so a deleted link's 404 can be checked.
            return fetch(link, userAgent, country).getResponseCode();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A fan's fetch of the link's public URL as the app gives it out (the stand-in serves it). */
    private static HttpURLConnection fetch(LinkRecord link, String userAgent, String country) {
        LinkBean bean = new LinkBean();
        bean.domain = link.domain;
        bean.record = link.record;
        bean.link = link.link;
        // Only the fields the app's public-URL builder reads are copied into a fresh LinkBean, so
        // the address is built as the app gives it out; PublicPage.address then points it at the
        // running server.
        String address = PublicPage.address(server, com.meltetec.musiclink.app.utils.CommonUtils.getLinkPreviewUrl(bean, true));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
            // Redirects are not followed, so the 302 and its Location header stay readable instead
            // of being fetched.
            c.setInstanceFollowRedirects(false);
            c.setRequestProperty("User-Agent", userAgent);
            // The country is sent as a header, so one server can answer as if the visitor were in
            // any country.
            c.setRequestProperty("X-Country", country);
            return c;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
