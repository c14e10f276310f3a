/*
 * Robolectric tests that drive the home Links tab of MainActivity, and the screens it opens,
 * against an ApiServer started once for the whole class. Each test signs in its own account
 * through TestSupport, writes link records straight into the server's store, builds the activity,
 * and then pumps the main looper with settle and waitFor until the adapter data or the visible
 * texts match. Helpers read titles from the LinkQuickAdapter data, scroll to find a row's view,
 * and tap popup entries by searching the view tree for their text. The tests share the static
 * server and the default MMKV store, which holds the token and the review flags. Started-activity
 * intents are taken from the application shadow's queue one at a time, in the order they were
 * started.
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.mvp.model.entity.LinkBean;
import com.meltetec.musiclink.mvp.ui.activity.ArtistPageActivity;
import com.meltetec.musiclink.mvp.ui.activity.CreateLinkActivity;
import com.meltetec.musiclink.mvp.ui.activity.EventActivity;
import com.meltetec.musiclink.mvp.ui.activity.EventProfileActivity;
import com.meltetec.musiclink.mvp.ui.activity.Html5Activity;
import com.meltetec.musiclink.mvp.ui.activity.LinkEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.LinkSearchActivity;
import com.meltetec.musiclink.mvp.ui.activity.MainActivity;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SmartEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialUnlockEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.TicketActivity;
import com.meltetec.musiclink.mvp.ui.activity.TicketsEditActivity;
import com.meltetec.musiclink.mvp.ui.adapter.LinkQuickAdapter;
import com.meltetec.musiclink.mvp.ui.fragment.SettingsFragment;
import com.meltetec.musiclink.mvp.ui.fragment.ThemeFragment;
import com.meltetec.musiclink.mvp.ui.widget.SelectLinkTypeBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.SortBottomPpw;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.LinkRecord;

/** The Links tab (home) jobs, each from its screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class LinksJobsTest {

    /**
     * Shared by every test and never reset between them, so each test signs in under its own
     * account to keep its seeded links apart from the others'.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once, after the last test of the class.
        server.stop();
    }

    /** A link stored on the server as its creation screen would have sent it. */
    private static LinkRecord seed(Account owner, int part, String title, String artist) {
        // Builds the request body with the numeric part and a basic object holding the title and
        // artist, the shape the store's create call takes.
        JsonObject basic = new JsonObject();
        basic.addProperty("title", title);
        basic.addProperty("artist", artist);
        JsonObject body = new JsonObject();
        body.addProperty("part", part);
        body.add("basic", basic);
        // Writes directly into the server's store without going through the app, so the app sees
        // the record only on its next load or refresh.
        return server.store().links.create(owner.uid(), part, body);
    }

    private static void settle() {
        // Advances the paused main looper's clock by one second and runs every task that becomes
        // due, so delayed UI work and callbacks posted from responses get their chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static LinkQuickAdapter adapter(Activity screen, int listId) {
        // The cast holds only for lists whose adapter is a LinkQuickAdapter; any other adapter
        // throws ClassCastException.
        return (LinkQuickAdapter) ((RecyclerView) screen.findViewById(listId)).getAdapter();
    }

    private static List<String> titles(Activity screen, int listId) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than its child views, so rows that are scrolled out of
        // view and not laid out are still counted.
        for (LinkBean b : adapter(screen, listId).getData()) {
            titles.add(b.title);
        }
        return titles;
    }

    /** The row of the list showing the title, scrolled into view. */
    private static View row(Activity screen, int listId, String title) {
        RecyclerView list = screen.findViewById(listId);
        // The position comes from the adapter data, because the RecyclerView only has child views
        // for the positions it has laid out.
        int index = titles(screen, listId).indexOf(title);
        assertTrue(title + " not listed", index >= 0);
        // Scrolls first so the row gets a view; with twenty or more rows, some are not laid out
        // until they are scrolled to.
        list.scrollToPosition(index);
        settle();
        // Matches on the row's tv_title text; if two rows share a title, the first laid-out child
        // that matches wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        // Reached when the title is in the data but no laid-out child shows it, for example if the
        // layout has not caught up after the scroll.
        throw new AssertionError("row not shown: " + title);
    }

    /** Taps the view showing the text inside root (a popup's rows). */
    private static void tap(View root, String text) {
        // Waits because popup contents can be added by a posted task after the popup opens.
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        // The matched TextView is often a plain label inside a clickable row, so this climbs to
        // the nearest clickable ancestor and the row's own listener handles the click.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled or spanned text
        // still matches plain text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the first match found in the tree is the one
            // returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The popup shown last over the screen. */
    private static View popup(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Settles before reading the children so that a popup posted by the previous click is
        // attached by then.
        settle();
        // Popups are added as the last child of the content frame; if none is open, this returns
        // the screen's own layout instead.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static MainActivity openMain() {
        // setup() runs create, start, post-create, resume and makes the window visible, so the
        // first load starts here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    private static Intent nextStarted() {
        // peek leaves the intent in the queue while waiting; the get below removes it, so each
        // call returns the next started activity in order.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // ---- browse, page and refresh -----------------------------------------------------------

    @Test
    public void browseMyLinksWithPagingAndPullToRefresh() {
        // A link belonging to a different account, which must never appear in this account's list.
        seed(server.store().createAccount("other@example.com", null, Account.EMAIL), 1, "Not Mine", "Bob");
        Account ann = signedIn(server, "browse@example.com", Account.EMAIL, "secret1");
        // Twenty-two links, so the first page holds twenty and loading more fetches the remaining
        // two.
        for (int i = 1; i <= 22; i++) {
            seed(ann, 1, "Song " + i, "Ann");
        }
        // Index 21 of the store's list is the record shown in the "Song 22" row, as the link and
        // visit assertions below require.
        LinkRecord top = server.store().links.list(ann.uid()).get(21);
        server.store().links.visit(top.id, null);
        // Two visits, so the row's counter must read "2 visits".
        server.store().links.visit(top.id, null);

        MainActivity main = openMain();
        // The first page has twenty rows, newest first, so "Song 22" is at the top and "Song 1" is
        // not loaded yet.
        waitFor(() -> titles(main, R.id.rv_links).size() == 20);
        assertEquals("Song 22", titles(main, R.id.rv_links).get(0));
        View first = row(main, R.id.rv_links, "Song 22");
        assertEquals("links.example/" + top.link, ((TextView) first.findViewById(R.id.tv_link)).getText().toString());
        assertEquals("2 visits", ((TextView) first.findViewById(R.id.tv_visit_count)).getText().toString());

        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        // After load-more the list holds all twenty-two, with the oldest, "Song 1", last at index
        // 21.
        waitFor(() -> titles(main, R.id.rv_links).size() == 22);
        assertEquals("Song 1", titles(main, R.id.rv_links).get(21));
        assertFalse(titles(main, R.id.rv_links).contains("Not Mine"));

        seed(ann, 1, "Fresh Single", "Ann");
        settle();
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        waitFor(() -> "Fresh Single".equals(titles(main, R.id.rv_links).get(0)));
        assertEquals(20, titles(main, R.id.rv_links).size());
    }

    @Test
    public void theEmptyListShowsItsEmptyStateWhichOffersToCreate() {
        signedIn(server, "empty@example.com", Account.EMAIL, "secret1");
        MainActivity main = openMain();
        // With no links, the empty-state description is shown in place of rows.
        waitForText(main, main.getString(R.string.links_empty_desc));
        // The create button sits inside the list's empty view, and tapping it opens the link-type
        // picker popup.
        tap(main.findViewById(R.id.rv_links), main.getString(R.string.create_your_first_link));
        assertTrue(popup(main) instanceof SelectLinkTypeBottomPpw);
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetries() {
        Account ann = signedIn(server, "stale@example.com", Account.EMAIL, "secret1");
        seed(ann, 1, "Kept Song", "Ann");
        // The server rejects this token, so the first load fails with a sign-in message and the
        // error view.
        MMKV.defaultMMKV().encode(Constants.KEY_TOKEN, "expired-token"); // a sign-in the server no longer knows
        MainActivity main = openMain();
        waitForText(main, "Please log in again");
        waitForText(main, "Load failed, tap to retry");

        // Restores the account's real token so that the retry can succeed.
        MMKV.defaultMMKV().encode(Constants.KEY_TOKEN, ann.token());
        // Tapping the error view's text triggers a reload, which now returns the seeded link and
        // hides the error.
        tap(main.findViewById(R.id.multiple_status_view), "Load failed, tap to retry");
        waitFor(() -> titles(main, R.id.rv_links).contains("Kept Song"));
        assertFalse(visibleTexts(main).contains("Load failed, tap to retry"));
    }

    // ---- sort and filter --------------------------------------------------------------------

    @Test
    public void sortByViewsAndFilterByType() {
        Account ann = signedIn(server, "sort@example.com", Account.EMAIL, "secret1");
        // Visits are set to two for the pre-save, one for the quiet song and none for the tickets
        // link, so sorting by visits gives a known order.
        LinkRecord quiet = seed(ann, 1, "Quiet Song", "Ann");
        LinkRecord popular = seed(ann, 3, "Popular Pre-save", "Ann");
        seed(ann, 5, "Tour Tickets", "Ann");
        server.store().links.visit(popular.id, null);
        server.store().links.visit(popular.id, null);
        server.store().links.visit(quiet.id, null);
        MainActivity main = openMain();
        waitFor(() -> titles(main, R.id.rv_links).size() == 3);
        // The default order is newest first, and the tickets link was seeded last.
        assertEquals("Tour Tickets", titles(main, R.id.rv_links).get(0));

        click(main, R.id.iv_sort);
        assertTrue(popup(main) instanceof SortBottomPpw);
        tap(popup(main), main.getString(R.string.visits));
        waitFor(() -> titles(main, R.id.rv_links).get(0).equals("Popular Pre-save"));
        // Sorting by visits orders the rows 2, 1, 0.
        assertEquals(List.of("Popular Pre-save", "Quiet Song", "Tour Tickets"), titles(main, R.id.rv_links));

        click(main, R.id.iv_sort);
        // Filtering by pre-save keeps only the part 3 link.
        tap(popup(main), main.getString(R.string.pre_save));
        waitFor(() -> titles(main, R.id.rv_links).equals(List.of("Popular Pre-save")));

        click(main, R.id.iv_sort);
        tap(popup(main), main.getString(R.string.event));
        // None of the seeded parts (1, 3 and 5) passes the event filter, so the list empties and
        // shows the no-results text.
        waitFor(() -> titles(main, R.id.rv_links).isEmpty());
        waitForText(main, main.getString(R.string.no_results_found));
    }

    // ---- search -----------------------------------------------------------------------------

    @Test
    public void searchMyLinks() {
        Account ann = signedIn(server, "search@example.com", Account.EMAIL, "secret1");
        seed(ann, 1, "Night Drive", "Ann");
        seed(ann, 5, "Summer Tour", "Night Owls");
        seed(ann, 1, "Morning Song", "Ann");
        MainActivity main = openMain();
        // Focusing the home search field opens LinkSearchActivity instead of searching in place.
        main.findViewById(R.id.et_search).requestFocus();
        LinkSearchActivity search = launchNext(LinkSearchActivity.class);

        type(search, R.id.et_search, "night");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> titles(search, R.id.recyclerView).size() == 2);
        // "night" matches one link by its title and another only by its artist, so search covers
        // both fields and ignores case.
        assertTrue(titles(search, R.id.recyclerView).containsAll(List.of("Night Drive", "Summer Tour")));

        type(search, R.id.et_search, "jazz");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no match shows the no-results text and leaves the list empty.
        waitForText(search, search.getString(R.string.no_results_found));
        assertTrue(titles(search, R.id.recyclerView).isEmpty());
    }

    // ---- share, copy and preview from a row -------------------------------------------------

    @Test
    public void shareCopyAndPreviewALinkFromItsRow() {
        Account ann = signedIn(server, "share@example.com", Account.EMAIL, "secret1");
        seed(ann, 1, "Other Song", "Ann");
        LinkRecord link = seed(ann, 1, "Shared Song", "Ann");
        // The expected public URL is built from the record's short link.
        String url = "https://links.example/" + link.link;
        MainActivity main = openMain();
        waitFor(() -> titles(main, R.id.rv_links).size() == 2);

        // Share starts a chooser that wraps an ACTION_SEND intent carrying the URL as its text.
        row(main, R.id.rv_links, "Shared Song").findViewById(R.id.iv_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));

        // Copy puts the URL on the clipboard as the first clip item and shows the copy-success
        // message.
        row(main, R.id.rv_links, "Shared Song").findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitForText(main, main.getString(R.string.copy_success));

        // Preview opens Html5Activity, whose WebView loads the same URL and whose screen also
        // shows the link title.
        row(main, R.id.rv_links, "Shared Song").findViewById(R.id.iv_preview).performClick();
        Html5Activity page = launchNext(Html5Activity.class);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(visibleTexts(page).contains("Shared Song"));
    }

    // ---- a row opens its link type's hub ----------------------------------------------------

    @Test
    public void aRowOpensTheHubOfItsLinkType() {
        Account ann = signedIn(server, "hubs@example.com", Account.EMAIL, "secret1");
        // Pairs each link part with the hub activity its row must open.
        Object[][] hubs = {
                {1, LinkEditActivity.class}, {2, SmartEditActivity.class}, {3, PreSaveEditActivity.class},
                {4, SocialUnlockEditActivity.class}, {5, TicketsEditActivity.class},
                {6, EventProfileActivity.class}, {8, ArtistPageActivity.class}};
        List<LinkRecord> links = new ArrayList<>();
        for (Object[] hub : hubs) {
            links.add(seed(ann, (Integer) hub[0], "Part " + hub[0], "Ann"));
        }
        MainActivity main = openMain();
        waitFor(() -> titles(main, R.id.rv_links).size() == hubs.length);
        for (int i = 0; i < hubs.length; i++) {
            // Each click queues one start, and nextStarted takes it, so the intents are checked in
            // the same order as the rows.
            row(main, R.id.rv_links, "Part " + hubs[i][0]).performClick();
            Intent opened = nextStarted();
            assertEquals(((Class<?>) hubs[i][1]).getName(), opened.getComponent().getClassName());
            // The hub receives the server's record id in the "link_id" extra.
            assertEquals(links.get(i).id, opened.getStringExtra("link_id"));
        }
    }

    // ---- the plus button's create screens ---------------------------------------------------

    @Test
    public void thePlusButtonOpensTheCreateScreens() {
        Account ann = signedIn(server, "create@example.com", Account.EMAIL, "secret1");
        seed(ann, 1, "First Song", "Ann");
        seed(ann, 5, "First Tour", "Ann");
        MainActivity main = openMain();
        // The popup entries are found by their string resources and paired by index with the
        // screens below.
        String[] free = {main.getString(R.string.music), main.getString(R.string.tickets), main.getString(R.string.event)};
        Class<?>[] screens = {CreateLinkActivity.class, TicketActivity.class, EventActivity.class};
        for (int i = 0; i < free.length; i++) {
            // The popup is opened again from the plus button on every pass before one entry is
            // tapped.
            click(main, R.id.iv_create_link);
            tap(popup(main), free[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    // ---- delete -----------------------------------------------------------------------------

    @Test
    public void aDeletedLinkDisappearsFromSearchAndTheList() {
        Account ann = signedIn(server, "delete@example.com", Account.EMAIL, "secret1");
        seed(ann, 1, "Keep This", "Ann");
        LinkRecord doomed = seed(ann, 1, "Delete This", "Ann");
        // The controller is kept so the main screen's lifecycle can be cycled after the delete.
        ActivityController<MainActivity> mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainCtl.get();
        settle();
        waitFor(() -> titles(main, R.id.rv_links).size() == 2);
        main.findViewById(R.id.et_search).requestFocus();
        LinkSearchActivity search = launchNext(LinkSearchActivity.class);
        type(search, R.id.et_search, "this");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> titles(search, R.id.recyclerView).size() == 2);

        row(search, R.id.recyclerView, "Delete This").performClick();
        LinkEditActivity hub = launchNext(LinkEditActivity.class);
        // Delete first asks for confirmation; the dialog's delete button sends the request.
        click(hub, R.id.tv_delete);
        clickDialogButton(hub.getString(R.string.delete));
        waitFor(() -> server.store().links.get(doomed.id) == null);
        // After the server deletes the record, the hub screen finishes.
        waitFor(hub::isFinishing);
        // The search list drops the deleted row without a new search.
        assertEquals(List.of("Keep This"), titles(search, R.id.recyclerView));

        // A stop and restart resumes the main screen, which reloads its list without the deleted
        // link.
        mainCtl.pause().stop().restart().start().resume();
        waitFor(() -> titles(main, R.id.rv_links).equals(List.of("Keep This")));
    }

    // ---- tabs, and Links reloads when shown again -------------------------------------------

    @Test
    public void theThemeAndSettingsTabsOpenAndLinksReloadsWhenShownAgain() {
        Account ann = signedIn(server, "tabs@example.com", Account.EMAIL, "secret1");
        seed(ann, 1, "Old Song", "Ann");
        MainActivity main = openMain();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        FragmentManager fm = main.getSupportFragmentManager();
        // Switching tabs shows the chosen fragment, found by its tag, and hides the others without
        // removing them.
        tabs.setSelectedItemId(R.id.navigation_theme);
        settle();
        assertTrue(fm.findFragmentByTag("ThemeFragment") instanceof ThemeFragment);
        assertTrue(fm.findFragmentByTag("ThemeFragment").isVisible());
        assertFalse(fm.findFragmentByTag("LinksFragment").isVisible());
        tabs.setSelectedItemId(R.id.navigation_settings);
        settle();
        assertTrue(fm.findFragmentByTag("SettingsFragment") instanceof SettingsFragment);
        assertTrue(fm.findFragmentByTag("SettingsFragment").isVisible());

        // Seeded while the Links tab is hidden, so it can appear only if the tab reloads.
        seed(ann, 1, "New Song", "Ann");
        // Showing Links again reloads it, and the new link comes first.
        tabs.setSelectedItemId(R.id.navigation_links);
        waitFor(() -> titles(main, R.id.rv_links).equals(List.of("New Song", "Old Song")));
        assertFalse(fm.findFragmentByTag("SettingsFragment").isVisible());
    }

    /** Shows the Links tab again as often as a user returning to it would. */
    private static void returnToLinks(ActivityController<MainActivity> main, int times) {
        for (int i = 0; i < times; i++) {
            // One full pause-to-resume cycle counts as one return to the tab.
            main.pause().stop().restart().start().resume();
            settle();
        }
    }

    /**
     * The first showing resumes the tab before its window is attached, so it is not a visible
     * resume; the fifth return to the tab is the fifth visible one.
     */
    @Test
    public void theFifthVisitOfLinksAsksForAReviewAndRecordsIt() {
        Account ann = signedIn(server, "review@example.com", Account.EMAIL, "secret1");
        seed(ann, 1, "Any Song", "Ann");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Four returns are not enough, so neither the server nor MMKV holds a review yet.
        returnToLinks(main, 4);
        assertNull(server.store().review(ann.uid()));
        assertFalse(MMKV.defaultMMKV().decodeBool(Constants.KEY_IS_REVIEWED));

        // The fifth return sends a review carrying the app's version and sets the local reviewed
        // flag.
        returnToLinks(main, 1);
        waitFor(() -> server.store().review(ann.uid()) != null);
        assertEquals(AppUtils.getAppVersionName(), server.store().review(ann.uid()).version);
        assertTrue(MMKV.defaultMMKV().decodeBool(Constants.KEY_IS_REVIEWED));
    }

    /** Starts from Splash, which stores the review on record (created), then visits Links five times. */
    private static ActivityController<MainActivity> startAndVisitLinksFiveTimes(String created) {
        // Splash reads the account's review from the server and stores its creation time in MMKV.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the splash's delayed work, including the start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> created.equals(MMKV.defaultMMKV().decodeString(Constants.KEY_REVIEWED_TIME)));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Builds MainActivity from the intent that Splash started, so it receives whatever extras
        // Splash passed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        returnToLinks(main, 5);
        return main;
    }

    private static String daysAgo(int days) {
        // ISO-8601 in UTC with a literal Z; Locale.ROOT keeps the digits ASCII whatever the
        // default locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The long literal keeps the product in long arithmetic: 201 days is 17,366,400,000 ms,
        // far above the int limit of 2,147,483,647.
        return format.format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    @Test
    public void aRatedUserIsAskedAgainOnlyAfter120DaysAndOnANewVersion() {
        Account ann = signedIn(server, "rated@example.com", Account.EMAIL, "secret1");
        seed(ann, 1, "Any Song", "Ann");
        String version = AppUtils.getAppVersionName();

        // Thirty days is inside the 120-day window, so no new review is sent and the created time
        // stays unchanged.
        String recent = daysAgo(30);
        server.store().setReview(ann.uid(), Constants.OS, "1.0.0", recent);
        startAndVisitLinksFiveTimes(recent).pause().stop().destroy();
        assertEquals(recent, server.store().review(ann.uid()).created);

        // More than 120 days old and on an older version, so the fifth visit sends a new review
        // with the current version.
        String olderVersion = daysAgo(201);
        server.store().setReview(ann.uid(), Constants.OS, "1.0.0", olderVersion);
        // The upload is tied to the screen's life, so the screen stays until the server has it.
        ActivityController<MainActivity> asked = startAndVisitLinksFiveTimes(olderVersion);
        waitFor(() -> version.equals(server.store().review(ann.uid()).version));
        asked.pause().stop().destroy();

        // More than 120 days old but on the current version, so no review is sent and the created
        // time stays unchanged.
        String sameVersion = daysAgo(200);
        server.store().setReview(ann.uid(), Constants.OS, version, sameVersion);
        startAndVisitLinksFiveTimes(sameVersion).pause().stop().destroy();
        assertEquals(sameVersion, server.store().review(ann.uid()).created);
    }
}
