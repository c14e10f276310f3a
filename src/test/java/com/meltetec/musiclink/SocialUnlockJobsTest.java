/*
 * Exercises the follow-to-unlock screens end to end under Robolectric against a local ApiServer
 * started once for the class, then reads the server's store to check what the app sent. Each test
 * either signs a user in by writing MMKV directly or also seeds a social-unlock LinkRecord in the
 * store. It then opens a screen, types and clicks through TestSupport, and runs the main looper
 * until server answers arrive. Screens started by a click are taken from the application's
 * started-activity queue. XPopup popups are found as the last child of the content view, and
 * RecyclerView rows are awaited until laid out.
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
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.mvp.ui.activity.LandingPageActivity;
import com.meltetec.musiclink.mvp.ui.activity.MainActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialUnlockActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialUnlockEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;
import com.meltetec.musiclink.mvp.ui.activity.UnlockButtonEditActivity;
import com.meltetec.musiclink.mvp.ui.widget.SelectActionBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.SelectLinkTypeBottomPpw;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.LinkRecord;
import standin.server.SocialUnlockEndpoints;

/** The follow-to-unlock jobs (and the hub of part 4), each from its screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialUnlockJobsTest {

    /**
     * Shared by every test in the class, and its store keeps what earlier tests created, so each
     * test signs in with its own email and reads only links under that account's uid.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // Runs before any test's application exists, which startServer needs because the app reads
        // the server addresses from system properties set there.
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A phone is touched to be used: no field takes the focus when a screen opens. */
    @Before
    public void touchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    // ---- create or edit ------------------------------------------------------------------------

    @Test
    public void followToUnlockLinkFromTheCreateMenu() {
        // The user must be Pro on the server and have it picked up by the app before the create
        // menu is used; startAsProUser returns only once MMKV holds that level.
        MainActivity main = startAsProUser("fia@example.com");
        Account me = server.store().account("fia@example.com");
        // Place 2 of the create menu starts SocialUnlockActivity; createChoice has already taken
        // the intent off the queue, so the screen is built from it here rather than with
        // launchNext.
        Intent started = createChoice(main, 2);
        SocialUnlockActivity screen = Robolectric.buildActivity(SocialUnlockActivity.class, started).setup().get();

        click(screen, R.id.tv_action);
        SelectActionBottomPpw actions = popup(screen, SelectActionBottomPpw.class);
        // Row 2 of the action list is picked and saved; the "Twitter:Follow" label awaited next
        // confirms which action that row is.
        row(actions.findViewById(R.id.rv_actions), 2).performClick();
        actions.findViewById(R.id.tv_save).performClick();
        waitForText(screen, "Twitter:Follow");
        // The URL carries a query string, and the stored source checked below has none, so the app
        // sends the profile URL without it.
        type(screen, R.id.et_uri, "https://twitter.com/lunabay?s=20");
        // The search key makes the screen look the profile up on the server; the profile name
        // appearing shows the answer arrived, and saving before it would be refused.
        search(screen);
        waitForText(screen, "lunabay");
        // This spinner entry is stored as unlock type 2, as asserted below, and makes the redirect
        // URL field the one whose value is sent.
        pickUnlockType(screen, "Redirect to URL");
        type(screen, R.id.et_successful_msg, "Thanks for following");
        type(screen, R.id.et_redirect_url, "https://lunabay.example/secret-track");
        click(screen, R.id.toolbar_right);

        // Saving opens the landing page of the new link, so the record is on the server by the
        // time this screen is taken from the queue.
        LandingPageActivity landing = launchNext(LandingPageActivity.class);
        // get(0) is the new link, because this account was created in this test and owns no other
        // link.
        LinkRecord link = server.store().links.list(me.uid()).get(0);
        assertEquals(LinkRecord.SOCIAL_UNLOCK, link.part);
        // Type 3 is the action chosen from the popup, not the unlock type, which is stored
        // separately under "unlock".
        assertEquals(3, link.type);
        assertEquals("lunabay", link.title);
        assertEquals("https://twitter.com/lunabay", link.source);
        assertEquals("twitter", link.platform);
        JsonObject unlock = link.body.getAsJsonObject("unlock");
        assertEquals(2, LinkRecord.num(unlock, "type"));
        assertEquals("Thanks for following", LinkRecord.str(unlock, "text"));
        assertEquals("https://lunabay.example/secret-track", LinkRecord.str(unlock, "url"));
        waitForText(landing, "Twitter Follow");
    }

    @Test
    public void editTheUnlockFromItsHub() {
        Account me = signedIn(server, "fen@example.com", Account.EMAIL, "secret1");
        LinkRecord link = unlockLink(me, 1, "https://open.spotify.com/artist/4Z8W4fKeB5YxbusRsdQVPb", "Thanks!");
        SocialUnlockEditActivity hub = open(SocialUnlockEditActivity.class, new Intent().putExtra("link_id", link.id));
        waitForText(hub, "https://open.spotify.com/artist/4Z8W4fKeB5YxbusRsdQVPb");

        click(hub, R.id.btn_setup_unlock);
        SocialUnlockActivity setup = launchNext(SocialUnlockActivity.class);
        waitForText(setup, "Thanks!");
        assertTrue(visibleTexts(setup).contains("Spotify:Follow"));
        assertEquals("https://open.spotify.com/artist/4Z8W4fKeB5YxbusRsdQVPb", text(setup, R.id.et_uri));
        type(setup, R.id.et_successful_msg, "Enjoy the new single");
        click(setup, R.id.toolbar_right);
        // Saving is answered on another thread and the screen finishes only after the answer, so
        // the record is read only once it is finishing.
        waitFor(setup::isFinishing);

        // Only the message was retyped, so btntext keeps the "Play now" that unlockLink stored,
        // and the source, platform and type stay as seeded.
        JsonObject unlock = link.body.getAsJsonObject("unlock");
        assertEquals("Enjoy the new single", LinkRecord.str(unlock, "text"));
        assertEquals("Play now", LinkRecord.str(unlock, "btntext"));
        assertEquals("https://open.spotify.com/artist/4Z8W4fKeB5YxbusRsdQVPb", link.source);
        assertEquals("spotify", link.platform);
        assertEquals(1, link.type);
    }

    @Test
    public void onlyAProfileLinkThatIsReadCanBeUsed() {
        Account me = signedIn(server, "fay@example.com", Account.EMAIL, "secret1");
        SocialUnlockActivity screen = open(SocialUnlockActivity.class, new Intent());
        String refused = screen.getString(R.string.link_incorrectly_filled);

        click(screen, R.id.toolbar_right);
        waitForText(screen, refused);

        // Clearing the toasts keeps waitForText from matching the refusal shown earlier, which has
        // the same text.
        ShadowToast.reset();
        type(screen, R.id.et_uri, "https://soundcloud.com/lunabay");
        search(screen);
        waitForText(screen, refused);

        type(screen, R.id.et_uri, "https://twitter.com/");
        search(screen);
        waitForText(screen, "No profile found at this link");
        // The lookup failure left the URL unread, so the later save must be refused again even
        // though the field is no longer empty.
        ShadowToast.reset();
        click(screen, R.id.toolbar_right);
        waitForText(screen, refused);
        // None of the refused saves reached the server.
        assertTrue(server.store().links.list(me.uid()).isEmpty());
    }

    // ---- unlock button text --------------------------------------------------------------------

    @Test
    public void unlockButtonTextFromTheLandingPage() {
        // The landing page shows the seeded button text, its tap opens the editor prefilled with
        // it, and the edited text is saved on the server.
        Account me = signedIn(server, "fio@example.com", Account.EMAIL, "secret1");
        LinkRecord link = unlockLink(me, 2, "https://www.deezer.com/us/artist/27", "Thanks!");
        ActivityController<LandingPageActivity> landing = landingPage(link);
        waitForText(landing.get(), "Play now");

        click(landing.get(), R.id.tv_unlock_button);
        UnlockButtonEditActivity edit = launchNext(UnlockButtonEditActivity.class);
        assertEquals("Play now", text(edit, R.id.et_button_text));
        type(edit, R.id.et_button_text, "Follow to listen");
        click(edit, R.id.toolbar_right);
        waitFor(edit::isFinishing);

        assertEquals("Follow to listen", LinkRecord.str(link.body.getAsJsonObject("unlock"), "btntext"));
        // Pausing and resuming the landing page must show the new text; it shows only if the page
        // reloads the link when it comes back.
        landing.pause().resume();
        waitForText(landing.get(), "Follow to listen");
    }

    @Test
    public void anEmptyButtonTextIsNotSent() {
        // Clearing the button text and saving shows an error, keeps the editor open and leaves the
        // server's btntext unchanged.
        Account me = signedIn(server, "fly@example.com", Account.EMAIL, "secret1");
        LinkRecord link = unlockLink(me, 3, "https://twitter.com/lunabay", "Thanks!");
        UnlockButtonEditActivity edit = open(UnlockButtonEditActivity.class,
                new Intent().putExtra("link_id", link.id).putExtra("text", "Play now"));

        type(edit, R.id.et_button_text, "");
        click(edit, R.id.toolbar_right);

        waitForText(edit, "Button text cannot be empty.");
        assertFalse(edit.isFinishing());
        assertEquals("Play now", LinkRecord.str(link.body.getAsJsonObject("unlock"), "btntext"));
    }

    // ---- the hub -------------------------------------------------------------------------------

    @Test
    public void manageAnUnlockFromItsHub() {
        // The hub shows the profile URL, the action label and the short link built from the
        // record's link field.
        Account me = signedIn(server, "fur@example.com", Account.EMAIL, "secret1");
        LinkRecord link = unlockLink(me, 3, "https://twitter.com/lunabay", "Thanks!");
        SocialUnlockEditActivity hub = open(SocialUnlockEditActivity.class, new Intent().putExtra("link_id", link.id));

        waitForText(hub, "https://twitter.com/lunabay");
        assertTrue(visibleTexts(hub).contains("Twitter:Follow"));
        assertTrue(visibleTexts(hub).contains("https://links.example/" + link.link));
        // The landing preview starts LandingPageActivity, and launchNext asserts that class; the
        // hub stays open, so delete can still be tapped.
        click(hub, R.id.shadow_landing_page);
        launchNext(LandingPageActivity.class);

        click(hub, R.id.tv_delete);
        // The delete tap only opens a confirm dialog; the link is removed once its delete button
        // is clicked, and the hub then finishes.
        clickDialogButton(hub.getString(R.string.delete));
        waitFor(hub::isFinishing);
        assertNull(server.store().links.get(link.id));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A signed-in user given Pro on the server opens the app, which learns it from the start's account refresh. */
    private static MainActivity startAsProUser(String email) {
        // signedIn writes the account's Pro level into MMKV when it is created, so Pro is set on
        // the server afterwards and MMKV reaches 1 only through the refresh that the splash screen
        // makes.
        signedIn(server, email, Account.EMAIL, "secret1");
        server.store().setPro(email, 1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO) == 1);
        // Moves the app clock 300 ms past the refresh so that work the splash screen posted with a
        // delay runs before the next screen is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return launchNext(MainActivity.class);
    }

    /**
     * A social unlock of the user: action type, checked profile URL and message, stored as
     * createLink stores what SocialUnlockActivity sends; its button text is "Play now".
     */
    private static LinkRecord unlockLink(Account user, int type, String profile, String message) {
        // The basic part holds the action type, the title and the profile URL; the unlock part
        // holds type 1, the message, an empty redirect URL and the button text.
        JsonObject basic = new JsonObject();
        basic.addProperty("type", type);
        basic.addProperty("title", "Luna Bay");
        basic.addProperty("url", profile);
        JsonObject unlock = new JsonObject();
        unlock.addProperty("type", 1);
        unlock.addProperty("text", message);
        unlock.addProperty("url", "");
        unlock.addProperty("btntext", "Play now");
        JsonObject body = new JsonObject();
        body.addProperty("part", LinkRecord.SOCIAL_UNLOCK);
        body.add("basic", basic);
        body.add("unlock", unlock);
        // The body is passed through the server's own preparation for this part before it is
        // stored, so the record carries whatever fields prepare adds, such as the source and
        // platform checked in the tests.
        SocialUnlockEndpoints.prepare(server.store(), body, LinkRecord.SOCIAL_UNLOCK, null);
        return server.store().links.create(user.uid(), LinkRecord.SOCIAL_UNLOCK, body);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible, so its
        // views can be clicked at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The landing page of a link, as its hub opens it. */
    private static ActivityController<LandingPageActivity> landingPage(LinkRecord link) {
        // Returns the controller rather than the activity, so a test can pause and resume the
        // page.
        return Robolectric.buildActivity(LandingPageActivity.class, new Intent()
                .putExtra("link_id", link.id).putExtra("part", link.part)).setup();
    }

    /** Links tab, "+", then the create choice at this place of the menu; the screen it starts. */
    private static Intent createChoice(MainActivity main, int position) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_links);
        // Lets the tab switch run, so the links fragment is in place before its create button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops any start queued earlier, so the wait below sees only the screen started by the
        // chosen menu entry.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.getSupportFragmentManager().findFragmentByTag("LinksFragment").requireView()
                .findViewById(R.id.iv_create_link).performClick();
        SelectLinkTypeBottomPpw types = popup(main, SelectLinkTypeBottomPpw.class);
        row(types.findViewById(R.id.rv_types), position).performClick();
        // The menu row starts its screen after the popup's own handling, which may run on later
        // looper turns, so the start is awaited before it is taken off the queue.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The search key of the profile URL field. */
    private static void search(SocialUnlockActivity screen) {
        ((EditText) screen.findViewById(R.id.et_uri)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets the editor-action listener run and start its profile lookup; the answer arrives
        // later and is awaited by the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the unlock type spinner and picks the entry with this text. */
    private static void pickUnlockType(SocialUnlockActivity screen, String entry) {
        click(screen, R.id.spinner_type);
        // The open spinner's dropdown is the latest popup window, and its content is a ListView
        // holding the entries.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Entries are compared by their String.valueOf text, and if none matches, nothing
                // is picked and no error is raised.
                list.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /** The popup the screen shows last (XPopup adds it over the content). */
    private static <T extends View> T popup(Activity screen, Class<T> type) {
        // XPopup adds its popup as a child of the content view, so the newest one is the last
        // child; the wait covers the popup being attached on a later looper turn.
        ViewGroup content = screen.findViewById(android.R.id.content);
        waitFor(() -> type.isInstance(content.getChildAt(content.getChildCount() - 1)));
        return type.cast(content.getChildAt(content.getChildCount() - 1));
    }

    /** The row at the adapter position, once the list has laid it out. */
    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        waitFor(() -> {
            // Each attempt moves the clock 20 ms so layout and the popup's entry animation can go
            // on until the row has a view holder.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
