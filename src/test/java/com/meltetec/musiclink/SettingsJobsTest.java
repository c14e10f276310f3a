/*
 * Drives the Settings tab of MainActivity under Robolectric against an ApiServer shared by the
 * whole class, signing a fresh user in through TestSupport before each test. Helpers open the tab
 * directly, or by way of SplashActivity when the plan must come from the server. They lay the
 * window out so visibility checks mean something, tap rows as a user would, and read what each tap
 * started from the shadow application's started-activity queue. Tests then check that Intent, the
 * stored preferences, the server's account record, or the texts Main shows after a language
 * switch. The language choice persists across tests, so an @After step resets it.
 */
package com.meltetec.musiclink;

import static com.meltetec.musiclink.TestSupport.launchNext;
import static com.meltetec.musiclink.TestSupport.signedIn;
import static com.meltetec.musiclink.TestSupport.visibleTexts;
import static com.meltetec.musiclink.TestSupport.waitFor;
import static com.meltetec.musiclink.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.ui.activity.AccountActivity;
import com.meltetec.musiclink.mvp.ui.activity.Html5Activity;
import com.meltetec.musiclink.mvp.ui.activity.LanguageActivity;
import com.meltetec.musiclink.mvp.ui.activity.MainActivity;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import standin.server.Account;
import standin.server.ApiServer;

/** The Settings tab jobs (and its way to the account screen), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Both the rate row's Intent data and the shared text must equal this exact string.
     */
    private static final String PLAY_URL = "https://play.google.com/store/apps/details?id=com.meltetec.musiclink";

    /**
     * Started once before all tests and stopped once after them, so accounts made by earlier tests
     * stay in its store; each test therefore signs in with its own email.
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

    /**
     * JUnit builds a new instance per test, so this captures the default before the test changes
     * it, and forgetTheLanguage can restore it.
     */
    private final Locale startLocale = Locale.getDefault();

    /** The language choice outlives a test (a JVM default and a cached preference store). */
    @After
    public void forgetTheLanguage() {
        Locale.setDefault(startLocale);
        // Only the saved key is removed, so the next test falls back to whatever locale the app
        // picks when no choice is stored.
        SPUtils.getInstance("Utils").remove(Constants.KEY_LOCALE);
    }

    /** The app opened on the Main screen, its Settings tab selected as the user does. */
    private static View settingsTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_settings);
        // Selecting the tab only queues the fragment change on the main looper; running the queue
        // makes the transaction happen, so the tag lookup finds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws IllegalStateException if the fragment has no view yet, which turns a
        // tab that never opened into an immediate failure.
        return main.getSupportFragmentManager().findFragmentByTag("SettingsFragment").requireView();
    }

    private static View openSettings() {
        // setup() drives the activity through create, start, resume and visible before the tab is
        // selected.
        return settingsTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /**
     * The app started from its launcher by the signed-in user, who learns of their plan from the
     * server; it waits for the whole account that the server gives (shown logo and all) to be stored.
     */
    private static View startAppOnSettingsAsPro() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // All three values are polled together because the plan flag and the stored account are
        // separate MMKV entries that may be written at different moments.
        waitFor(() -> {
            AccountInfo stored = MMKV.defaultMMKV().decodeParcelable(Constants.KEY_ACCOUNT, AccountInfo.class);
            return MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO) == 1 && stored.pro == 1 && stored.logoshow == 1;
        });
        // Advances the main looper's clock by 300 ms, running tasks posted with delays up to that,
        // before launchNext takes the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return settingsTab(launchNext(MainActivity.class));
    }

    /** Lays the screen out at the display's size, as its next frame does. */
    private static void layOut(View decor) {
        DisplayMetrics size = decor.getResources().getDisplayMetrics();
        // Without an explicit measure and layout, the views keep zero width and height, so click's
        // visible-rect check would always see an empty rect.
        decor.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, size.widthPixels, size.heightPixels);
    }

    /** Taps the control as a user does: scrolled to, it shows on the screen, a row with its title. */
    static void click(View root, int id) {
        View control = root.findViewById(id);
        layOut(control.getRootView());
        // Passing true asks scrolling parents to jump at once rather than animate, so the
        // control's final position is known before the check below.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        TextView title = control.findViewById(R.id.tv_title);
        Rect onScreen = new Rect();
        // When the control is a settings row, its title must be on screen; controls without a
        // tv_title child are checked themselves. A non-empty global visible rect means some part
        // of the control is inside the window.
        assertTrue((title == null ? control : title).getGlobalVisibleRect(onScreen) && !onScreen.isEmpty());
        assertTrue(title == null || title.length() > 0);
        control.performClick();
        // Handlers that the click posts to the main looper, such as starting a screen or a request
        // callback, run only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // This pops the oldest started Intent off the queue and returns null when nothing was
        // started; it does not wait.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int imageOf(View root, int id) {
        // The shadow reports the drawable resource the image was inflated from, so tests compare
        // it with R.drawable ids instead of pixels.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int logoShownOnServer(String email) {
        // Tests treat 1 as the value after sign-in and 2 as the value after one tap on the logo
        // switch.
        return server.store().account(email).logoshow();
    }

    /** The device can open web pages (a browser is installed). */
    private static void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Intent resolution matches only filters that include CATEGORY_DEFAULT, so a filter
        // without it would leave the browser unmatched for implicit VIEW intents.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        // The activity must be registered before a filter can be attached to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** Picks the language in the list row at this position, as the user taps it. */
    private static Intent chooseLanguage(LanguageActivity screen, int position) {
        // A RecyclerView binds view holders only during layout, so without this,
        // findViewHolderForAdapterPosition returns null and the click throws.
        layOut(screen.getWindow().getDecorView());
        ((RecyclerView) screen.findViewById(R.id.rv_languages)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a language must close the list screen, and the Intent it starts is returned as
        // the restart.
        assertTrue(screen.isFinishing());
        return nextStarted();
    }

    /** Main as the user sees it: the tabs and the (empty) Links tab, its search field, then the Settings tab. */
    private static void assertMainShows(MainActivity main, List<String> linksTab, String search, String settings, String email) {
        // Waiting for the last expected text first gives the Links tab time to load, so the
        // containsAll check does not race it.
        waitForText(main, linksTab.get(linksTab.size() - 1));
        assertTrue(visibleTexts(main).containsAll(linksTab));
        assertEquals(search, ((EditText) main.findViewById(R.id.et_search)).getHint().toString());
        // settingsTab switches Main to the Settings tab, so the email check on the next line reads
        // that tab's texts.
        assertEquals(settings, ((TextView) settingsTab(main).findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(visibleTexts(main).contains(email));
    }

    @Test
    public void changeTheAppLanguage() {
        signedIn(server, "lang@example.com", Account.EMAIL, "secret1");
        click(openSettings(), R.id.item_language);
        LanguageActivity screen = launchNext(LanguageActivity.class);
        layOut(screen.getWindow().getDecorView());
        assertTrue(visibleTexts(screen).containsAll(Arrays.asList("English", "Français", "Deutsch")));

        // Row 3 is the row the later colour check treats as Deutsch, and row 0 as English.
        Intent restart = chooseLanguage(screen, 3);
        // The stored form for a chosen language is its code followed by "$", as both this check
        // and the English one expect.
        assertEquals("de$", SPUtils.getInstance("Utils").getString(Constants.KEY_LOCALE));
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means the restart replaces the whole task rather than stacking
        // a second Main.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        List<String> german = Arrays.asList("Links", "Design", "Einstellungen", "Du hast noch keine Links", "Erstelle deinen ersten Link");
        assertMainShows(Robolectric.buildActivity(MainActivity.class, restart).setup().get(), german,
                "Links durchsuchen", "Einstellungen", "E-Mail: lang@example.com");

        // A fresh start: the device's language again, and the app opened from the launcher.
        Locale.setDefault(startLocale);
        // With the JVM default and the resource qualifiers both back to US English, German text
        // after a cold start can only come from the saved preference.
        RuntimeEnvironment.setQualifiers("en-rUS");
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = launchNext(MainActivity.class);
        assertMainShows(main, german, "Links durchsuchen", "Einstellungen", "E-Mail: lang@example.com");

        click(settingsTab(main), R.id.item_language);
        LanguageActivity again = launchNext(LanguageActivity.class);
        layOut(again.getWindow().getDecorView());
        assertTrue(visibleTexts(again).contains("Sprache"));
        RecyclerView rows = again.findViewById(R.id.rv_languages);
        TextView deutsch = rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_language);
        TextView english = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_language);
        // The current language's row is drawn in color_light_blue and the others in color_all_3,
        // so after the switch Deutsch is highlighted and English is not.
        assertEquals(again.getColor(R.color.color_light_blue), deutsch.getCurrentTextColor());
        assertEquals(again.getColor(R.color.color_all_3), english.getCurrentTextColor());

        // Choosing English again stores its own code and restarts Main, which must then show every
        // text in English.
        restart = chooseLanguage(again, 0);
        assertEquals("en$", SPUtils.getInstance("Utils").getString(Constants.KEY_LOCALE));
        assertMainShows(Robolectric.buildActivity(MainActivity.class, restart).setup().get(),
                Arrays.asList("Links", "Theme", "Settings", "You have no links yet", "Create your first link"),
                "Search your links", "Settings", "Email: lang@example.com");
    }

    @Test
    public void hideAndShowTheLogoAsPro() {
        signedIn(server, "logo@example.com", Account.EMAIL, "secret1");
        // The plan is set on the server after sign-in, so the app can learn of it only by fetching
        // the account at launch.
        server.store().setPro("logo@example.com", 1);
        View settings = startAppOnSettingsAsPro();
        // While the logo shows (logoshow 1), the switch draws R.drawable.close.
        assertEquals(R.drawable.close, imageOf(settings, R.id.switchButton));

        click(settings, R.id.switchButton);
        // The tap must reach the server (logoshow becomes 2) and only then is the icon checked,
        // because the switch changes as the request completes.
        waitFor(() -> logoShownOnServer("logo@example.com") == 2);
        assertEquals(R.drawable.open, imageOf(settings, R.id.switchButton));
        // A second, newly built Settings tab reads the account cached in MMKV, so the cache must
        // hold 2 before it can show the open icon.
        waitFor(() -> MMKV.defaultMMKV().decodeParcelable(Constants.KEY_ACCOUNT, AccountInfo.class).logoshow == 2);
        assertEquals(R.drawable.open, imageOf(openSettings(), R.id.switchButton));

        // A second tap reverses both: the server returns to 1 and the icon to close.
        click(settings, R.id.switchButton);
        waitFor(() -> logoShownOnServer("logo@example.com") == 1);
        assertEquals(R.drawable.close, imageOf(settings, R.id.switchButton));
    }

    @Test
    public void logoSwitchWithoutProOpensThePlans() {
        signedIn(server, "free@example.com", Account.EMAIL, "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View settings = settingsTab(main);
        // Drains anything Main started on its own while opening, so the next read sees only what
        // the tap starts.
        nextStarted();
        assertTrue(visibleTexts(main).contains(main.getString(R.string.hide_logo)));
        int shown = imageOf(settings, R.id.switchButton);

        click(settings, R.id.switchButton);

        Intent purchase = nextStarted();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so this also checks the extra is
        // present.
        assertEquals(ProSource.HideLogo.getValue(), purchase.getIntExtra("source", 0));
        // Without pro the switch must not flip, and the server value stays 1.
        assertEquals(shown, imageOf(settings, R.id.switchButton));
        assertEquals(1, logoShownOnServer("free@example.com"));
    }

    @Test
    public void readTheHelpCenterTermsAndPrivacy() {
        signedIn(server, "read@example.com", Account.EMAIL, "secret1");
        View settings = openSettings();
        // Each page row pairs an expected URL with the title the page screen must show; the
        // entries below are matched to these rows by index.
        String[][] pages = {
                {"https://help.app-site.example/", "Help center"},
                {"https://www.app-site.example/legal/service.html", "Terms of Service"},
                {"https://www.app-site.example/legal/privacy.html", "Privacy Policy"}};
        // The toolbar's right icon is the entry point for the help center.
        int[] entries = {R.id.toolbar_iv_right, R.id.item_terms, R.id.item_privacy_policy};
        for (int i = 0; i < entries.length; i++) {
            click(settings, entries[i]);
            Html5Activity page = launchNext(Html5Activity.class);
            // The shadow WebView records the last URL the page screen loaded, with no real network
            // access.
            assertEquals(pages[i][0], shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
            // The list of visible texts is the failure message, so a wrong title shows what was on
            // screen.
            assertTrue(visibleTexts(page).toString(), visibleTexts(page).contains(pages[i][1]));
        }
    }

    @Test
    public void rateAndShareTheApp() {
        signedIn(server, "rate@example.com", Account.EMAIL, "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View settings = settingsTab(main);
        nextStarted();

        click(settings, R.id.item_rate);
        // With no activity able to take the store link, nothing is started and the screen shows a
        // no-browser message instead.
        assertNull(nextStarted());
        waitForText(main, "No browser installed");

        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Only https is registered because the store link uses that scheme.
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, filter);
        click(settings, R.id.item_rate);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(PLAY_URL, rate.getDataString());
        // The rate Intent targets the store's package directly, not any handler of the URL.
        assertEquals("com.android.vending", rate.getPackage());

        click(settings, R.id.item_share);
        // Sharing goes through a chooser whose EXTRA_INTENT holds a plain-text SEND carrying the
        // store link.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(PLAY_URL, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactSupportAndFollowInTheirApps() {
        signedIn(server, "apps@example.com", Account.EMAIL, "secret1");
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Only one social app package is installed. Robolectric records every started Intent
        // whether it resolves or not unless checkActivities is on, so these checks show only what
        // the app asks for.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        View settings = openSettings();
        nextStarted();

        click(settings, R.id.item_messenger);
        Intent messenger = nextStarted();
        // The messenger and page Intents carry app-specific schemes aimed at the social apps' own
        // packages.
        assertEquals("fb-messenger://user/2479533175616371", messenger.getDataString());
        assertEquals("com.facebook.orca", messenger.getPackage());

        click(settings, R.id.item_fb);
        assertEquals("fb://page/2479533175616371", nextStarted().getDataString());

        click(settings, R.id.item_ins);
        Intent instagram = nextStarted();
        assertEquals("http://instagram.com/_u/example.page", instagram.getDataString());
        assertEquals("com.instagram.android", instagram.getPackage());
    }

    @Test
    public void withoutTheirAppsSupportAndSocialOpenInTheBrowser() {
        signedIn(server, "web@example.com", Account.EMAIL, "secret1");
        View settings = openSettings();
        nextStarted();
        installBrowser();
        // With checkActivities(true), starting an Intent that no activity resolves throws
        // ActivityNotFoundException. Only Intents the installed browser handles reach the queue,
        // so the web addresses below are the app's fallbacks.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        click(settings, R.id.item_messenger);
        assertEquals("https://m.me/ExamplePage", nextStarted().getDataString());
        click(settings, R.id.item_fb);
        assertEquals("https://www.facebook.com/ExamplePage/", nextStarted().getDataString());
        click(settings, R.id.item_ins);
        assertEquals("https://www.instagram.com/example.page", nextStarted().getDataString());
    }

    @Test
    public void profileHeaderOrEmailRowOpensTheAccount() {
        // A Google sign-in gives the Settings tab a profile header, and tapping it must open
        // AccountActivity; launchNext checks the type.
        signedIn(server, "head@example.com", Account.GOOGLE, null);
        click(openSettings(), R.id.cl_profile);
        launchNext(AccountActivity.class);

        // Clearing MMKV drops the first user's stored account, so the second sign-in starts from
        // nothing.
        MMKV.defaultMMKV().clearAll();
        signedIn(server, "row@example.com", Account.EMAIL, "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View settings = settingsTab(main);
        // For an email account the profile header is hidden, and the email row is the way to
        // AccountActivity.
        assertFalse(settings.findViewById(R.id.cl_profile).isShown());
        assertTrue(visibleTexts(main).contains("Email: row@example.com"));
        click(settings, R.id.item_email_account);
        launchNext(AccountActivity.class);
    }
}
