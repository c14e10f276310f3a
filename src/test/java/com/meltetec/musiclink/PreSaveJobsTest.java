/*
 * Drives the pre-save screens under Robolectric against an in-process API server, then checks what
 * that server stored. Each test signs in its own account, often seeds a pre-save record through
 * preSave, and opens a screen with an Intent carrying link_id. It then taps views, picker dialogs
 * and popups found by the helpers at the bottom. Background work is awaited with waitFor and by
 * idling the main looper. Fields of stored links are always read while holding the lock on the
 * server's link store. hubController is shared so a test can pause and resume the hub it opened
 * last.
 */
package com.meltetec.musiclink;

import static com.meltetec.musiclink.TestSupport.click;
import static com.meltetec.musiclink.TestSupport.clickDialogButton;
import static com.meltetec.musiclink.TestSupport.launchNext;
import static com.meltetec.musiclink.TestSupport.signedIn;
import static com.meltetec.musiclink.TestSupport.type;
import static com.meltetec.musiclink.TestSupport.waitFor;
import static com.meltetec.musiclink.TestSupport.waitForText;
import static org.junit.Assert.assertArrayEquals;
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
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.ui.activity.CoverEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.LandingPageActivity;
import com.meltetec.musiclink.mvp.ui.activity.MainActivity;
import com.meltetec.musiclink.mvp.ui.activity.MusicServiceEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveActivity;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveInfoEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;
import com.meltetec.musiclink.mvp.ui.widget.AddCustomServicePpw;
import com.meltetec.musiclink.mvp.ui.widget.AddMsBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.SelectLinkTypeBottomPpw;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.LandingEndpoints;
import standin.server.LinkRecord;
import standin.server.PreSaveEndpoints;

/** The pre-save jobs (create, and edit from its hub), each from its screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PreSaveJobsTest {

    /**
     * One server serves every test in the class and its store keeps all accounts and links they
     * create, which is why each test signs in with a different email.
     */
    private static ApiServer server;
    /**
     * Set by openHub each time it runs, so setUpAPreSaveFromItsHub can pause and resume the hub it
     * opened to make it load the link again.
     */
    private static ActivityController<PreSaveEditActivity> hubController;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped only once, after all tests, because the server is shared.
        server.stop();
    }

    @Test
    public void createAPreSaveFromTheCreateMenu() throws Exception {
        // Pro has to be known to the app before MainActivity opens, because the create menu checks
        // it; proUser waits until the app has stored it.
        Account me = proUser("ps1@example.com");
        // Position 1 of the link type menu is the pre-save choice, which opens PreSaveActivity for
        // a Pro user.
        chooseToCreate(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
        PreSaveActivity screen = launchNext(PreSaveActivity.class);
        // A new pre-save starts with three default service rows in this order.
        assertEquals(list("spotify", "applemusic", "deezer"), platforms(screen));

        // Using next year keeps the picked date in the future on whatever day the test runs.
        int year = LocalDate.now().getYear() + 1;
        click(screen, R.id.tv_release_date);
        pick("year", year);
        pick("month", 6);
        pick("day", 15);
        pick("hour", 20);
        pick("minute", 30);
        clickDialogButton("Done");
        // The screen shows month/day/year, a comma, then the 24-hour time, and this same string is
        // later stored as released.
        assertEquals("06/15/" + year + ",20:30", text(screen, R.id.tv_release_date));
        click(screen, R.id.tv_timezone);
        // The time zone column lists zone names, so the index of the wanted name is looked up in
        // its displayed values rather than fixed.
        pick("options1", Arrays.asList(((NumberPicker) dialogView("options1")).getDisplayedValues()).indexOf("Europe/Zurich"));
        clickDialogButton("Done");
        assertEquals("Europe/Zurich", text(screen, R.id.tv_timezone));

        // A service is removed, a custom one added with its logo; the Spotify row gets its address.
        rowView(screen, "deezer").findViewById(R.id.iv_share).performClick();
        // Removing a row asks for confirmation first.
        clickDialogButton("OK");
        // The list's footer opens the add-service popup, and its add button opens the
        // custom-service form.
        footer(screen).performClick();
        popup(screen, AddMsBottomPpw.class).findViewById(R.id.tv_add).performClick();
        AddCustomServicePpw custom = popup(screen, AddCustomServicePpw.class);
        // The click throttle of the picture library is reset first, or a tap close to an earlier
        // one in another test would be ignored.
        openGallery(custom.findViewById(R.id.civ_logo));
        byte[] logo = "shop logo".getBytes(StandardCharsets.UTF_8);
        // The picked image is handed straight to the picker's callback, and later the upload named
        // by the custom service's icon must hold these same bytes.
        pick(screen, logo);
        ((EditText) custom.findViewById(R.id.et_service_name)).setText("Night Shop");
        custom.findViewById(R.id.btn_ok).performClick();
        // The custom row appears only after its logo has been uploaded, so the test waits for it
        // instead of asserting at once.
        waitFor(() -> platforms(screen).contains("Night Shop"));
        assertEquals(list("spotify", "applemusic", "Night Shop"), platforms(screen));
        // A loading dialog is shown while the upload runs and must be closed once the row is in.
        assertFalse("the loading dialog has closed", ShadowDialog.getLatestDialog().isShowing());
        ((EditText) rowView(screen, "spotify").findViewById(R.id.et_url)).setText("spotify:album:night");

        // Saving a new pre-save creates the link on the server and opens its landing page.
        click(screen, R.id.toolbar_right);
        Intent landing = nextStarted();
        assertEquals(LandingPageActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(3, landing.getIntExtra("part", 0));
        assertTrue(landing.getBooleanExtra("isCreate", false));
        // Exactly one link exists for the user, and its id is the one handed to the landing page.
        List<LinkRecord> links = server.store().links.list(me.uid());
        assertEquals(1, links.size());
        LinkRecord link = links.get(0);
        assertEquals(link.id, landing.getStringExtra("link_id"));
        // The stored link's fields are read under the store's lock, as every helper here does.
        synchronized (server.store().links) {
            assertEquals(LinkRecord.PRE_SAVE, link.part);
            assertEquals("06/15/" + year + ",20:30", link.released);
            assertEquals("Europe/Zurich", link.timezone);
            // releasedUTC is the chosen local time converted to UTC: 20:30 in Europe/Zurich in
            // June is UTC+2, so it is stored as year-06-15 18:30:00.
            assertEquals(year + "-06-15 18:30:00", link.releasedUTC);
            assertEquals(list("spotify", "applemusic", "Night Shop"), platforms(link.detail().getAsJsonArray("musics")));
            // The custom service's icon field names an upload whose bytes must equal the picked
            // logo.
            assertArrayEquals(logo, server.store().upload(service(link, "Night Shop").get("icon").getAsString()).bytes);
            assertEquals("spotify:album:night", service(link, "spotify").get("url").getAsString());
        }
    }

    @Test
    public void aUserWithoutProCannotCreateOne() {
        // This account is signed in without Pro, so the server must refuse the create.
        Account me = signedIn(server, "ps2@example.com", Account.EMAIL, "secret1");
        // The pre-save screen reached without the menu's Pro check (a free pre-save theme) is
        // refused by the server.
        PreSaveActivity screen = Robolectric.buildActivity(PreSaveActivity.class).setup().get();
        // Only the year column is set before Done, and that is enough for the screen to send the
        // request.
        click(screen, R.id.tv_release_date);
        pick("year", LocalDate.now().getYear() + 1);
        clickDialogButton("Done");
        click(screen, R.id.toolbar_right);
        // The server's refusal text is shown on the screen, and no link is stored for the user.
        waitForText(screen, "Pre-save is a Pro feature. Please upgrade.");
        assertTrue(server.store().links.list(me.uid()).isEmpty());
    }

    @Test
    public void setUpAPreSaveFromItsHub() {
        Account me = signedIn(server, "ps3@example.com", Account.EMAIL, "secret1");
        int year = LocalDate.now().getYear() + 1;
        // Seeded with three services, so the hub should show three service views.
        LinkRecord link = preSave(me, "10/01/" + year + ",09:00", "America/New_York", "spotify", "applemusic", "deezer");
        PreSaveEditActivity hub = openHub(link);
        assertEquals("10/01/" + year + ",09:00", text(hub, R.id.tv_release_date));
        // The hub's container holds one child per stored service, which the end of this test
        // relies on when it counts two.
        assertEquals(3, ((ViewGroup) hub.findViewById(R.id.ll_container)).getChildCount());

        click(hub, R.id.btn_setup_presave);
        // The hub opens the same PreSaveActivity used for creating, now loaded with the link's
        // data.
        PreSaveActivity setup = launchNext(PreSaveActivity.class);
        // The screen fills its rows and date after an asynchronous load, so both are awaited
        // before any view is read.
        waitFor(() -> platforms(setup).size() == 3 && !text(setup, R.id.tv_release_date).isEmpty());
        // When editing an existing link the toolbar action reads Save.
        assertEquals("Save", text(setup, R.id.toolbar_right));
        assertEquals("10/01/" + year + ",09:00", text(setup, R.id.tv_release_date));
        assertEquals("America/New_York", text(setup, R.id.tv_timezone));
        rowView(setup, "applemusic").findViewById(R.id.iv_share).performClick();
        clickDialogButton("OK");
        click(setup, R.id.toolbar_right);

        // The screen finishes only after the server has answered the save.
        waitFor(setup::isFinishing);
        synchronized (server.store().links) {
            assertEquals(list("spotify", "deezer"), platforms(link.detail().getAsJsonArray("musics")));
            assertEquals("10/01/" + year + ",09:00", link.released);
            assertEquals("America/New_York", link.timezone);
            // 09:00 in America/New_York on 1 October is daylight time (UTC−4), so it is stored as
            // 13:00:00 UTC.
            assertEquals(year + "-10-01 13:00:00", link.releasedUTC);
        }
        // Pausing and resuming the hub makes it load the link again, which now has two services.
        hubController.pause().resume();
        waitFor(() -> ((ViewGroup) hub.findViewById(R.id.ll_container)).getChildCount() == 2);
    }

    @Test
    public void editOneServiceOfAPreSave() {
        Account me = signedIn(server, "ps4@example.com", Account.EMAIL, "secret1");
        // A release in 2099 keeps the pre-save unreleased whenever the test runs.
        LinkRecord link = preSave(me, "10/01/2099,09:00", "Europe/London", "spotify", "applemusic");
        MusicServiceEditActivity services = openServices(link);

        // Row 0 of the service list is the first seeded service.
        listRow(services.findViewById(R.id.recyclerView), 0).performClick();
        PreSaveInfoEditActivity screen = launchNext(PreSaveInfoEditActivity.class);
        // The per-service screen reports the pre-save status for a release still to come.
        assertEquals("Pre-save", text(screen, R.id.tv_status));
        type(screen, R.id.et_url, "https://open.spotify.com/album/next");
        click(screen, R.id.toolbar_right);
        waitFor(screen::isFinishing);
        // The per-service screen saves at once, so the server holds the new address before the
        // list itself is saved.
        assertEquals("https://open.spotify.com/album/next", service(link, "spotify").get("url").getAsString());

        // The service list shows the edit and saves the services as they are now.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the list screen apply the result of the edit screen to its row.
        assertEquals("https://open.spotify.com/album/next", serviceRows(services).get(0).url);
        click(services, R.id.toolbar_right);
        waitFor(services::isFinishing);
        // Saving the whole list keeps both services in order and does not lose the address saved
        // just before.
        assertEquals(list("spotify", "applemusic"), platforms(detail(link).getAsJsonArray("musics")));
        assertEquals("https://open.spotify.com/album/next", service(link, "spotify").get("url").getAsString());
    }

    @Test
    public void giveAPreSaveItsCoverAndMessage() throws Exception {
        Account me = signedIn(server, "ps5@example.com", Account.EMAIL, "secret1");
        LinkRecord link = preSave(me, "10/01/2099,09:00", "Europe/London", "spotify");
        // The landing page is opened directly, with the pre-save part in its Intent.
        LandingPageActivity page = openPage(link);
        CoverEditActivity cover = openFromPage(page, R.id.tv_cover, CoverEditActivity.class);
        // For a pre-save the cover editor shows the message field.
        assertTrue(cover.findViewById(R.id.et_msg).isShown());

        type(cover, R.id.et_title, "Next Single");
        type(cover, R.id.et_msg, "Pre-save it now!");
        // Resets the click throttle and opens the gallery, which the following pick answers.
        openGallery(cover.findViewById(R.id.tv_upload));
        byte[] image = "cover art".getBytes(StandardCharsets.UTF_8);
        pick(cover, image);
        click(cover, R.id.toolbar_right);

        waitFor(cover::isFinishing);
        // The cover is stored in the link's detail as cover_title, text and the name of an upload.
        JsonObject saved = detail(link).getAsJsonObject("cover");
        assertEquals("Next Single", saved.get("cover_title").getAsString());
        assertEquals("Pre-save it now!", saved.get("text").getAsString());
        assertArrayEquals(image, server.store().upload(saved.get("cover").getAsString()).bytes);
        synchronized (server.store().links) {
            // The cover title also becomes the link's own title.
            assertEquals("Next Single", link.title);
        }
    }

    @Test
    public void deleteAPreSaveFromItsHub() {
        Account me = signedIn(server, "ps6@example.com", Account.EMAIL, "secret1");
        LinkRecord link = preSave(me, "10/01/2099,09:00", "Europe/London", "spotify");
        PreSaveEditActivity hub = openHub(link);

        click(hub, R.id.tv_delete);
        // Deleting asks for confirmation, after which the hub closes and the link is gone from the
        // store.
        clickDialogButton("Delete");
        waitFor(hub::isFinishing);
        assertNull(server.store().links.get(link.id));
    }

    @Test
    public void theSetupNeedsAReleaseDateAndKeepsAReleasedOne() {
        Account me = signedIn(server, "ps7@example.com", Account.EMAIL, "secret1");
        // Opened without link_id, so this is a new pre-save with no date picked yet.
        PreSaveActivity create = Robolectric.buildActivity(PreSaveActivity.class).setup().get();
        // Saving without a date is refused on the screen, and no link reaches the server.
        click(create, R.id.toolbar_right);
        waitForText(create, "Please select release date and timezone first.");
        assertTrue(server.store().links.list(me.uid()).isEmpty());

        // Once released, the date is shown as passed and sent back as it was.
        LinkRecord link = preSave(me, "01/10/2020,10:00", "Europe/Paris", "spotify", "deezer");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreSaveActivity.class).putExtra("link_id", link.id);
        // A release date already in the past makes the screen show the released card instead of
        // the date picker card.
        PreSaveActivity setup = Robolectric.buildActivity(PreSaveActivity.class, intent).setup().get();
        waitFor(() -> setup.findViewById(R.id.card_released).isShown());
        assertFalse(setup.findViewById(R.id.card_unrelease).isShown());
        // The shown date is the stored UTC instant in the device's zone: 10:00 in Europe/Paris in
        // January is UTC+1, so 09:00 UTC, which is then converted to the system default zone.
        assertEquals("Date: " + LocalDateTime.of(2020, 1, 10, 9, 0).atOffset(ZoneOffset.UTC)
                .atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MM/dd/yyyy,HH:mm")),
                text(setup, R.id.tv_released_date));
        // Removing one service still lets the released pre-save be saved.
        rowView(setup, "deezer").findViewById(R.id.iv_share).performClick();
        clickDialogButton("OK");
        click(setup, R.id.toolbar_right);
        waitFor(setup::isFinishing);
        synchronized (server.store().links) {
            assertEquals(list("spotify"), platforms(link.detail().getAsJsonArray("musics")));
            // The past date and zone are sent back unchanged, so releasedUTC stays at 09:00.
            assertEquals("01/10/2020,10:00", link.released);
            assertEquals("Europe/Paris", link.timezone);
            assertEquals("2020-01-10 09:00:00", link.releasedUTC);
        }
    }

    @Test
    public void aPreSaveThatIsGoneShowsTheErrorWithRetry() {
        Account me = signedIn(server, "ps8@example.com", Account.EMAIL, "secret1");
        LinkRecord link = preSave(me, "10/01/2099,09:00", "Europe/London", "spotify");
        // The link is deleted before the hub opens, so the hub's load fails.
        server.store().links.delete(link.id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreSaveEditActivity.class).putExtra("link_id", link.id);
        PreSaveEditActivity hub = Robolectric.buildActivity(PreSaveEditActivity.class, intent).setup().get();
        // The server's not-found text is shown first, then the retry state.
        waitForText(hub, "Link not found");
        waitForText(hub, "Load failed, tap to retry");
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * A pre-save of the user stored on the server as its creation leaves it (release date in the
     * time zone, services).
     */
    private static LinkRecord preSave(Account user, String released, String timezone, String... platforms) {
        // basic carries the release date and zone, and musics holds one object per platform name,
        // in the given order.
        JsonObject basic = new JsonObject();
        basic.addProperty("released", released);
        basic.addProperty("timezone", timezone);
        JsonArray musics = new JsonArray();
        for (String platform : platforms) {
            JsonObject m = new JsonObject();
            m.addProperty("platform", platform);
            musics.add(m);
        }
        JsonObject body = new JsonObject();
        body.addProperty("part", LinkRecord.PRE_SAVE);
        body.add("basic", basic);
        body.add("musics", musics);
        // prepare is applied before storing, so the record looks as if it had been created through
        // the server's pre-save endpoint.
        PreSaveEndpoints.prepare(body);
        LinkRecord link = server.store().links.create(user.uid(), LinkRecord.PRE_SAVE, body);
        synchronized (server.store().links) {
            // startPage gives the link its landing page under the server's upload host, and it
            // runs under the store lock because it changes the link.
            LandingEndpoints.startPage(server.store(), link, "http://" + server.uploadHost() + "/");
        }
        return link;
    }

    private static PreSaveEditActivity openHub(LinkRecord link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreSaveEditActivity.class).putExtra("link_id", link.id);
        hubController = Robolectric.buildActivity(PreSaveEditActivity.class, intent).setup();
        PreSaveEditActivity hub = hubController.get();
        // Waits until the hub has loaded the link and shows its address.
        waitFor(() -> text(hub, R.id.tv_link).startsWith("https://links.example/"));
        synchronized (server.store().links) {
            // The shown address is the fixed prefix followed by the link's link field.
            assertEquals("https://links.example/" + link.link, text(hub, R.id.tv_link));
        }
        return hub;
    }

    private static LandingPageActivity openPage(LinkRecord link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingPageActivity.class)
                .putExtra("link_id", link.id).putExtra("part", LinkRecord.PRE_SAVE);
        return Robolectric.buildActivity(LandingPageActivity.class, intent).setup().get();
    }

    /** Taps the landing page's item once the page has its detail; the screen it opens. */
    private static <T extends Activity> T openFromPage(LandingPageActivity page, int item, Class<T> screen) {
        // The item may be missing or hidden until the page has loaded the link's detail.
        waitFor(() -> page.findViewById(item) != null && page.findViewById(item).isShown());
        View view = page.findViewById(item);
        // Taps are repeated until one starts a screen that carries a detail or cover extra. A tap
        // made before the page has its data starts nothing, or starts a screen without those
        // extras. Clearing the started list before each try drops such a start.
        waitFor(() -> {
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && (next.getParcelableExtra("detail") != null || next.getParcelableExtra("cover") != null);
        });
        return launchNext(screen);
    }

    private static MusicServiceEditActivity openServices(LinkRecord link) {
        return openFromPage(openPage(link), R.id.tv_music_service, MusicServiceEditActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static List<PlatformBean> serviceRows(MusicServiceEditActivity screen) {
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // The rows are read from the adapter's data list, not from its views.
        return ((BaseQuickAdapter<PlatformBean, ?>) rv.getAdapter()).getData();
    }

    /**
     * Taps the view that opens the gallery. The picker ignores a tap that comes within 600 ms of
     * its last one by the clock, which restarts with each test: that last tap is forgotten first.
     */
    private static void openGallery(View view) throws Exception {
        // The throttle's last tap time is a static field, so it is reached by reflection and
        // written on the class with a null target.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2 puts the last tap far in the past while keeping the current clock
        // minus it inside long range, so the next tap is never taken as a repeat.
        last.setLong(null, Long.MIN_VALUE / 2);
        view.performClick();
        // Idling runs the gallery start that the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gallery the screen opened returns this file as the picked image. */
    private static void pick(Activity screen, byte[] image) throws Exception {
        // The screen must have started the picture selector; reading it consumes that start.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        // nanoTime in the name keeps the files of several picks apart.
        File file = new File(screen.getCacheDir(), "picked-" + System.nanoTime() + ".png");
        Files.write(file.toPath(), image);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The result goes straight to the listener registered in the selector's shared config, the
        // same place a real pick would deliver it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject detail(LinkRecord link) {
        // detail is read under the store lock, like the other reads of a link.
        synchronized (server.store().links) {
            return link.detail();
        }
    }

    /** A user given Pro by the stand-in's store; the app learns it from the splash's account refresh. */
    private static Account proUser(String email) {
        Account account = signedIn(server, email, Account.EMAIL, "secret1");
        // Pro is granted on the server after sign-in, and the app learns it only when the splash
        // refreshes the account.
        server.store().setPro(email, 1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash stores the Pro level in MMKV under KEY_PRO, and the create menu later depends
        // on it.
        waitFor(() -> MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO) == 1);
        // A further second of main-looper time lets the splash's pending delayed work run before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drops the screens the splash started, so the next launchNext finds the test's own
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return account;
    }

    /** Links tab, "+", then the link type at this place of the menu. */
    private static void chooseToCreate(MainActivity main, int position) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_links);
        // Idling lets the Links fragment attach before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears earlier starts, so the screen chosen from the menu is the next one started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.getSupportFragmentManager().findFragmentByTag("LinksFragment").requireView()
                .findViewById(R.id.iv_create_link).performClick();
        SelectLinkTypeBottomPpw menu = popup(main, SelectLinkTypeBottomPpw.class);
        // listRow scrolls and lays the menu out until the row exists, then it is tapped.
        listRow(menu.findViewById(R.id.rv_types), position).performClick();
    }

    /** Sets the column of the picker dialog shown last (tagged as the PickerView stand-in tags it). */
    private static void pick(String column, int value) {
        ((NumberPicker) dialogView(column)).setValue(value);
    }

    private static View dialogView(String tag) {
        // Waits for a dialog whose view tree holds a view with that tag, since the picker is shown
        // after the tap is handled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag);
    }

    private static RecyclerView services(PreSaveActivity screen) {
        return screen.findViewById(R.id.rv_services);
    }

    @SuppressWarnings("unchecked")
    private static List<PlatformBean> rows(PreSaveActivity screen) {
        return ((BaseQuickAdapter<PlatformBean, ?>) services(screen).getAdapter()).getData();
    }

    private static List<String> platforms(PreSaveActivity screen) {
        List<String> out = new ArrayList<>();
        for (PlatformBean bean : rows(screen)) {
            out.add(bean.platform);
        }
        return out;
    }

    /** The service row of the pre-save screen (after its header). */
    private static View rowView(PreSaveActivity screen, String platform) {
        // Position 0 is the list's header, so a platform at index i is row i+1. A platform that is
        // not in the list gives index −1, which returns the header row.
        return listRow(services(screen), 1 + platforms(screen).indexOf(platform));
    }

    private static View footer(PreSaveActivity screen) {
        RecyclerView rv = services(screen);
        // The footer is the adapter's last item, and the first child of its row is the view that
        // opens the popup.
        return ((ViewGroup) listRow(rv, rv.getAdapter().getItemCount() - 1)).getChildAt(0);
    }

    /** The list's row at the adapter position, scrolled to and laid out. */
    private static View listRow(RecyclerView rv, int position) {
        // Scrolling makes the row get a view holder, and the looper is stepped 20 ms at a time
        // until layout has bound it.
        rv.scrollToPosition(position);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The popup the screen shows last (XPopup adds it over the content). */
    private static <T extends View> T popup(Activity screen, Class<T> type) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The popup is added as the last child of the content view after the tap, so the test
        // waits until the last child has the wanted type.
        waitFor(() -> type.isInstance(content.getChildAt(content.getChildCount() - 1)));
        return type.cast(content.getChildAt(content.getChildCount() - 1));
    }

    private static Intent nextStarted() {
        // peek waits without consuming; get then removes the start, so the next call sees the
        // following one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The pre-save's service of that platform as the server answers it (LinkDetail.musics). */
    private static JsonObject service(LinkRecord link, String platform) {
        synchronized (server.store().links) {
            // Returns the first service with that platform, so the assertions on a link read its
            // first match.
            for (JsonElement e : link.detail().getAsJsonArray("musics")) {
                if (platform.equals(e.getAsJsonObject().get("platform").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        // Reached only when no service has that platform, failing the test.
        throw new AssertionError("no service " + platform);
    }

    private static List<String> platforms(JsonArray services) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : services) {
            out.add(e.getAsJsonObject().get("platform").getAsString());
        }
        return out;
    }

    private static List<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
