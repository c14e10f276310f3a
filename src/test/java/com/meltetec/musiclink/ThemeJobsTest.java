/*
 * Drives the Theme tab of MainActivity, the theme preview sheet and SelectThemeActivity under
 * Robolectric, against one ApiServer that is started for the whole class. Each test signs a user
 * in and builds a screen. openThemeTab and selectTab switch pages, list waits for a tab's fragment
 * and returns its theme list, and tapTheme taps a row and returns the preview sheet that XPopup
 * adds as the last child of the content view. click and nextStarted press a button and take the
 * Intent it launched. Every UI step idles the main looper, and waitFor moves the looper clock on
 * in 50 ms steps so that network loads, image loads and animations finish before anything is
 * asserted. Nothing resets the server between tests, so each test uses its own email.
 */
package com.meltetec.musiclink;

import static com.meltetec.musiclink.TestSupport.launchNext;
import static com.meltetec.musiclink.TestSupport.signedIn;
import static com.meltetec.musiclink.TestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.model.entity.ThemeBean;
import com.meltetec.musiclink.mvp.ui.activity.ArtistPageActivity;
import com.meltetec.musiclink.mvp.ui.activity.MainActivity;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveActivity;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;
import com.meltetec.musiclink.mvp.ui.activity.SelectThemeActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialUnlockActivity;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;
import com.meltetec.musiclink.mvp.ui.widget.ThemePreviewBottomPpw;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.LinkRecord;

/** The Theme tab's gallery and starting a link from a theme, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeJobsTest {

    /**
     * Shared by every test in the class. It is set before the first test and stopped after the
     * last one, so accounts and links made by one test stay on the server for the rest.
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
    public void browseTheThemesOfEachLinkTypePageByPage() {
        signedIn(server, "gallery@example.com", Account.EMAIL, "secret1");
        MainActivity main = openThemeTab();
        // The five link-type tabs must all be on screen. The order is not checked here, but later
        // tests rely on position 1 being pre-save and position 2 being social unlock.
        assertTrue(visibleTexts(main).containsAll(Arrays.asList("Music", "Pre-save", "Social unlock", "Tickets", "Event")));

        RecyclerView music = list(main, 0);
        // The first page of themes arrives asynchronously, so the test waits on the adapter's data
        // rather than reading it straight away.
        waitFor(() -> ids(music).size() == 6);
        assertEquals(Arrays.asList(1, 101, 102, 103, 104, 105), ids(music));
        // In the first row (id 1) the default flag is shown and the VIP mark is hidden. The fourth
        // row (id 103) shows the VIP mark.
        assertTrue(row(music, 0).findViewById(R.id.tv_default_flag).isShown());
        assertFalse(row(music, 0).findViewById(R.id.iv_vip_symbol).isShown());
        assertTrue(row(music, 3).findViewById(R.id.iv_vip_symbol).isShown());

        ((SmartRefreshLayout) music.getParent()).autoLoadMore();
        waitFor(() -> ids(music).size() == 8);
        assertEquals(Arrays.asList(1, 101, 102, 103, 104, 105, 106, 107), ids(music));

        selectTab(main, 2);
        RecyclerView unlock = list(main, 2);
        waitFor(() -> ids(unlock).size() == 4);
        assertEquals(Arrays.asList(1, 401, 402, 403), ids(unlock));
    }

    @Test
    public void previewAFreeThemeAndStartItsLink() {
        signedIn(server, "freetheme@example.com", Account.EMAIL, "secret1");
        MainActivity main = openThemeTab();
        selectTab(main, 2);
        // Taps the second row of the social unlock tab. That theme is free, so its preview has no
        // VIP mark.
        View preview = tapTheme(main, list(main, 2), 1);
        assertFalse(preview.findViewById(R.id.iv_vip_symbol).isShown());
        ImageView image = preview.findViewById(R.id.preview_image);
        waitFor(() -> image.getDrawable() != null);
        // centrePixel reads the colour at the middle of the loaded bitmap. This proves that the
        // theme's image, and not just any drawable, reached the preview.
        assertEquals(0xFFA238FF, centrePixel(image.getDrawable()));

        assertEquals("Create", ((TextView) preview.findViewById(R.id.tv_create)).getText().toString());
        click(preview, R.id.tv_create);
        // The Create button starts SocialUnlockActivity directly, because the theme is free and no
        // plans screen comes first.
        Intent started = nextStarted();
        assertEquals(SocialUnlockActivity.class.getName(), started.getComponent().getClassName());
        // Building the started screen from the captured Intent checks what it shows when it opens
        // with those extras.
        SocialUnlockActivity create = Robolectric.buildActivity(SocialUnlockActivity.class, started).setup().get();
        assertEquals("Deezer:Follow", ((TextView) create.findViewById(R.id.tv_action)).getText().toString());
    }

    @Test
    public void aPaidThemeLeadsToThePlansUntilTheUserHasPro() {
        signedIn(server, "paidtheme@example.com", Account.EMAIL, "secret1");
        MainActivity main = openThemeTab();
        selectTab(main, 1);
        // The third row of the pre-save tab is a paid theme, as the visible VIP mark confirms.
        View preview = tapTheme(main, list(main, 1), 2);
        assertTrue(preview.findViewById(R.id.iv_vip_symbol).isShown());
        click(preview, R.id.tv_create);
        Intent started = nextStarted();
        assertEquals(PurchaseActivity.class.getName(), started.getComponent().getClassName());
        // Without Pro, Create opens the plans screen. The "source" extra carries the ThemePreSave
        // value, and it reads 0 when the extra is absent.
        assertEquals(ProSource.ThemePreSave.getValue(), started.getIntExtra("source", 0));

        // Pro is set on the server only. Running SplashActivity then refreshes the local profile
        // until MMKV's KEY_PRO reads 1.
        server.store().setPro("paidtheme@example.com", 1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO) == 1);
        // Moves the clock on 300 ms so that the splash screen gets as far as starting
        // MainActivity, which launchNext then takes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        main = openThemeTab(launchNext(MainActivity.class));
        selectTab(main, 1);
        // The same paid theme now leads straight to PreSaveActivity.
        click(tapTheme(main, list(main, 1), 2), R.id.tv_create);
        assertEquals(PreSaveActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRefusedListShowsTheErrorView() {
        signedIn(server, "stale@example.com", Account.EMAIL, "secret1");
        // Replaces the stored token after sign-in, so the server refuses the theme list request.
        MMKV.defaultMMKV().encode(Constants.KEY_TOKEN, "expired-session");
        MainActivity main = openThemeTab();
        RecyclerView music = list(main, 0);
        // Both the error view and the list sit inside the fragment page, which is the list's
        // grandparent (the list's parent is the SmartRefreshLayout).
        View page = (View) music.getParent().getParent();

        // The error view may not be inflated yet, so the check for null must come before isShown.
        waitFor(() -> page.findViewById(R.id.error_retry_view) != null && page.findViewById(R.id.error_retry_view).isShown());
        assertFalse(music.isShown());
        TestSupport.waitForText(main, "Please log in again");
    }

    @Test
    public void changeALinksThemeFromItsThemePicker() {
        Account user = signedIn(server, "picker@example.com", Account.EMAIL, "secret1");
        JsonObject body = new JsonObject();
        body.add("basic", new JsonObject());
        // The music link is created directly in the store with an empty "basic" object, so only
        // its theme is in play.
        LinkRecord link = server.store().links.create(user.uid(), LinkRecord.MUSIC, body);
        ThemeBean current = new ThemeBean();
        current.id = 1;
        // The picker gets the link id, type 1 and the current theme (id 1). The current theme is
        // what lets it flag the first row as current.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectThemeActivity.class)
                .putExtra("link_id", link.id).putExtra("type", 1).putExtra("theme", current);
        SelectThemeActivity screen = Robolectric.buildActivity(SelectThemeActivity.class, intent).setup().get();

        RecyclerView themes = screen.findViewById(R.id.rv_themes);
        waitFor(() -> ids(themes).size() == 6);
        assertTrue(row(themes, 0).findViewById(R.id.tv_current_flag).isShown());
        View preview = tapTheme(screen, themes, 2);
        // In the picker, the same preview sheet labels its button "Select" instead of "Create".
        assertEquals("Select", ((TextView) preview.findViewById(R.id.tv_create)).getText().toString());
        click(preview, R.id.tv_create);

        // Saving the choice finishes the screen. Only then is the stored link expected to carry
        // the new theme.
        waitFor(screen::isFinishing);
        // The record is read while holding the links store's lock, because it is written while
        // requests are handled. The third row has id 102, matching the ids 1, 101, 102 seen in the
        // music list.
        synchronized (server.store().links) {
            assertEquals(102, link.parts.getAsJsonObject("theme").get("id").getAsInt());
        }
    }

    /** No screen offers the artist page type; its preview creates the page on the server. */
    @Test
    public void anArtistThemeCreatesTheArtistPage() {
        Account user = signedIn(server, "artist@example.com", Account.EMAIL, "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThemeBean theme = new ThemeBean();
        theme.id = 801;
        // Shows the preview sheet by hand for theme 801 and link type 8. The sheet is the content
        // view's last child.
        new XPopup.Builder(main).asCustom(new ThemePreviewBottomPpw(main, false, theme, 8)).show();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = main.findViewById(android.R.id.content);
        click(content.getChildAt(content.getChildCount() - 1), R.id.tv_create);

        // The page is created through a server call before anything is started, so the test waits
        // until an activity start is queued. peek leaves that Intent in place for nextStarted.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = nextStarted();
        assertEquals(ArtistPageActivity.class.getName(), started.getComponent().getClassName());
        // The "link_id" extra of the started Intent finds the record that the preview created.
        LinkRecord page = server.store().links.get(user.uid(), started.getStringExtra("link_id"));
        synchronized (server.store().links) {
            assertEquals(LinkRecord.ARTIST_PAGE, page.part);
            assertEquals(801, page.parts.getAsJsonObject("theme").get("id").getAsInt());
        }
    }

    // ---- helpers ----

    private static MainActivity openThemeTab() {
        return openThemeTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static MainActivity openThemeTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_theme);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void selectTab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The theme list of the tab at position. */
    private static RecyclerView list(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        // A page that has not been shown yet may have no view, so the test waits until the
        // fragment's view exists before searching it.
        waitFor(() -> page.getView() != null);
        return page.requireView().findViewById(R.id.rv_themes);
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Reads the adapter's data, not the laid-out views, so rows that are off screen still
        // count.
        for (Object theme : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((ThemeBean) theme).id);
        }
        return ids;
    }

    /** The row at position once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the row has been laid out, so it is
        // polled.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the theme at position; returns the preview sheet it opens. */
    private static View tapTheme(Activity screen, RecyclerView list, int position) {
        row(list, position).performClick();
        // Idling lets XPopup attach the preview sheet before it is looked up as the content view's
        // last child.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = screen.findViewById(android.R.id.content);
        View popup = content.getChildAt(content.getChildCount() - 1);
        assertTrue(popup instanceof ThemePreviewBottomPpw);
        return popup;
    }

    private static int centrePixel(Drawable drawable) {
        if (drawable instanceof LayerDrawable) {
            // A LayerDrawable is replaced by its top layer, which holds the loaded bitmap.
            drawable = ((LayerDrawable) drawable).getDrawable(((LayerDrawable) drawable).getNumberOfLayers() - 1);
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Uses integer halves, so a 200×100 bitmap is sampled at (100, 50).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static Intent nextStarted() {
        // Removes the Intent from the application's started-activity queue, so each launch can be
        // read only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper, its clock moving on (frames, animations), until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            // Each poll moves the main looper's clock on 50 ms before checking. This lets delayed
            // posts and animations run as time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idles after the click so that whatever the click posted has run before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
