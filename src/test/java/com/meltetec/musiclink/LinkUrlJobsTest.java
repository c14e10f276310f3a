/*
 * Drives the link URL, social card and integration screens under Robolectric against an in-process
 * ApiServer that is started once for the whole class. Each test signs in a fresh account, creates
 * a music link directly in the server's store, opens LinkEditActivity for that link and taps one
 * card to launch the screen under test. It then types and taps on that screen and asserts both on
 * its views and on the record the server stored. Store objects that the tests read or write
 * directly are handled under a lock on the store's links object.
 */
package com.meltetec.musiclink;

import static com.meltetec.musiclink.TestSupport.click;
import static com.meltetec.musiclink.TestSupport.launchNext;
import static com.meltetec.musiclink.TestSupport.signedIn;
import static com.meltetec.musiclink.TestSupport.type;
import static com.meltetec.musiclink.TestSupport.visibleTexts;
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
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.mvp.ui.activity.IntegrationAffiliateActivity;
import com.meltetec.musiclink.mvp.ui.activity.LinkEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.LinkUrlActivity;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialCardsActivity;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.LinkRecord;

/**
 * A link's short URL, domain or subdomain, its social share card and its integrations,
 * each opened from the link's hub against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkUrlJobsTest {

    /**
     * Shared by every test and never reset between them, so accounts and links from one test stay
     * in the store; each test therefore signs in with its own email.
     */
    private static ApiServer server;
    /**
     * Controller of the hub opened by the latest openFromHub call; backToHub and every hub.get()
     * use it, so a test must call openFromHub before either.
     */
    private ActivityController<LinkEditActivity> hub;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void chooseTheShortUrl() {
        Account me = signedIn(server, "url1@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        LinkUrlActivity screen = openFromHub(link, R.id.shadow_link, LinkUrlActivity.class);
        // Seeing the pro domain's name shows that the screen has loaded its domains before any
        // typing starts.
        waitForText(screen, "sample-short.example");

        type(screen, R.id.et_shortcode, "my-song-1");
        // The preview joins the default domain and the typed code: "links.example" + "/" +
        // "my-song-1".
        assertEquals("https://links.example/my-song-1", text(screen, R.id.tv_final_url));
        click(screen, R.id.toolbar_right);
        waitFor(screen::isFinishing);
        // url() gives no scheme, and with an empty record it has no subdomain prefix.
        assertEquals("links.example/my-song-1", url(link));
        backToHub();
        waitForText(hub.get(), "https://links.example/my-song-1");
    }

    @Test
    public void aShortUrlTakenOrMalformedIsRefused() {
        Account other = signedIn(server, "url2a@example.com", Account.EMAIL, "secret1");
        LinkRecord theirs = musicLink(other);
        // Gives the other account's link this code directly in the store, so the server reports
        // the code as taken.
        synchronized (server.store().links) {
            theirs.link = "taken-code";
        }
        Account me = signedIn(server, "url2@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        String before = url(link);
        LinkUrlActivity screen = openFromHub(link, R.id.shadow_link, LinkUrlActivity.class);
        waitForText(screen, "sample-short.example");

        // A three-character code brings up the length hint and does not close the screen.
        type(screen, R.id.et_shortcode, "abc");
        click(screen, R.id.toolbar_right);
        waitForText(screen, screen.getString(R.string.shortcode_length_invalid_hint));

        type(screen, R.id.et_shortcode, "taken-code");
        click(screen, R.id.toolbar_right);
        waitForText(screen, "links.example/taken-code is already taken");
        // The refused code keeps the screen open and leaves the stored URL as it was before.
        assertFalse(screen.isFinishing());
        assertEquals(before, url(link));
    }

    @Test
    public void theProDomainNeedsAPlan() {
        Account me = signedIn(server, "url3@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        LinkUrlActivity screen = openFromHub(link, R.id.shadow_link, LinkUrlActivity.class);
        waitForText(screen, "sample-short.example");
        // Without a plan, tapping the pro domain starts PurchaseActivity and the domain label
        // stays on the default domain.
        clickText(screen, "sample-short.example");
        assertEquals(PurchaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("links.example/", text(screen, R.id.tv_domain));

        givePlan("url3@example.com");
        clickText(screen, "sample-short.example");
        type(screen, R.id.et_shortcode, "pro-song-1");
        click(screen, R.id.toolbar_right);
        waitFor(screen::isFinishing);
        assertEquals("sample-short.example/pro-song-1", url(link));

        // Back on the link's URL, the app says its domain is not the default one.
        backToHub();
        waitForText(hub.get(), "https://sample-short.example/pro-song-1");
        // Reopens the URL screen from the same hub controller that was just resumed.
        click(hub.get(), R.id.shadow_link);
        LinkUrlActivity again = launchNext(LinkUrlActivity.class);
        waitForText(again, "Done");
        clickText(again, "Done");
        // After the tap, "Done" is no longer among the visible texts.
        assertFalse(visibleTexts(again).contains("Done"));
    }

    @Test
    public void aProUserPutsTheLinkOnASubdomainAndBack() {
        Account me = signedIn(server, "url4@example.com", Account.EMAIL, "secret1");
        // Adds a subdomain for this user straight into the store, so the screen shows its
        // subdomain section and lists it in the picker.
        server.store().domains.add(me.uid(), "links.example", "myband1");
        givePlan("url4@example.com");
        LinkRecord link = musicLink(me);
        LinkUrlActivity screen = openFromHub(link, R.id.shadow_link, LinkUrlActivity.class);
        // Waits until both the subdomain section is shown and the picker has settled on the
        // default domain.
        waitFor(() -> screen.findViewById(R.id.shadow_has_subdomain).isShown()
                && "links.example".equals(text(screen, R.id.tv_select_domain)));

        click(screen, R.id.tv_select_domain);
        clickText(screen, "myband1.links.example");
        type(screen, R.id.et_shortcode3, "tour-dates");
        assertEquals("https://myband1.links.example/tour-dates", text(screen, R.id.tv_final_url2));
        click(screen, R.id.toolbar_right);
        waitFor(screen::isFinishing);
        assertEquals("myband1.links.example/tour-dates", url(link));

        // The picker starts on the default domain; saving it moves the link back there.
        backToHub();
        waitForText(hub.get(), "https://myband1.links.example/tour-dates");
        click(hub.get(), R.id.shadow_link);
        LinkUrlActivity again = launchNext(LinkUrlActivity.class);
        // The shortcode is kept while the preview switches to the default domain.
        waitFor(() -> "https://links.example/tour-dates".equals(text(again, R.id.tv_final_url2)));
        click(again, R.id.toolbar_right);
        waitFor(again::isFinishing);
        assertEquals("links.example/tour-dates", url(link));
    }

    @Test
    public void editTheSocialCardWithANewImage() throws Exception {
        Account me = signedIn(server, "card1@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        SocialCardsActivity screen = openFromHub(link, R.id.shadow_social_cards, SocialCardsActivity.class);
        // "Song" is the basic title that musicLink put into the link's body.
        assertEquals("Song", text(screen, R.id.et_title));

        type(screen, R.id.et_title, "New single");
        type(screen, R.id.et_description, "Out now everywhere");
        // The card preview follows the description as it is typed, before anything is saved.
        assertEquals("Out now everywhere", text(screen, R.id.tv_big_desc));
        // The picker ignores a tap within 0.6 s of the last (of the device's start here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(screen, R.id.iv_card_image);
        // Feeds the picked image back to the screen as if the gallery had returned it.
        pick(screen, "card image bytes".getBytes(StandardCharsets.UTF_8));
        click(screen, R.id.toolbar_right);
        waitFor(screen::isFinishing);

        // The stored cards part holds the title, the description and an upload id for the image.
        JsonObject cards = part(link, "cards");
        assertEquals("New single", cards.get("title").getAsString());
        assertEquals("Out now everywhere", cards.get("desc").getAsString());
        // The image id resolves through the store to exactly the bytes that were picked.
        assertArrayEquals("card image bytes".getBytes(StandardCharsets.UTF_8),
                server.store().upload(cards.get("image").getAsString()).bytes);

        // A new hub and screen load the saved card back from the server.
        SocialCardsActivity again = openFromHub(link, R.id.shadow_social_cards, SocialCardsActivity.class);
        assertEquals("New single", text(again, R.id.tv_big_title));
        assertEquals("Out now everywhere", text(again, R.id.tv_big_desc));
    }

    @Test
    public void aSocialCardNeedsATitleAndADescription() {
        Account me = signedIn(server, "card2@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        SocialCardsActivity screen = openFromHub(link, R.id.shadow_social_cards, SocialCardsActivity.class);

        // A title of one space is refused like an empty one; once a title is given, the empty
        // description is refused next.
        type(screen, R.id.et_title, " ");
        click(screen, R.id.toolbar_right);
        waitForText(screen, screen.getString(R.string.please_enter_title));
        type(screen, R.id.et_title, "Title");
        click(screen, R.id.toolbar_right);
        waitForText(screen, screen.getString(R.string.please_enter_desc));
        assertFalse(screen.isFinishing());
        // Neither refusal stored a cards part.
        assertNull(part(link, "cards"));
    }

    @Test
    public void setTheIntegrationsWithAPlan() {
        Account me = signedIn(server, "intgr1@example.com", Account.EMAIL, "secret1");
        givePlan("intgr1@example.com");
        LinkRecord link = musicLink(me);
        IntegrationAffiliateActivity screen = openFromHub(link, R.id.shadow_integration, IntegrationAffiliateActivity.class);

        // With a plan, the analytics field can be edited.
        type(screen, R.id.et_analytics_id, "G-ABC123");
        type(screen, R.id.et_apple_partner_token, "1l3vpd");
        // Adding an Amazon program opens an affiliate entry; saving it shows the id on the screen.
        click(screen, R.id.btn_add_amazon_program);
        type(screen, R.id.et_affiliate_id, "myshop-20");
        click(screen, R.id.btn_save);
        waitForText(screen, "myshop-20");
        click(screen, R.id.toolbar_right);
        waitFor(screen::isFinishing);

        JsonObject intgr = part(link, "intgr");
        assertEquals("G-ABC123", intgr.get("ga").getAsString());
        assertEquals("1l3vpd", intgr.get("af_apple").getAsString());
        // The added program is stored under the "US" key inside af_amazon.
        assertEquals("myshop-20", intgr.getAsJsonObject("af_amazon").get("US").getAsString());

        IntegrationAffiliateActivity again = openFromHub(link, R.id.shadow_integration, IntegrationAffiliateActivity.class);
        assertEquals("G-ABC123", text(again, R.id.et_analytics_id));
        waitForText(again, "myshop-20");
    }

    @Test
    public void withoutAPlanOnlyTheAppleTokenChanges() {
        Account me = signedIn(server, "intgr2@example.com", Account.EMAIL, "secret1");
        LinkRecord link = musicLink(me);
        // Seeds an existing integrations part with an analytics id and a "DE" Amazon entry, added
        // under the store lock.
        JsonObject old = new JsonObject();
        old.addProperty("ga", "G-OLD");
        JsonObject amazon = new JsonObject();
        amazon.addProperty("DE", "old-21");
        old.add("af_amazon", amazon);
        synchronized (server.store().links) {
            link.parts.add("intgr", old);
        }
        IntegrationAffiliateActivity screen = openFromHub(link, R.id.shadow_integration, IntegrationAffiliateActivity.class);

        // Without a plan, the analytics field is disabled and the upgrade prompt reads as the two
        // strings joined.
        assertFalse(screen.findViewById(R.id.et_analytics_id).isEnabled());
        assertTrue(visibleTexts(screen).contains(screen.getString(R.string.upgrade) + screen.getString(R.string.to_use_analytics)));
        click(screen, R.id.btn_add_amazon_program);
        // Without a plan, the Amazon button starts PurchaseActivity instead of adding a program.
        assertEquals(PurchaseActivity.class.getName(), nextStarted().getComponent().getClassName());

        type(screen, R.id.et_apple_partner_token, "apple-7");
        click(screen, R.id.toolbar_right);
        waitFor(screen::isFinishing);
        JsonObject intgr = part(link, "intgr");
        // Saving without a plan keeps the seeded analytics id and Amazon entry while the Apple
        // token is replaced.
        assertEquals("G-OLD", intgr.get("ga").getAsString());
        assertEquals("old-21", intgr.getAsJsonObject("af_amazon").get("DE").getAsString());
        assertEquals("apple-7", intgr.get("af_apple").getAsString());
    }

    /** A music link of the user, as its creation screen stores it. */
    private static LinkRecord musicLink(Account user) {
        JsonObject basic = new JsonObject();
        basic.addProperty("title", "Song");
        basic.addProperty("artist", "Ann");
        JsonObject body = new JsonObject();
        body.addProperty("part", LinkRecord.MUSIC);
        body.add("basic", basic);
        // The link is created directly in the store for the user, without going through the app's
        // creation screen.
        return server.store().links.create(user.uid(), LinkRecord.MUSIC, body);
    }

    /** Opens the link's hub, waits for its detail and taps one of its cards. */
    private <T extends Activity> T openFromHub(LinkRecord link, int card, Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkEditActivity.class)
                .putExtra("link_id", link.id);
        // setup() runs the hub through create, start and resume, so it begins loading the link
        // named by link_id.
        hub = Robolectric.buildActivity(LinkEditActivity.class, intent).setup();
        // The tap waits until tv_link shows a full URL, which shows the hub has its link detail.
        waitFor(() -> text(hub.get(), R.id.tv_link).startsWith("https://"));
        click(hub.get(), card);
        // Returns the activity started by the card tap.
        return launchNext(screen);
    }

    /** The hub shows again (and reloads) once the screen it opened has closed. */
    private void backToHub() {
        // Pausing and resuming the same controller runs onResume again.
        hub.pause().resume();
    }

    /**
     * The user is given the plan by the stand-in's store; the app learns it from the splash's
     * refresh of the account, as at launch.
     */
    private static void givePlan(String email) {
        // Marks the account as pro in the store; the app does not know until it refreshes the
        // account.
        server.store().setPro(email, 1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The refresh has landed once the app's MMKV holds KEY_PRO equal to 1.
        waitFor(() -> MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drops the activities started so far, such as any the splash started, so that nextStarted
        // only sees ones started by the screen under test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The gallery opened by the screen returns this file as the picked image. */
    private static void pick(Activity screen, byte[] image) throws Exception {
        // Consumes the gallery start and checks that the screen opened the picture selector.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        File file = new File(screen.getCacheDir(), "picked.png");
        // Writes the bytes to a real file in the cache, because the result carries a file path.
        Files.write(file.toPath(), image);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the selector's result listener with one item, as the gallery would, then idles the
        // main looper so the screen handles it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes and returns the oldest started intent still queued.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String url(LinkRecord link) {
        synchronized (server.store().links) {
            // Joins record, domain and link: "myband1", "links.example" and "tour-dates" give
            // "myband1.links.example/tour-dates"; an empty record drops the leading part and its
            // dot.
            return (link.record.isEmpty() ? "" : link.record + ".") + link.domain + "/" + link.link;
        }
    }

    private static JsonObject part(LinkRecord link, String name) {
        synchronized (server.store().links) {
            // Returns a deep copy so assertions read a snapshot outside the lock, or null when the
            // link has no such part.
            return link.parts.has(name) ? link.parts.getAsJsonObject(name).deepCopy() : null;
        }
    }

    private static String text(Activity activity, int id) {
        // EditText extends TextView, so this reads typed fields as well as labels.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the shown view with this text (or the clickable view holding it). */
    private static void clickText(Activity activity, String text) {
        // Searches only shown views, then climbs to the nearest clickable ancestor, because the
        // label itself is often not the view that takes the click.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles the main looper so that whatever the click posts has run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // A view that is not shown, or sits under a hidden parent, cuts off its whole subtree.
        if (!view.isShown()) {
            return null;
        }
        // Input fields are skipped so a field holding the same text is never the match;
        // contentEquals compares the CharSequence as it stands.
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order, so the first shown match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
