/*
 * Drives the app's music-link screens under Robolectric against one in-process ApiServer started
 * for the whole class, checking both what each screen shows and what the server's store holds
 * afterwards. Each test signs in its own account, then either opens the create screen or seeds a
 * finished link straight into the store with musicLink. It then acts through typing, clicks,
 * popups, gallery picks and drags, and asserts on the link's detail JSON. The helpers do the
 * polling: listRow idles the main looper until a row is laid out, popup waits for the newest
 * content child, and nextStarted waits for a started intent. Link fields are read inside
 * synchronized(server.store().links), the monitor musicLink also holds when it changes a link.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;
import com.meltetec.musiclink.mvp.ui.activity.CreateLinkActivity;
import com.meltetec.musiclink.mvp.ui.activity.LandingPageActivity;
import com.meltetec.musiclink.mvp.ui.activity.LinkEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.MusicInfoEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.MusicServiceEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.TerritoryEditActivity;
import com.meltetec.musiclink.mvp.ui.widget.AddCustomServicePpw;
import com.meltetec.musiclink.mvp.ui.widget.AddMsBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.AddTerritoryBottomPpw;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.LinkRecord;
import standin.server.Music;
import standin.server.Themes;

/** The music link jobs: create, rescan and edit, services, territories, order, one service's URL. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {

    /**
     * Source URL scanned by most tests; musicLink also stores it as every seeded link's
     * basic.source, which is why rescans start from it.
     */
    private static final String BANDCAMP = "https://nightowls.bandcamp.com/album/night-drive";
    private static final String SOUNDCLOUD = "https://soundcloud.com/nightowls/night-drive";
    private static final String SPOTIFY = "https://open.spotify.com/album/4aawyAB9vmqN3uQ7FjRGTy";

    /**
     * One server for all tests; each test signs in with a different email, so accounts, services
     * and links never mix between tests.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // Started once before any test, so a store seeded by one test stays alive for the others.
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Stops the shared server after the last test of the class.
        server.stop();
        // The gallery's tap guard outlives this class (see pickLogo): leave it as a fresh start would.
        lastGalleryTap().setLong(null, Long.MIN_VALUE / 2);
    }

    @Test
    public void createAMusicLinkFromAMusicUrl() {
        Account me = signedIn(server, "mia1@example.com", Account.EMAIL, "secret1");
        CreateLinkActivity screen = openCreate();

        type(screen, R.id.et_source, BANDCAMP);
        click(screen, R.id.btn_scan);
        // The scan button reads Rescan only after a successful scan; a failed scan leaves it at
        // Scan, as anUnknownOrEmptyUrlIsRefused shows.
        waitForText(screen, "Rescan");
        assertEquals("Title - Night Drive", text(screen, R.id.tv_title));
        assertEquals("Artist - Nightowls", text(screen, R.id.tv_artist));
        assertEquals("Night Drive", row(screen, "bandcamp").title);
        // The stand-in can't search the other platforms: their rows start from the source URL.
        assertEquals(BANDCAMP, row(screen, "spotify").url);

        // Setting one row's URL and firing the search action on its field replaces that row's url,
        // which the next wait polls for.
        EditText soundcloud = rowView(screen, "soundcloud").findViewById(R.id.et_link);
        soundcloud.setText(SOUNDCLOUD);
        soundcloud.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> SOUNDCLOUD.equals(row(screen, "soundcloud").url));

        // The toolbar's right button saves; the link is created asynchronously, so the store is
        // polled until it holds exactly one.
        click(screen, R.id.toolbar_right);
        waitFor(() -> server.store().links.list(me.uid()).size() == 1);
        LinkRecord link = server.store().links.list(me.uid()).get(0);
        // Saving a new link opens its landing page with the new id and the isCreate flag set.
        Intent next = nextStarted();
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link.id, next.getStringExtra("link_id"));
        assertTrue(next.getBooleanExtra("isCreate", false));
        synchronized (server.store().links) {
            assertEquals(LinkRecord.MUSIC, link.part);
            assertEquals("Night Drive", link.title);
            assertEquals("Nightowls", link.artist);
        }
        // Every default service is saved, including the rows the test never touched.
        assertEquals(Music.DEFAULT_SERVICES.size(), services(link).size());
        assertEquals(SOUNDCLOUD, service(link, "soundcloud").get("url").getAsString());
        assertEquals(BANDCAMP, service(link, "bandcamp").get("url").getAsString());
        assertEquals(BANDCAMP, service(link, "spotify").get("url").getAsString());
    }

    @Test
    public void rescanAMusicLinkFromItsHub() {
        Account me = signedIn(server, "mia2@example.com", Account.EMAIL, "secret1");
        // Seeds a link with the listen-only theme and just two services, spotify and bandcamp.
        LinkRecord link = musicLink(me, 1, "spotify", SPOTIFY, "bandcamp", BANDCAMP);
        LinkEditActivity hub = openHub(link);

        click(hub, R.id.btn_rescan);
        // Rescan reopens the create screen for this link; two platforms means it shows the link's
        // own services, not the defaults.
        CreateLinkActivity screen = launchNext(CreateLinkActivity.class);
        waitFor(() -> screen.getPlatforms().size() == 2);
        assertEquals(BANDCAMP, text(screen, R.id.et_source));
        // For an existing link the toolbar reads Save.
        assertEquals("Save", text(screen, R.id.toolbar_right));
        assertEquals(SPOTIFY, row(screen, "spotify").url);

        String deluxe = "https://nightowls.bandcamp.com/album/night-drive-deluxe";
        type(screen, R.id.et_source, deluxe);
        click(screen, R.id.btn_scan);
        // Scanning a new source retitles the link and moves the bandcamp row to the new URL, while
        // spotify keeps its own.
        waitForText(screen, "Title - Night Drive Deluxe");
        waitFor(() -> deluxe.equals(row(screen, "bandcamp").url));
        click(screen, R.id.toolbar_right);

        // The screen finishing is the sign that the save went through.
        waitFor(screen::isFinishing);
        synchronized (server.store().links) {
            assertEquals("Night Drive Deluxe", link.title);
            assertEquals(deluxe, link.source);
        }
        // Still two services: a rescan of an existing link adds no defaults.
        assertEquals(2, services(link).size());
        assertEquals(deluxe, service(link, "bandcamp").get("url").getAsString());
    }

    @Test
    public void openAndDeleteAMusicLinkFromItsHub() {
        Account me = signedIn(server, "mia3@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me, 1, "spotify", SPOTIFY, "bandcamp", BANDCAMP);
        LinkEditActivity hub = openHub(link);
        assertEquals("Artist - Nightowls", text(hub, R.id.tv_artist));

        // Delete asks for confirmation first; the link is gone from the store only after the
        // dialog's Delete.
        click(hub, R.id.tv_delete);
        clickDialogButton("Delete");
        waitFor(hub::isFinishing);
        assertNull(server.store().links.get(link.id));
    }

    @Test
    public void removeServicesAndAddACustomServiceWithItsLogo() throws Exception {
        Account me = signedIn(server, "mia4@example.com", Account.EMAIL, "secret1");
        CreateLinkActivity screen = openCreate();

        // On the create screen a row's iv_share button removes the service, after a Delete
        // confirmation.
        rowView(screen, "napster").findViewById(R.id.iv_share).performClick();
        clickDialogButton("Delete");
        waitFor(() -> row(screen, "napster") == null);
        // Removing a default service also drops it from the user's service list on the server, not
        // only from this screen.
        assertFalse(server.store().music.services(me.uid()).contains("napster"));

        // "Add service" lists the user's services, the link's own checked; a new one is custom.
        footer(list(screen)).performClick();
        AddMsBottomPpw services = popup(screen, AddMsBottomPpw.class);
        RecyclerView list = services.findViewById(R.id.rv_platforms);
        // The popup lists the user's services, which are now one fewer than the defaults after
        // napster was removed.
        waitFor(() -> list.getAdapter().getItemCount() == Music.DEFAULT_SERVICES.size() - 1);
        services.findViewById(R.id.tv_add).performClick();
        AddCustomServicePpw custom = popup(screen, AddCustomServicePpw.class);
        pickLogo(screen, custom, "shop logo".getBytes(StandardCharsets.UTF_8));
        ((EditText) custom.findViewById(R.id.et_service_name)).setText("Night Shop");
        custom.findViewById(R.id.btn_ok).performClick();

        waitFor(() -> row(screen, "Night Shop") != null);
        // One custom service is stored, with its uploaded icon key; the row shows that same key
        // and the upload holds the picked bytes.
        assertEquals(1, server.store().music.customs(me.uid()).size());
        Music.Custom shop = server.store().music.customs(me.uid()).get(0);
        assertEquals("Night Shop", shop.name);
        assertEquals(shop.icon, row(screen, "Night Shop").icon);
        assertArrayEquals("shop logo".getBytes(StandardCharsets.UTF_8), server.store().upload(shop.icon).bytes);

        // Deleting the custom row removes the custom service from the server too.
        rowView(screen, "Night Shop").findViewById(R.id.iv_share).performClick();
        clickDialogButton("Delete");
        waitFor(() -> row(screen, "Night Shop") == null);
        assertTrue(server.store().music.customs(me.uid()).isEmpty());
    }

    @Test
    public void addAServiceToAMusicLink() {
        Account me = signedIn(server, "mia10@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me, 1, "spotify", SPOTIFY, "bandcamp", BANDCAMP);
        click(openHub(link), R.id.btn_rescan);
        CreateLinkActivity screen = launchNext(CreateLinkActivity.class);
        waitFor(() -> screen.getPlatforms().size() == 2);

        footer(list(screen)).performClick();
        AddMsBottomPpw services = popup(screen, AddMsBottomPpw.class);
        RecyclerView list = services.findViewById(R.id.rv_platforms);
        // This account removed nothing, so the popup lists every default service.
        waitFor(() -> list.getAdapter().getItemCount() == Music.DEFAULT_SERVICES.size());
        listRow(list, Music.DEFAULT_SERVICES.indexOf("deezer")).performClick();
        // Spotify is already one of the link's services; the saved list below still holds it once
        // and in its old place.
        listRow(list, Music.DEFAULT_SERVICES.indexOf("spotify")).performClick();
        services.findViewById(R.id.tv_save).performClick();
        waitFor(() -> row(screen, "deezer") != null);
        assertEquals(3, screen.getPlatforms().size());

        click(screen, R.id.toolbar_right);
        waitFor(screen::isFinishing);
        // Newly added services are appended after the link's existing ones.
        assertEquals(list("spotify", "bandcamp", "deezer"), platforms(servicesOf(link)));
    }

    @Test
    public void giveAServicePerCountryUrls() {
        Account me = signedIn(server, "mia5@example.com", Account.EMAIL, "secret1");
        CreateLinkActivity screen = openCreate();
        type(screen, R.id.et_source, BANDCAMP);
        click(screen, R.id.btn_scan);
        waitForText(screen, "Rescan");

        // A row's territory label opens the per-country editor for that service.
        rowView(screen, "spotify").findViewById(R.id.tv_territory).performClick();
        addTerritory(launchNext(TerritoryEditActivity.class), "germany", SPOTIFY + "?de", SPOTIFY + "?de-mobile");

        click(screen, R.id.toolbar_right);
        waitFor(() -> server.store().links.list(me.uid()).size() == 1);
        // The search text "germany" is saved as the uppercase country code DE, with both URLs.
        assertTerritory(service(server.store().links.list(me.uid()).get(0), "spotify"), "DE", SPOTIFY + "?de", SPOTIFY + "?de-mobile");
    }

    @Test
    public void countriesPickedBeforeAnotherSearchAreKept() {
        signedIn(server, "mia11@example.com", Account.EMAIL, "secret1");
        CreateLinkActivity screen = openCreate();
        type(screen, R.id.et_source, BANDCAMP);
        click(screen, R.id.btn_scan);
        waitForText(screen, "Rescan");
        rowView(screen, "spotify").findViewById(R.id.tv_territory).performClick();
        TerritoryEditActivity territories = launchNext(TerritoryEditActivity.class);
        RecyclerView list = territories.findViewById(R.id.rv_territories);
        // Germany is picked first, then the search changes to japan; the earlier pick must survive
        // the second search.
        pickCountries(territories, "germany", "japan");
        // The territory list ends with a footer row, hence the minus one: two countries remain.
        assertEquals(2, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void reorderTheListenAndBuyServices() {
        Account me = signedIn(server, "mia6@example.com", Account.EMAIL, "secret1");
        // The ptype 2 theme gives listen and buy sections; the first two services land under
        // Listen and the next two under Buy.
        LinkRecord link = musicLink(me, 2, "spotify", SPOTIFY, "bandcamp", BANDCAMP,
                "iTunes", "https://itunes.apple.com/us/album/night-drive/1440857781",
                "amazon", "https://www.amazon.com/dp/B07NIGHT");
        MusicServiceEditActivity screen = openServices(link);
        // Section headers are rows of the list too, so each appears in its place among the
        // platforms.
        assertEquals(list("Listen", "spotify", "bandcamp", "Buy", "iTunes", "amazon"), rows(screen));

        // Sort mode is toggled by tv_sort, whose label becomes Done while it is on.
        click(screen, R.id.tv_sort);
        assertEquals("Done", text(screen, R.id.tv_sort));
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        // Dragging row 1 onto row 0, the Listen header, leaves the order unchanged.
        drag(rv, 1, 0);
        assertEquals("the first row stays", list("Listen", "spotify", "bandcamp", "Buy", "iTunes", "amazon"), rows(screen));
        drag(rv, 2, 1);
        // Each drag swaps two neighbours inside one section; the save stores each section's order
        // separately in music_l and music_b.
        drag(rv, 5, 4);
        assertEquals(list("Listen", "bandcamp", "spotify", "Buy", "amazon", "iTunes"), rows(screen));
        click(screen, R.id.toolbar_right);

        waitFor(screen::isFinishing);
        synchronized (server.store().links) {
            JsonObject detail = link.detail();
            assertEquals(list("bandcamp", "spotify"), platforms(detail.getAsJsonArray("music_l")));
            assertEquals(list("amazon", "iTunes"), platforms(detail.getAsJsonArray("music_b")));
        }
    }

    @Test
    public void editOneServicesUrl() {
        Account me = signedIn(server, "mia7@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me, 1, "spotify", SPOTIFY, "bandcamp", BANDCAMP);
        MusicServiceEditActivity services = openServices(link);

        // Position 2 is bandcamp: the Listen header sits at 0 and spotify at 1.
        listRow(services.findViewById(R.id.recyclerView), 2).performClick();
        MusicInfoEditActivity screen = launchNext(MusicInfoEditActivity.class);
        waitFor(() -> BANDCAMP.equals(text(screen, R.id.et_url)));
        assertEquals("Nightowls - Night Drive", text(screen, R.id.tv_artist_title));
        // The seeded type 1 is shown as [ALBUM].
        assertEquals("[ALBUM]", text(screen, R.id.tv_music_type));

        String deluxe = "https://nightowls.bandcamp.com/album/night-drive-deluxe";
        type(screen, R.id.et_url, deluxe);
        click(screen, R.id.tv_territory);
        addTerritory(launchNext(TerritoryEditActivity.class), "japan", deluxe + "?jp", deluxe + "?jp-mobile");
        click(screen, R.id.toolbar_right);
        waitFor(screen::isFinishing);
        assertEquals(deluxe, service(link, "bandcamp").get("url").getAsString());
        assertTerritory(service(link, "bandcamp"), "JP", deluxe + "?jp", deluxe + "?jp-mobile");
        // Only the edited service changes; spotify keeps its URL.
        assertEquals(SPOTIFY, service(link, "spotify").get("url").getAsString());
    }

    @Test
    public void aCustomServiceNeedsANameALogoAndANameOfItsOwn() throws Exception {
        Account me = signedIn(server, "mia9@example.com", Account.EMAIL, "secret1");
        // Creates a custom service in the store directly, so the screen loads it with the
        // defaults.
        server.store().music.addCustom(me.uid(), "Night Shop", "u/" + me.uid() + "/shop");
        CreateLinkActivity screen = openCreate();
        // Custom services come back with platformType 3.
        assertEquals(3, row(screen, "Night Shop").platformType);

        footer(list(screen)).performClick();
        popup(screen, AddMsBottomPpw.class).findViewById(R.id.tv_add).performClick();
        AddCustomServicePpw custom = popup(screen, AddCustomServicePpw.class);
        custom.findViewById(R.id.btn_ok).performClick();
        waitForText(screen, "Service name cannot be empty");
        ((EditText) custom.findViewById(R.id.et_service_name)).setText("night shop");
        custom.findViewById(R.id.btn_ok).performClick();
        waitForText(screen, "Please upload service logo");

        pickLogo(screen, custom, "other logo".getBytes(StandardCharsets.UTF_8));
        custom.findViewById(R.id.btn_ok).performClick();
        // The duplicate check ignores case, since "night shop" clashes with "Night Shop".
        waitForText(screen, "You already have a service named night shop");
        assertEquals(1, server.store().music.customs(me.uid()).size());
        // Nothing was added: the defaults plus the one custom service made at the start.
        assertEquals(Music.DEFAULT_SERVICES.size() + 1, screen.getPlatforms().size());
    }

    @Test
    public void anUnknownOrEmptyUrlIsRefused() {
        Account me = signedIn(server, "mia8@example.com", Account.EMAIL, "secret1");
        CreateLinkActivity screen = openCreate();
        // With an empty source field the scan button is disabled.
        assertFalse(screen.findViewById(R.id.btn_scan).isEnabled());

        type(screen, R.id.et_source, "https://www.example.com/album/night-drive");
        assertTrue(screen.findViewById(R.id.btn_scan).isEnabled());
        click(screen, R.id.btn_scan);
        // A URL from an unrecognised host fails the scan, and the button returns to Scan and stays
        // enabled.
        waitForText(screen, "Scan failed");
        assertEquals("Scan", text(screen, R.id.btn_scan));
        assertTrue(screen.findViewById(R.id.btn_scan).isEnabled());

        type(screen, R.id.et_source, "");
        assertFalse(screen.findViewById(R.id.btn_scan).isEnabled());
        // A failed scan never creates a link.
        assertTrue(server.store().links.list(me.uid()).isEmpty());
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Adds the country found by the search with its desktop and mobile URLs, and saves. */
    private static void addTerritory(TerritoryEditActivity screen, String search, String pc, String mobile) {
        // The per-country list of the service being edited.
        RecyclerView list = screen.findViewById(R.id.rv_territories);
        pickCountries(screen, search);

        View row = listRow(list, 0);
        // The first row must be the picked country; its name is compared with the search text
        // ignoring case, so the search has to be the full country name.
        assertTrue(((TextView) row.findViewById(R.id.tv_country)).getText().toString().equalsIgnoreCase(search));
        ((EditText) row.findViewById(R.id.et_desktop_url)).setText(pc);
        ((EditText) row.findViewById(R.id.et_mobile_url)).setText(mobile);
        // Saving finishes the territory screen right away, which the next line asserts without
        // waiting.
        click(screen, R.id.toolbar_right);
        assertTrue(screen.isFinishing());
    }

    /** Opens the country list, picks the one country each search finds, and saves the picks. */
    private static void pickCountries(TerritoryEditActivity screen, String... searches) {
        // The footer of the territory list opens the country picker popup.
        footer(screen.findViewById(R.id.rv_territories)).performClick();
        AddTerritoryBottomPpw countries = popup(screen, AddTerritoryBottomPpw.class);
        RecyclerView all = countries.findViewById(R.id.rv_territories);
        // Waits until the full country list is loaded, over 200 entries, before searching.
        waitFor(() -> all.getAdapter().getItemCount() > 200);
        EditText field = countries.findViewById(R.id.et_search);
        for (String search : searches) {
            field.setText(search);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Each search must narrow the list to exactly one country; that single row is then
            // tapped to pick it.
            waitFor(() -> all.getAdapter().getItemCount() == 1);
            listRow(all, 0).performClick();
        }
        countries.findViewById(R.id.tv_save).performClick();
        // Runs the main looper so the saved picks reach the territory screen before the caller
        // reads its list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks that the service has exactly one territory entry, holding the given country, pc and
     * mobile values.
     */
    private static void assertTerritory(JsonObject service, String country, String pc, String mobile) {
        JsonArray territory = service.getAsJsonArray("territory");
        assertEquals(1, territory.size());
        JsonObject t = territory.get(0).getAsJsonObject();
        assertEquals(country, t.get("country").getAsString());
        assertEquals(pc, t.get("pc").getAsString());
        assertEquals(mobile, t.get("mobile").getAsString());
    }

    /**
     * Builds the create screen through its full lifecycle and waits until the platform list is
     * loaded.
     */
    private static CreateLinkActivity openCreate() {
        CreateLinkActivity screen = Robolectric.buildActivity(CreateLinkActivity.class).setup().get();
        // The footer must be attached too, since footer() takes the last adapter item as the
        // footer.
        waitFor(() -> screen.getPlatforms().size() >= Music.DEFAULT_SERVICES.size() - 1
                && ((BaseQuickAdapter<?, ?>) list(screen).getAdapter()).getFooterLayoutCount() == 1);
        return screen;
    }

    private static LinkEditActivity openHub(LinkRecord link) {
        // The hub reads the link id from the link_id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkEditActivity.class).putExtra("link_id", link.id);
        LinkEditActivity hub = Robolectric.buildActivity(LinkEditActivity.class, intent).setup().get();
        // The short link text appears once the link's detail has loaded; only then are the title
        // and buttons filled in.
        waitFor(() -> text(hub, R.id.tv_link).startsWith("https://links.example/"));
        assertEquals("Title - Night Drive", text(hub, R.id.tv_title));
        return hub;
    }

    /** The link's landing page, whose "Music service" opens the service list editor. */
    private static MusicServiceEditActivity openServices(LinkRecord link) {
        // The landing page needs both the link id and the part to show the music section.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingPageActivity.class)
                .putExtra("link_id", link.id).putExtra("part", LinkRecord.MUSIC);
        LandingPageActivity page = Robolectric.buildActivity(LandingPageActivity.class, intent).setup().get();
        waitFor(() -> page.findViewById(R.id.tv_music_service) != null && page.findViewById(R.id.tv_music_service).isShown());
        View music = page.findViewById(R.id.tv_music_service);
        // Repeats the click until it starts an activity carrying a detail extra. The
        // started-activity queue is cleared first, so a stale intent from an earlier try is never
        // counted.
        waitFor(() -> {
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            music.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getParcelableExtra("detail") != null;
        });
        return launchNext(MusicServiceEditActivity.class);
    }

    /**
     * A music link of the user stored on the server, as a finished creation leaves it, with the
     * services (platform, url pairs) and a theme of the given ptype (1 listen, 2 listen and buy)
     * applied.
     */
    private static LinkRecord musicLink(Account user, int ptype, String... services) {
        JsonObject basic = new JsonObject();
        basic.addProperty("title", "Night Drive");
        basic.addProperty("artist", "Nightowls");
        basic.addProperty("type", 1);
        basic.addProperty("source", BANDCAMP);
        JsonArray musics = new JsonArray();
        // Services are read in pairs of platform and URL; an odd count throws
        // ArrayIndexOutOfBoundsException at services[i + 1].
        for (int i = 0; i < services.length; i += 2) {
            JsonObject m = new JsonObject();
            m.addProperty("platform", services[i]);
            m.addProperty("url", services[i + 1]);
            m.addProperty("title", "Night Drive");
            m.addProperty("artist", "Nightowls");
            m.addProperty("type", 1);
            musics.add(m);
        }
        JsonObject body = new JsonObject();
        body.addProperty("part", LinkRecord.MUSIC);
        body.add("basic", basic);
        body.add("musics", musics);
        body.add("musics_o", new JsonArray());
        LinkRecord link = server.store().links.create(user.uid(), LinkRecord.MUSIC, body);
        // Takes the first music theme with the wanted ptype; get() throws NoSuchElementException
        // when there is none.
        Themes.Theme theme = server.store().themes.of(LinkRecord.MUSIC, null).stream()
                .filter(t -> t.ptype == ptype).findFirst().get();
        synchronized (server.store().links) {
            // Theme URLs are built on the server's upload host, and the parts are changed under
            // the links lock.
            link.parts.add("theme", theme.json("http://" + server.uploadHost() + "/"));
        }
        return link;
    }

    /**
     * The create screen's list of service rows, with its footer last.
     */
    private static RecyclerView list(CreateLinkActivity screen) {
        return screen.findViewById(R.id.rv_platforms);
    }

    /** The service row of the create screen for that platform, or null. */
    private static PlatformBean row(CreateLinkActivity screen, String platform) {
        for (PlatformBean bean : screen.getPlatforms()) {
            if (platform.equalsIgnoreCase(bean.platform)) {
                return bean;
            }
        }
        return null;
    }

    private static View rowView(CreateLinkActivity screen, String platform) {
        // Adapter positions are one ahead of getPlatforms() indexes, so the first platform is at
        // position 1; an absent platform gives index -1, so position 0.
        return listRow(list(screen), 1 + screen.getPlatforms().indexOf(row(screen, platform)));
    }

    /** The view added as the list's footer. */
    private static View footer(RecyclerView rv) {
        // The footer is the adapter's last item, and its view is the first child of that item's
        // container.
        return ((ViewGroup) listRow(rv, rv.getAdapter().getItemCount() - 1)).getChildAt(0);
    }

    /** The list's row at the adapter position, scrolled to and laid out. */
    private static View listRow(RecyclerView rv, int position) {
        // Scrolls first so a row that is off screen gets a view holder.
        rv.scrollToPosition(position);
        waitFor(() -> {
            // Each poll idles the main looper by 20 ms so layout and scroll steps can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags a service row by its handle (iv_sort) up or down onto another row, as a finger does. */
    private static void drag(RecyclerView rv, int from, int to) {
        // Simulates a real drag so the list's own touch handling does the reordering.
        View row = listRow(rv, from);
        View handle = row.findViewById(R.id.iv_sort);
        // Coordinates are in the RecyclerView's space: the row's offset plus the handle's offset
        // within the row, plus half the handle's size.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        float shift = listRow(rv, to).getTop() - row.getTop();
        // Overshoots by a quarter row in the direction of travel so the target is crossed; e.g.
        // target 100 px above with a 48 px row gives endY = y - 100 - 12.
        float endY = y + shift + Math.signum(shift) * row.getHeight() / 4f;
        long time = android.os.SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten move events 16 ms apart, each advancing a tenth of the way, with the looper idled
        // between them.
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            float at = y + (endY - y) * step / 10;
            rv.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 16L * step, android.view.MotionEvent.ACTION_MOVE, x, at, 0));
        }
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 200, android.view.MotionEvent.ACTION_UP, x, endY, 0));
        // Idles one second so the drop and its animation settle before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The service editor's rows as shown: section names and platforms. */
    private static List<String> rows(MusicServiceEditActivity screen) {
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            PlatformBean bean = (PlatformBean) o;
            // Rows with itemType 2 are section headers and are listed by their section name; all
            // others by platform.
            out.add(bean.itemType == 2 ? bean.sectionName : bean.platform);
        }
        return out;
    }

    /** The popup the screen shows last (XPopup adds it over the content). */
    private static <T extends View> T popup(Activity screen, Class<T> type) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Waits until the content view's last child is a popup of the wanted type, then returns
        // that child.
        waitFor(() -> type.isInstance(content.getChildAt(content.getChildCount() - 1)));
        return type.cast(content.getChildAt(content.getChildCount() - 1));
    }

    /**
     * Taps the dialog's logo and picks the image in the gallery. The gallery ignores a tap within
     * 600 ms of its last one, which it remembers across tests while each test's clock starts
     * again: the tap waits until then.
     */
    private static void pickLogo(Activity screen, View dialog, byte[] image) throws Exception {
        // Milliseconds left until 600 ms after the last gallery tap; e.g. last tap 1000 and now
        // 1200 gives 400, so the looper idles 401 ms.
        long wait = lastGalleryTap().getLong(null) + 600 - android.os.SystemClock.elapsedRealtime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(wait, 0) + 1));
        // Tapping the dialog's logo opens the gallery.
        dialog.findViewById(R.id.civ_logo).performClick();
        pick(screen, image);
    }

    private static java.lang.reflect.Field lastGalleryTap() throws Exception {
        // The tap time is a private static field, so it is read by reflection and accessed with a
        // null target.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        return last;
    }

    /** The gallery the screen opened returns this file as the picked image. */
    private static void pick(Activity screen, byte[] image) throws Exception {
        // The logo tap must have started the picture selector; this also takes its intent off the
        // queue.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        File file = new File(screen.getCacheDir(), "logo.png");
        Files.write(file.toPath(), image);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Skips the gallery UI and hands the one-item result to the listener the app set in the
        // selector config, then idles so the upload goes on.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // activity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The link's services as the server answers them (LinkDetail.musics). */
    private static List<JsonObject> services(LinkRecord link) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : servicesOf(link)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray servicesOf(LinkRecord link) {
        // Reads the detail under the links lock, the same monitor musicLink uses to change a link.
        synchronized (server.store().links) {
            return link.detail().getAsJsonArray("musics");
        }
    }

    /**
     * Throws an AssertionError naming the platform instead of returning null, so a missing service
     * fails with a clear message.
     */
    private static JsonObject service(LinkRecord link, String platform) {
        for (JsonObject s : services(link)) {
            if (platform.equals(s.get("platform").getAsString())) {
                return s;
            }
        }
        throw new AssertionError("no service " + platform);
    }

    /**
     * Platform names in the order the array holds them, so order is part of every comparison.
     */
    private static List<String> platforms(JsonArray services) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : services) {
            out.add(e.getAsJsonObject().get("platform").getAsString());
        }
        return out;
    }

    /**
     * A modifiable ArrayList, so assertEquals compares it element by element with the lists the
     * helpers build.
     */
    private static List<String> list(String... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }
}
