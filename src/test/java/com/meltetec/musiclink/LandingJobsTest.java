/*
 * Drives LandingPageActivity and the editors it opens (cover, YouTube video, social icons, theme)
 * under Robolectric with native graphics, against a local ApiServer. Each test stores a link
 * through created, opens its landing page with openLanding, which keeps the controller in the
 * landing field, and opens an editor from it with open. After acting in the editor, the test reads
 * the saved part back from the store with part. It then pauses and resumes landing to see the page
 * show the change. Popups are found as the last child of the activity's content view. Photos are
 * picked by building the gallery activity and inserting a generated PNG into its grid.
 */
package com.meltetec.musiclink;

import static com.meltetec.musiclink.TestSupport.click;
import static com.meltetec.musiclink.TestSupport.launchNext;
import static com.meltetec.musiclink.TestSupport.signedIn;
import static com.meltetec.musiclink.TestSupport.type;
import static com.meltetec.musiclink.TestSupport.visibleTexts;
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.model.entity.ServiceSection;
import com.meltetec.musiclink.mvp.ui.activity.CoverEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.LandingPageActivity;
import com.meltetec.musiclink.mvp.ui.activity.LinkEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;
import com.meltetec.musiclink.mvp.ui.activity.SelectThemeActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;
import com.meltetec.musiclink.mvp.ui.activity.YoutubeEditActivity;
import com.meltetec.musiclink.mvp.ui.widget.AddOtherSocialPpw;
import com.meltetec.musiclink.mvp.ui.widget.AddSocialPpw;
import com.meltetec.musiclink.mvp.ui.widget.SelectSampleBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.SocialListPpw;
import com.meltetec.musiclink.mvp.ui.widget.ThemePreviewBottomPpw;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.EventEndpoints;
import standin.server.LandingEndpoints;
import standin.server.LinkRecord;
import standin.server.PreSaveEndpoints;
import standin.server.SocialUnlockEndpoints;

/**
 * A link's landing page and what its customize tab edits: the cover with its preview sample
 * and image, the YouTube video, the social-media icons and the theme, each
 * from the landing page against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandingJobsTest {

    /**
     * The music link's Spotify address. The cover test looks up this service's server id by
     * platform.
     */
    private static final String SPOTIFY = "https://open.spotify.com/album/4aawyAB9";
    /**
     * The video address used by the cover and YouTube tests. The cover sample is expected as the
     * embed form with the same video id.
     */
    private static final String VIDEO = "https://www.youtube.com/watch?v=dQw4w9WgXcQ";

    private static ApiServer server;
    /**
     * The controller of the landing page under test. open clicks on it, and tests pause and resume
     * it so it shows what an editor saved. Each test sets it before calling open.
     */
    private ActivityController<LandingPageActivity> landing;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    // ---- the landing page ----------------------------------------------------------------------

    @Test
    public void eachLinkTypesLandingPageShowsItsPartsAndItsPreview() {
        Account me = signedIn(server, "land1@example.com", Account.EMAIL, "secret1");
        // Each of the five link types is checked in turn, with a fresh landing page for each link.
        for (LinkRecord link : Arrays.asList(musicLink(me), preSave(me), unlock(me), tickets(me), event(me))) {
            LandingPageActivity page = openLanding(link);

            click(page, R.id.tv_preview);
            // The preview tab's page is the first WebView under the root view. It loads the public
            // address built from the link's path.
            WebView web = (WebView) find(page.findViewById(R.id.rootView), WebView.class);
            assertEquals("https://links.example/" + link.link, shadowOf(web).getLastLoadedUrl());
            click(page, R.id.tv_design);
            // Switching back to the design tab must show the link's title again.
            assertTrue(visibleTexts(page).contains(link.title));
        }
    }

    // ---- the cover ----------------------------------------------------------------------------

    @Test
    public void editTheCoverWithASampleAndANewImage() throws Exception {
        Account me = signedIn(server, "cover1@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        // The hub gets only link_id. The landing page is then built from the intent the hub
        // starts, so it gets the extras the hub really sends.
        LinkEditActivity hub = Robolectric.buildActivity(LinkEditActivity.class,
                new Intent().putExtra("link_id", link.id)).setup().get();
        // The hub's link field shows an address only after the link has loaded, and only then does
        // the landing page entry have data to pass on.
        waitFor(() -> text(hub, R.id.tv_link).startsWith("https://"));
        click(hub, R.id.shadow_landing_page);
        landing = Robolectric.buildActivity(LandingPageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitForText(landing.get(), "Night Drive");
        CoverEditActivity cover = open(R.id.tv_cover, CoverEditActivity.class);
        assertEquals("Night Drive", text(cover, R.id.et_title));

        type(cover, R.id.et_title, "Night Drive (Deluxe)");
        type(cover, R.id.et_desc, "Out Friday");
        click(cover, R.id.tv_sample);
        // Choosing Spotify as the sample is expected to save cover_type 1, with sample set to the
        // Spotify service's server id.
        tap(popup(cover, SelectSampleBottomPpw.class), "Spotify");
        waitFor(() -> "Spotify".equals(text(cover, R.id.tv_sample)));
        pick(cover, photo(800, 600));
        click(cover, R.id.toolbar_right);
        waitFor(cover::isFinishing);

        JsonObject saved = part(link, "cover");
        assertEquals("Night Drive (Deluxe)", saved.get("cover_title").getAsString());
        assertEquals("Out Friday", saved.get("cover_desc").getAsString());
        assertEquals(1, saved.get("cover_type").getAsInt());
        // serviceId reads the id that the server gave the Spotify service when the link was
        // stored.
        assertEquals(serviceId(link, "spotify"), saved.get("sample").getAsString());
        // The photo was cropped square, at most 500 px, before the upload.
        assertArrayEquals(new int[]{500, 500}, size(server.store().upload(saved.get("cover").getAsString()).bytes));
        // Pausing and resuming the landing page is expected to bring up the saved cover without
        // opening it again.
        landing.pause().resume();
        waitForText(landing.get(), "Night Drive (Deluxe)");
        assertTrue(visibleTexts(landing.get()).contains("Out Friday"));
        // Customize shows the uploaded cover, fitted to its 64 dp view, not the 24 px placeholder.
        ImageView shown = landing.get().findViewById(R.id.iv_music_cover);
        waitFor(() -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() == 64);
    }

    @Test
    public void aYoutubeSampleMustPassTheCheck() {
        Account me = signedIn(server, "cover2@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        openLanding(link);
        CoverEditActivity cover = open(R.id.tv_cover, CoverEditActivity.class);
        click(cover, R.id.tv_sample);
        tap(popup(cover, SelectSampleBottomPpw.class), "YouTube");

        type(cover, R.id.et_url, "https://vimeo.com/76979871");
        // A non-YouTube address shows the invalid label before any save is tried.
        waitFor(() -> visibleTexts(cover).contains(cover.getString(R.string.link_invalid)));
        click(cover, R.id.toolbar_right);
        waitForText(cover, "Link not supported");
        // The stored cover still has cover_type 1, as the music link started with, so the refused
        // save changed nothing.
        assertEquals(1, part(link, "cover").get("cover_type").getAsInt());

        type(cover, R.id.et_url, VIDEO);
        // Waits for the valid icon to show and the invalid label to hide before saving.
        waitFor(() -> cover.findViewById(R.id.iv_valid_icon).isShown() && !cover.findViewById(R.id.tv_link_invalid).isShown());
        click(cover, R.id.toolbar_right);
        waitFor(cover::isFinishing);
        JsonObject saved = part(link, "cover");
        assertEquals(2, saved.get("cover_type").getAsInt());
        assertEquals(VIDEO, saved.get("cover_youtube").getAsString());
        // The saved sample is the embed address built from the watch address's video id.
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ", saved.get("sample").getAsString());
    }

    @Test
    public void anOtherSampleNeedsItsAddress() {
        Account me = signedIn(server, "cover3@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        openLanding(link);
        CoverEditActivity cover = open(R.id.tv_cover, CoverEditActivity.class);
        click(cover, R.id.tv_sample);
        tap(popup(cover, SelectSampleBottomPpw.class), "Other");

        click(cover, R.id.toolbar_right);
        // Saving an Other sample with no address asks for one and keeps the editor open.
        waitForText(cover, "Please enter preview URL.");
        type(cover, R.id.et_url, "https://cdn.example/preview.mp3");
        // Gives the URL field's delayed check a second of looper time before the second save.
        idle(Duration.ofSeconds(1));
        click(cover, R.id.toolbar_right);
        waitFor(cover::isFinishing);
        JsonObject saved = part(link, "cover");
        assertEquals(3, saved.get("cover_type").getAsInt());
        assertEquals("https://cdn.example/preview.mp3", saved.get("sample").getAsString());
    }

    @Test
    public void theCoverOfAnUnlockAndOfATicketsLink() {
        Account me = signedIn(server, "cover4@example.com", Account.EMAIL, "secret1");
        LinkRecord unlock = unlock(me);
        openLanding(unlock);
        CoverEditActivity cover = open(R.id.tv_cover, CoverEditActivity.class);
        // Unlock and tickets covers have no sample selector.
        assertFalse(cover.findViewById(R.id.tv_sample).isShown());
        type(cover, R.id.et_desc, "Follow to listen first");
        type(cover, R.id.et_url, "not an address");
        // The address field is checked while typing: a text that is not an address shows the
        // invalid label.
        waitFor(() -> visibleTexts(cover).contains(cover.getString(R.string.link_invalid)));
        type(cover, R.id.et_url, "https://cdn.example/teaser.mp3");
        waitFor(() -> !cover.findViewById(R.id.tv_link_invalid).isShown());
        click(cover, R.id.toolbar_right);
        waitFor(cover::isFinishing);
        JsonObject saved = part(unlock, "cover");
        // The title was not touched, so the unlock body's title "Luna Bay" is saved unchanged.
        assertEquals("Luna Bay", saved.get("cover_title").getAsString());
        assertEquals("Follow to listen first", saved.get("cover_desc").getAsString());
        assertEquals("https://cdn.example/teaser.mp3", saved.get("sample").getAsString());

        LinkRecord tickets = tickets(me);
        openLanding(tickets);
        CoverEditActivity ticketsCover = open(R.id.tv_cover, CoverEditActivity.class);
        assertFalse(ticketsCover.findViewById(R.id.tv_sample).isShown());
        type(ticketsCover, R.id.et_title, "Spring Tour");
        click(ticketsCover, R.id.toolbar_right);
        waitFor(ticketsCover::isFinishing);
        assertEquals("Spring Tour", part(tickets, "cover").get("cover_title").getAsString());
        // A tickets cover saves cover_type 0, and its new title also becomes the link's title.
        assertEquals(0, part(tickets, "cover").get("cover_type").getAsInt());
        assertEquals("Spring Tour", tickets.title);
    }

    // ---- YouTube ------------------------------------------------------------------------------

    @Test
    public void embedAYoutubeVideo() {
        Account me = signedIn(server, "yt1@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        LandingPageActivity page = openLanding(link);
        YoutubeEditActivity youtube = open(R.id.tv_youtube, YoutubeEditActivity.class);

        // The switch turns the video section on. The saved part is expected to have state 1.
        click(youtube, R.id.iv_switch);
        enterUrl(youtube, VIDEO);
        assertEquals(youtube.getString(R.string.link_available), text(youtube, R.id.tv_link_valid));
        // A valid address is loaded in the editor's own WebView as soon as the field is left.
        assertEquals(VIDEO, shadowOf((WebView) youtube.findViewById(R.id.browser)).getLastLoadedUrl());
        click(youtube, R.id.toolbar_right);
        waitFor(youtube::isFinishing);

        JsonObject saved = part(link, "youtube");
        assertEquals(1, saved.get("state").getAsInt());
        assertEquals(VIDEO, saved.get("url").getAsString());
        landing.pause().resume();
        WebView player = page.findViewById(R.id.webView);
        // After the reload the landing page's player loads the saved address, and the "off" label
        // is hidden.
        waitFor(() -> VIDEO.equals(shadowOf(player).getLastLoadedUrl()));
        assertTrue(player.isShown());
        assertFalse(page.findViewById(R.id.tv_youtube_off).isShown());
    }

    @Test
    public void onlyAYoutubeVideoOrPlaylistIsEmbedded() {
        Account me = signedIn(server, "yt2@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        openLanding(link);
        YoutubeEditActivity youtube = open(R.id.tv_youtube, YoutubeEditActivity.class);

        click(youtube, R.id.toolbar_right);
        // Saving with an empty address is refused with a message.
        waitForText(youtube, "Youtube url is invalid.");
        enterUrl(youtube, "https://vimeo.com/76979871");
        assertEquals(youtube.getString(R.string.link_unavailable), text(youtube, R.id.tv_link_valid));
        // Clears the toasts recorded so far, before the second save.
        ShadowToast.reset();
        click(youtube, R.id.toolbar_right);
        waitForText(youtube, "Youtube url is invalid.");
        assertFalse(youtube.isFinishing());
        // A youtube part appears only after a successful save, so none exists here.
        assertNull(part(link, "youtube"));
    }

    // ---- social media -------------------------------------------------------------------------

    @Test
    public void addACatalogueAndAnOtherSocialIcon() throws Exception {
        Account me = signedIn(server, "social1@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        LandingPageActivity page = openLanding(link);
        SocialEditActivity social = open(R.id.tv_social_media, SocialEditActivity.class);

        View add = addSocialPopup(social);
        // The add popup starts on Facebook with its base address filled in. Picking Instagram
        // swaps in Instagram's base address.
        assertEquals("https://www.facebook.com/", text(add, R.id.et_link));
        press(add, R.id.tv_social);
        tap(popup(social, SocialListPpw.class), "Instagram");
        assertEquals("https://www.instagram.com/", text(add, R.id.et_link));
        ((EditText) add.findViewById(R.id.et_link)).setText("https://www.instagram.com/lunabay");
        press(add, R.id.tv_add);
        waitFor(() -> rows(social) == 1);

        View other = otherSocialPopup(social);
        // The own-icon popup takes its image from the gallery as an activity result. The 300x400
        // photo is expected to be stored as 200x200.
        pickForResult(social, other.findViewById(R.id.civ_icon), photo(300, 400));
        ((EditText) other.findViewById(R.id.et_social_link)).setText("https://lunabay.example");
        press(other, R.id.tv_add);
        waitFor(() -> rows(social) == 2);
        // After the second add, both the loading dialog and the add popup must be gone.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(content(social).getChildAt(content(social).getChildCount() - 1) instanceof AddSocialPpw);
        click(social, R.id.toolbar_right);
        waitFor(social::isFinishing);

        JsonObject media = part(link, "media");
        assertEquals(1, media.get("state").getAsInt());
        JsonArray icons = media.getAsJsonArray("socials");
        assertEquals("https://www.instagram.com/lunabay", icons.get(0).getAsJsonObject().get("url").getAsString());
        // The Instagram entry from the catalogue is saved with type 2. The own icon keeps its
        // address and uploaded image.
        assertEquals(2, icons.get(0).getAsJsonObject().get("type").getAsInt());
        JsonObject custom = icons.get(1).getAsJsonObject();
        assertEquals("https://lunabay.example", custom.get("url").getAsString());
        assertArrayEquals(new int[]{200, 200}, size(server.store().upload(custom.get("image").getAsString()).bytes));
        landing.pause().resume();
        RecyclerView logos = page.findViewById(R.id.rv_socials);
        // The landing page's icon row must list both icons and be visible after the reload.
        waitFor(() -> logos.getAdapter().getItemCount() == 2 && logos.isShown());
    }

    @Test
    public void socialIconsNeedTheirAddressesAndCanBeHidden() {
        Account me = signedIn(server, "social2@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        LandingPageActivity page = openLanding(link);
        SocialEditActivity social = open(R.id.tv_social_media, SocialEditActivity.class);

        View add = addSocialPopup(social);
        ((EditText) add.findViewById(R.id.et_link)).setText("");
        press(add, R.id.tv_add);
        // An empty address on the add popup is refused with a prompt.
        waitForText(social, social.getString(R.string.please_enter_social_link));
        ((EditText) add.findViewById(R.id.et_link)).setText("https://www.facebook.com/lunabay");
        press(add, R.id.tv_add);
        waitFor(() -> rows(social) == 1);
        View other = otherSocialPopup(social);
        ((EditText) other.findViewById(R.id.et_social_link)).setText("https://lunabay.example");
        press(other, R.id.tv_add);
        // An own icon without an image is refused with the upload hint, and the popup is then
        // cancelled.
        waitForText(social, social.getString(R.string.upload_image_hint));
        press(other, R.id.tv_cancel);

        // The first icon's address field in the editor list is emptied with focus on it, so its
        // change is taken as an edit.
        EditText url = ((RecyclerView) social.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.et_url);
        url.requestFocus();
        url.setText("");
        click(social, R.id.toolbar_right);
        waitForText(social, "Please complete the url");
        // The save is refused because of the empty address, so no media part is stored.
        assertNull(part(link, "media"));

        // Turning the switch off makes the same save go through with state 0, and the landing page
        // then shows its "off" label.
        click(social, R.id.iv_switch);
        click(social, R.id.toolbar_right);
        waitFor(social::isFinishing);
        assertEquals(0, part(link, "media").get("state").getAsInt());
        landing.pause().resume();
        waitFor(() -> page.findViewById(R.id.tv_social_off).isShown());
    }

    // ---- theme --------------------------------------------------------------------------------

    @Test
    public void changeTheTheme() {
        Account me = signedIn(server, "theme1@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        LandingPageActivity page = openLanding(link);
        // The customize tab's service list under the default theme: one "Listen" header followed
        // by all four platforms.
        assertEquals(Arrays.asList("Listen", "spotify", "applemusic", "iTunes", "tidal"), services(page));
        SelectThemeActivity themes = open(R.id.tv_theme, SelectThemeActivity.class);

        View preview = tapTheme(themes, 2);
        // A free theme's preview sheet offers Select, which saves the theme id and closes the
        // screen.
        assertEquals(themes.getString(R.string.select), text(preview, R.id.tv_create));
        press(preview, R.id.tv_create);
        waitFor(themes::isFinishing);

        assertEquals(102, part(link, "theme").get("id").getAsInt());
        landing.pause().resume();
        // With theme 102 the list is expected to split: iTunes moves under a separate "Buy" header
        // after tidal.
        waitFor(() -> Arrays.asList("Listen", "spotify", "applemusic", "tidal", "Buy", "iTunes").equals(services(page)));
    }

    @Test
    public void aPaidThemeNeedsAPlan() {
        Account me = signedIn(server, "theme2@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        openLanding(link);
        SelectThemeActivity themes = open(R.id.tv_theme, SelectThemeActivity.class);

        // Without Pro, Select on the theme at position 3 starts a purchase with the ThemeMusic
        // source, and the stored theme stays 1.
        press(tapTheme(themes, 3), R.id.tv_create);
        Intent purchase = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(ProSource.ThemeMusic.getValue(), purchase.getIntExtra("source", 0));
        assertEquals(1, part(link, "theme").get("id").getAsInt());

        server.store().setPro("theme2@example.com", 1);
        // Pro is set on the server and learned through a SplashActivity start. The same theme
        // screen, still open, then saves theme 103.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO) == 1);
        press(tapTheme(themes, 3), R.id.tv_create);
        waitFor(themes::isFinishing);
        assertEquals(103, part(link, "theme").get("id").getAsInt());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The link's landing page as its hub opens it, once its detail has loaded. */
    private LandingPageActivity openLanding(LinkRecord link) {
        landing = Robolectric.buildActivity(LandingPageActivity.class, new Intent()
                .putExtra("link_id", link.id).putExtra("part", link.part)).setup();
        // The page counts as open once its title is shown, which happens only after its detail has
        // loaded.
        waitForText(landing.get(), link.title);
        return landing.get();
    }

    /** Taps a section of the landing page's customize tab; the editor it opens. */
    private <T extends Activity> T open(int section, Class<T> editor) {
        // Clearing the started activities makes launchNext pick up the editor this click starts,
        // not one left from earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(landing.get(), section);
        return launchNext(editor);
    }

    /** A music link as CreateLinkActivity creates it: its release and four services. */
    private static LinkRecord musicLink(Account user) {
        JsonObject body = body(LinkRecord.MUSIC, "Night Drive", "Luna Bay");
        JsonArray musics = new JsonArray();
        musics.add(service("spotify", SPOTIFY));
        musics.add(service("applemusic", "https://music.apple.com/us/album/night-drive/1440857781"));
        musics.add(service("iTunes", "https://itunes.apple.com/us/album/night-drive/1440857781"));
        musics.add(service("tidal", "https://tidal.com/browse/album/1234567"));
        body.add("musics", musics);
        // musics_o is an empty array, so the link has no second group of services.
        body.add("musics_o", new JsonArray());
        return created(user, body);
    }

    private static LinkRecord preSave(Account user) {
        JsonObject body = body(LinkRecord.PRE_SAVE, "Next Single", "Luna Bay");
        // A future release date with its timezone. PreSaveEndpoints.prepare then fills in what the
        // server adds before storing.
        body.getAsJsonObject("basic").addProperty("released", "06/15/2031,20:30");
        body.getAsJsonObject("basic").addProperty("timezone", "Europe/Zurich");
        JsonArray musics = new JsonArray();
        musics.add(service("spotify", "https://open.spotify.com/artist/27"));
        body.add("musics", musics);
        PreSaveEndpoints.prepare(body);
        return created(user, body);
    }

    private static LinkRecord unlock(Account user) {
        // An unlock link with no artist, so basic holds a JSON null for artist. The unlock part
        // sets the thank-you and button texts.
        JsonObject body = body(LinkRecord.SOCIAL_UNLOCK, "Luna Bay", null);
        body.getAsJsonObject("basic").addProperty("type", 3);
        body.getAsJsonObject("basic").addProperty("url", "https://twitter.com/lunabay");
        JsonObject unlock = new JsonObject();
        unlock.addProperty("type", 1);
        unlock.addProperty("text", "Thanks!");
        unlock.addProperty("btntext", "Play now");
        body.add("unlock", unlock);
        // Prepared with the store, the link type and null, before the link is created.
        SocialUnlockEndpoints.prepare(server.store(), body, LinkRecord.SOCIAL_UNLOCK, null);
        return created(user, body);
    }

    private static LinkRecord tickets(Account user) {
        JsonObject body = body(LinkRecord.TICKETS, "Luna Bay Live", "Luna Bay");
        JsonArray events = new JsonArray();
        events.add(show("Roxy", "2031-04-02T20:00:00Z"));
        body.add("events", events);
        EventEndpoints.prepare(body, LinkRecord.TICKETS);
        return created(user, body);
    }

    private static LinkRecord event(Account user) {
        JsonObject body = body(LinkRecord.EVENT, "Summer Night", null);
        // An event link has a single event object instead of an events array.
        body.add("event", show("Park Stage", "2031-07-01T18:00:00Z"));
        EventEndpoints.prepare(body, LinkRecord.EVENT);
        return created(user, body);
    }

    private static JsonObject body(int part, String title, String artist) {
        JsonObject basic = new JsonObject();
        basic.addProperty("title", title);
        basic.addProperty("artist", artist);
        JsonObject body = new JsonObject();
        body.addProperty("part", part);
        body.add("basic", basic);
        return body;
    }

    private static JsonObject service(String platform, String url) {
        JsonObject bean = new JsonObject();
        bean.addProperty("platform", platform);
        bean.addProperty("url", url);
        bean.addProperty("type", 1);
        return bean;
    }

    private static JsonObject show(String venue, String start) {
        JsonObject show = new JsonObject();
        show.addProperty("name", venue);
        show.addProperty("venue_name", venue);
        show.addProperty("location", "Los Angeles");
        show.addProperty("start", start);
        show.addProperty("end", start);
        // The ticket address is built from the venue, lowercased with spaces turned into hyphens:
        // "Park Stage" becomes .../park-stage.
        show.addProperty("url", "https://tickets.example/" + venue.toLowerCase().replace(' ', '-'));
        show.addProperty("platform", "musiclink");
        show.addProperty("state", 1);
        return show;
    }

    /** Stores the link as createLink does, its page starting as the server starts it. */
    private static LinkRecord created(Account user, JsonObject body) {
        int part = body.get("part").getAsInt();
        LinkRecord link = server.store().links.create(user.uid(), part, body);
        synchronized (server.store().links) {
            // The landing page is started under the links lock, with the upload host as the base
            // for stored images.
            LandingEndpoints.startPage(server.store(), link, "http://" + server.uploadHost() + "/");
        }
        return link;
    }

    private static String serviceId(LinkRecord link, String platform) {
        synchronized (server.store().links) {
            // Reads the ids from the link's detail under the lock. A platform that is not found
            // fails the test.
            for (Object e : link.detail().getAsJsonArray("musics")) {
                JsonObject service = (JsonObject) e;
                if (platform.equals(service.get("platform").getAsString())) {
                    return service.get("id").getAsString();
                }
            }
        }
        throw new AssertionError("no " + platform);
    }

    private static JsonObject part(LinkRecord link, String name) {
        synchronized (server.store().links) {
            // A deep copy under the lock, so later server changes do not alter what the test
            // reads. Returns null when the part was never saved.
            return link.parts.has(name) ? link.parts.getAsJsonObject(name).deepCopy() : null;
        }
    }

    /**
     * "Upload" opens the gallery; the photo the test puts in the gallery is tapped there, and the
     * gallery crops and compresses it for the screen's result callback.
     */
    private static void pick(Activity screen, byte[] photo) throws Exception {
        pickIn(screen.findViewById(R.id.tv_upload), photo);
    }

    /** The icon opens the gallery for the screen's result; the photo is picked there and returned. */
    private static void pickForResult(Activity screen, View icon, byte[] photo) throws Exception {
        PictureSelectorSupporterActivity gallery = pickIn(icon, photo);
        // The gallery was built as its own activity, so its result code and data are handed back
        // to the screen for the request the screen started.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the button until the gallery opens (it ignores a tap within 0.6 s of the last one it
     * took, a time kept from the tests before while the clock starts again with each test), waits
     * for it to have read the device's photos (none here), puts the photo in its grid and taps it.
     * The gallery once it has closed.
     */
    private static PictureSelectorSupporterActivity pickIn(View button, byte[] photo) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Taps at most 300 times, advancing the clock one second before each tap, until an
        // activity has been started.
        for (int i = 0; i < 300 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            idle(Duration.ofSeconds(1));
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), intent.getComponent().getClassName());
        // Permissions are granted before the gallery is built, so it reads the (empty) media store
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PictureSelectorSupporterActivity gallery =
                Robolectric.buildActivity(PictureSelectorSupporterActivity.class, intent).setup().get();
        RecyclerView grid = gallery.findViewById(com.luck.picture.lib.R.id.recycler);
        waitFor(() -> gallery.findViewById(com.luck.picture.lib.R.id.tv_data_empty).isShown());
        // A unique file in the gallery's cache, named by nanoTime, so photos from the same run
        // never collide.
        File file = new File(gallery.getCacheDir(), "photo-" + System.nanoTime() + ".png");
        Files.write(file.toPath(), photo);
        ArrayList<LocalMedia> photos = new ArrayList<>();
        photos.add(LocalMedia.generateLocalMedia(gallery, file.getAbsolutePath()));
        ((com.luck.picture.lib.adapter.PictureImageGridAdapter) grid.getAdapter()).setDataAndDataSetChanged(photos);
        int last = grid.getAdapter().getItemCount() - 1;
        waitFor(() -> grid.findViewHolderForAdapterPosition(last) != null);
        idle(Duration.ofSeconds(1));
        grid.findViewHolderForAdapterPosition(last).itemView.performClick();
        waitFor(gallery::isFinishing);
        return gallery;
    }

    /** A photo of the given size, as a PNG. */
    private static byte[] photo(int width, int height) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Red rises with x and green with y, and blue stays fixed. For example, the middle
                // pixel of an 800-wide image has red 127.
                image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | 0x40);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The size of an uploaded image, {width, height}. */
    private static int[] size(byte[] image) throws Exception {
        java.awt.image.BufferedImage read = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(image));
        // Returns {width, height}. Bytes that ImageIO cannot decode give null and fail here.
        return new int[]{read.getWidth(), read.getHeight()};
    }

    /** Types the address and leaves the field, which checks it. */
    private static void enterUrl(YoutubeEditActivity screen, String url) {
        EditText field = screen.findViewById(R.id.et_youtube_url);
        field.requestFocus();
        field.setText(url);
        // Clearing focus is what triggers the check, and idling then lets it update the labels and
        // the WebView.
        field.clearFocus();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "Add more" under the icons: the add popup once it shows its first network. */
    private static View addSocialPopup(SocialEditActivity screen) {
        // The catalogue has loaded once its loading dialog is gone.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(screen.findViewById(R.id.recyclerView), screen.getString(R.string.add_more));
        View add = popup(screen, AddSocialPpw.class);
        // The popup is ready once its network label shows a name.
        waitFor(() -> text(add, R.id.tv_social).length() > 0);
        return add;
    }

    /** From the add popup's network list, "Add other": the popup for an icon of one's own. */
    private static View otherSocialPopup(SocialEditActivity screen) {
        View add = addSocialPopup(screen);
        press(add, R.id.tv_social);
        // The popup that opens after "Add other" is the last one shown, so it is returned.
        tap(popup(screen, SocialListPpw.class), screen.getString(R.string.add_other));
        return popup(screen, AddOtherSocialPpw.class);
    }

    private static int rows(SocialEditActivity screen) {
        // Counts the adapter's data rather than the bound views, so rows that are scrolled away
        // count too.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerView))
                .getAdapter()).getData().size();
    }

    /** Taps the theme at position once the grid shows it; the preview sheet it opens. */
    private static View tapTheme(SelectThemeActivity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.rv_themes);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The preview sheet slides in as a popup on the theme screen.
        return popup(screen, ThemePreviewBottomPpw.class);
    }

    /** The customize tab's service list: section headers and the services' platforms. */
    private static java.util.List<String> services(LandingPageActivity page) {
        java.util.List<String> out = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.rv_services);
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ServiceSection section = (ServiceSection) row;
            // A header row gives its header text, and a service row gives its platform.
            out.add(section.isHeader ? section.header : section.t.platform);
        }
        return out;
    }

    private static ViewGroup content(Activity screen) {
        return screen.findViewById(android.R.id.content);
    }

    /** The popup of that class shown last, once it has been created. */
    private static View popup(Activity screen, Class<? extends View> kind) {
        waitFor(() -> {
            ViewGroup content = content(screen);
            View last = content.getChildAt(content.getChildCount() - 1);
            // The popup must be the content view's last child and have children two levels down,
            // so its layout has been inflated before any lookup in it.
            return kind.isInstance(last) && ((ViewGroup) last).getChildCount() > 0
                    && ((ViewGroup) ((ViewGroup) last).getChildAt(0)).getChildCount() > 0;
        });
        ViewGroup content = content(screen);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void press(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row or button showing this text within root, scrolling its list down to it. */
    private static void tap(View root, String text) {
        waitFor(() -> {
            RecyclerView list = (RecyclerView) find(root, RecyclerView.class);
            // Scrolls the first list under root by 100 px each time the text is missing, until a
            // row shows it.
            if (find(root, TextView.class, text) == null && list != null) {
                list.scrollBy(0, 100);
            }
            return find(root, TextView.class, text) != null;
        });
        // Lets animations and tap guards settle before tapping.
        idle(Duration.ofMillis(300));
        View view = find(root, TextView.class, text);
        // The text usually sits in a clickable row, so the tap goes to the nearest clickable
        // ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, Class<? extends View> kind) {
        return find(view, kind, null);
    }

    /** The first view of that kind (with that text, for a TextView and a text) under view. */
    private static View find(View view, Class<? extends View> kind, String text) {
        // Searches depth first, children in order. When text is given, kind must be a TextView
        // type, because the match casts the view to TextView.
        if (kind.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), kind, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper, its clock moving on (frames, the text fields' pause), until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Every check is preceded by 100 ms of looper time, which moves the clock past the text
        // fields' pause and runs posted work. TestSupport.waitFor decides how long to keep
        // checking.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
