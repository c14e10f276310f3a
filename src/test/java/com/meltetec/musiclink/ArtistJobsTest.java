/*
 * Robolectric tests for creating, previewing, customizing and deleting an artist page, and for
 * editing its cover, buttons and icon library. Each test seeds the server's store with a page,
 * walks the app's screens in order and follows each started screen with next, then checks both the
 * views and the stored JSON parts. The WebViews are driven by hand: pageLoaded fires the client
 * callbacks, bridge calls the page's JavaScript interface, and renderMode and renderedDetail read
 * back the last renderContent call. Server records are read under the store's lock and copied,
 * because the server changes them on its own thread.
 */
package com.meltetec.musiclink;

import static com.meltetec.musiclink.TestSupport.clickDialogButton;
import static com.meltetec.musiclink.TestSupport.signedIn;
import static com.meltetec.musiclink.TestSupport.visibleTexts;
import static com.meltetec.musiclink.TestSupport.waitForText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.mvp.model.entity.IconModel;
import com.meltetec.musiclink.mvp.model.entity.ThemeBean;
import com.meltetec.musiclink.mvp.ui.activity.ArtistCoverEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.ArtistPageActivity;
import com.meltetec.musiclink.mvp.ui.activity.ArtistPageCustomizeActivity;
import com.meltetec.musiclink.mvp.ui.activity.ButtonEditActivity;
import com.meltetec.musiclink.mvp.ui.activity.IconLibraryActivity;
import com.meltetec.musiclink.mvp.ui.activity.MainActivity;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;
import com.meltetec.musiclink.mvp.ui.widget.ThemePreviewBottomPpw;
import com.meltetec.musiclink.mvp.ui.widget.UploadIconCenterPpw;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.Icons;
import standin.server.LinkRecord;

/**
 * The artist page jobs (and its hub, opened from the Links list), each from its screen
 * against the server stand-in. The web views run no JavaScript here: the page's load is finished
 * with the WebView's own callbacks, and its edit controls are the screen's JavaScript interface,
 * called as the page calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtistJobsTest {

    /**
     * Started once for the class. Each test signs in with its own email, so pages and icons from
     * different tests never mix.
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

    /** A phone is touched to be used: no field takes the focus when a screen opens. */
    @Before
    public void touchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    // ---- create ---------------------------------------------------------------------------------

    @Test
    public void createAnArtistPageFromATheme() {
        Account me = signedIn(server, "art1@example.com", Account.EMAIL, "secret1");
        // The main screen only hosts the theme preview sheet shown over it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Theme 801 is the same theme artistPage seeds. The create action on its preview sheet
        // asks the server for a new page.
        click(themePreview(main, 801), R.id.tv_create);

        ArtistPageActivity page = next(ArtistPageActivity.class).get();
        List<LinkRecord> links = server.store().links.list(me.uid());
        // Exactly one link exists: the create made a single record of the artist-page part,
        // holding theme 801.
        assertEquals(1, links.size());
        LinkRecord link = links.get(0);
        assertEquals(LinkRecord.ARTIST_PAGE, link.part);
        assertEquals(801, LinkRecord.num(part(link, "theme"), "id"));
        // The hub shows the page's public address, which ends with the record's link value.
        waitFor(() -> ("https://links.example/" + link.link).equals(text(page, R.id.tv_link)));
    }

    // ---- preview, copy, delete (opened from the Links list) --------------------------------------

    @Test
    public void previewAndCopyThePageFromTheLinksList() throws Exception {
        Account me = signedIn(server, "art3@example.com", Account.EMAIL, "secret1");
        // Seeded with a cover and one button, so the HTML can be checked for each of them.
        LinkRecord link = artistPage(me, "Luna Bay", "Dream pop from Lisbon", "Tour dates");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Links list shows the page's title once its list request has been answered.
        waitForText(main, "Luna Bay");

        RecyclerView links = main.findViewById(R.id.rv_links);
        // A row can be clicked only after the list has laid out a holder for it.
        waitFor(() -> links.findViewHolderForAdapterPosition(0) != null);
        links.findViewHolderForAdapterPosition(0).itemView.performClick();
        ArtistPageActivity page = next(ArtistPageActivity.class).get();
        String url = "https://links.example/" + link.link;
        waitFor(() -> url.equals(text(page, R.id.tv_link)));

        // The server's page shows what it stores, then the screen renders the detail into it.
        WebView web = webView(page);
        // The screen loads the server's HTML as data with a base URL, and the shadow keeps the
        // last such load.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h1 class=\"name\">Luna Bay</h1>"));
        assertTrue(html.contains("Dream pop from Lisbon"));
        assertTrue(html.contains(">Tour dates</a>"));
        // The HTML carries the renderContent function that the screen calls once the load has
        // finished.
        assertTrue(html.contains("function renderContent(json, mode)"));
        // With no JavaScript running, the load must be finished by hand before the screen renders
        // into the page.
        pageLoaded(web);
        // The hub renders in preview mode, while the editor renders in edit mode.
        assertEquals("preview", renderMode(web));
        assertEquals("Luna Bay", renderedDetail(web).getAsJsonObject("cover").get("cover_title").getAsString());

        click(page, R.id.iv_copy);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the full page address on the clipboard, then shows the copy-success text.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitForText(page, page.getString(R.string.copy_success));
    }

    @Test
    public void deleteThePage() {
        Account me = signedIn(server, "art4@example.com", Account.EMAIL, "secret1");
        LinkRecord link = artistPage(me, "Old Band", "", null);
        ArtistPageActivity page = openPage(link).get();

        click(page, R.id.tv_delete);
        // Confirming the delete dialog removes the record on the server and closes the hub.
        clickDialogButton(page.getString(R.string.delete));

        waitFor(page::isFinishing);
        // The server no longer has a record under the link's id.
        assertNull(server.store().links.get(link.id));
    }

    // ---- customize ------------------------------------------------------------------------------

    @Test
    public void customizeThePageInEditAndPreviewMode() {
        Account me = signedIn(server, "art5@example.com", Account.EMAIL, "secret1");
        LinkRecord link = artistPage(me, "Luna Bay", "Dream pop", "Shop");
        ArtistPageCustomizeActivity editor = customize(link).get();
        WebView web = webView(editor);
        // The editor loads the same stored page, including the seeded button.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(">Shop</a>"));
        assertEquals("edit", renderMode(web));
        assertEquals("Shop", renderedDetail(web).getAsJsonArray("buttons").get(0).getAsJsonObject().get("title").getAsString());

        click(editor, R.id.tv_preview);
        assertEquals("preview", renderMode(web));
        // In preview mode the toggle's label switches to Edit.
        assertTrue(visibleTexts(editor).contains(editor.getString(R.string.edit)));
        // The page's controls do nothing while it shows as fans see it.
        bridge(web).editCover();
        // Idling runs anything the bridge call posted, so any screen it started would already be
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());

        click(editor, R.id.tv_preview);
        assertEquals("edit", renderMode(web));
        click(editor, R.id.toolbar_right);
        // The toolbar's right action closes the editor.
        assertTrue(editor.isFinishing());
    }

    // ---- cover ----------------------------------------------------------------------------------

    @Test
    public void editTheCoverWithANewLogo() throws Exception {
        Account me = signedIn(server, "art6@example.com", Account.EMAIL, "secret1");
        LinkRecord link = artistPage(me, "Luna", "", null);
        // Kept as a controller so the editor can be paused and resumed after the cover screen
        // closes.
        ActivityController<ArtistPageCustomizeActivity> editor = customize(link);

        bridge(webView(editor.get())).editCover();
        ArtistCoverEditActivity cover = next(ArtistCoverEditActivity.class).get();
        // The cover screen opens with the stored title.
        assertEquals("Luna", text(cover, R.id.et_title));
        type(cover, R.id.et_title, "Luna Bay");
        type(cover, R.id.et_desc, "Dream pop from Lisbon");
        // Lets a second of posted work run out before the logo is changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(cover, R.id.tv_change);
        // pick answers the gallery with a file holding these bytes, so the upload can later be
        // compared byte for byte.
        pick(cover, "logo bytes".getBytes(StandardCharsets.UTF_8));
        click(cover, R.id.toolbar_right);
        // Saving uploads the logo and stores the cover, and the screen closes once that is done.
        waitFor(cover::isFinishing);

        JsonObject stored = part(link, "cover");
        assertEquals("Luna Bay", stored.get("cover_title").getAsString());
        assertEquals("Dream pop from Lisbon", stored.get("cover_desc").getAsString());
        // The stored cover value names an upload on the server, and that upload holds the picked
        // bytes.
        assertArrayEquals("logo bytes".getBytes(StandardCharsets.UTF_8),
                server.store().upload(stored.get("cover").getAsString()).bytes);
        // The record's title follows the cover title.
        assertEquals("Luna Bay", link.title);

        // After a pause and resume, the editor renders the stored page again, now with the new
        // cover.
        editor.pause().resume();
        waitFor(() -> "Luna Bay".equals(renderedDetail(webView(editor.get())).getAsJsonObject("cover").get("cover_title").getAsString()));
    }

    @Test
    public void aCoverNeedsAName() {
        Account me = signedIn(server, "art7@example.com", Account.EMAIL, "secret1");
        LinkRecord link = artistPage(me, "Luna", "Bio", null);
        ArtistPageCustomizeActivity editor = customize(link).get();
        bridge(webView(editor)).editCover();
        ArtistCoverEditActivity cover = next(ArtistCoverEditActivity.class).get();

        // An empty title must be refused without any request.
        type(cover, R.id.et_title, "");
        click(cover, R.id.toolbar_right);
        // A second of clock is enough for any save to finish, and none must have been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(cover.isFinishing());
        // The stored cover keeps its old title.
        assertEquals("Luna", part(link, "cover").get("cover_title").getAsString());
    }

    // ---- buttons --------------------------------------------------------------------------------

    @Test
    public void addThenEditAButton() {
        Account me = signedIn(server, "art8@example.com", Account.EMAIL, "secret1");
        LinkRecord link = artistPage(me, "Luna Bay", "", null);
        ActivityController<ArtistPageCustomizeActivity> editor = customize(link);

        // addButton opens the button editor in add mode.
        bridge(webView(editor.get())).addButton();
        ButtonEditActivity add = next(ButtonEditActivity.class).get();
        assertTrue(visibleTexts(add).contains(add.getString(R.string.add_button)));
        // Add mode has no delete action, since there is no button yet.
        assertFalse(add.findViewById(R.id.tv_delete).isShown());
        type(add, R.id.et_link_text, "Merch");
        type(add, R.id.et_link_url, "https://lunabay.example/shop");
        click(add, R.id.toolbar_right);
        waitFor(add::isFinishing);
        JsonObject button = buttons(link).get(0).getAsJsonObject();
        // The first button gets id 1, with default colours: bcolor "#000000" and tcolor "#ffffff".
        assertEquals(1, button.get("id").getAsInt());
        assertEquals("Merch", button.get("title").getAsString());
        assertEquals("https://lunabay.example/shop", button.get("link").getAsString());
        assertEquals("#000000", button.get("bcolor").getAsString());
        assertEquals("#ffffff", button.get("tcolor").getAsString());

        editor.pause().resume();
        // The editor must render the new button before it can be edited by its id.
        waitFor(() -> renderedDetail(webView(editor.get())).getAsJsonArray("buttons").size() == 1);
        // editButton(1) opens the editor for the stored button whose id is 1.
        bridge(webView(editor.get())).editButton(1);
        ButtonEditActivity edit = next(ButtonEditActivity.class).get();
        assertTrue(visibleTexts(edit).contains(edit.getString(R.string.edit_button)));
        assertEquals("Merch", text(edit, R.id.et_link_text));
        // The stored link is checked when the screen opens and is shown as available.
        assertEquals(edit.getString(R.string.link_available), text(edit, R.id.tv_url_legality));
        type(edit, R.id.et_link_text, "Shop");
        click(edit, R.id.toolbar_right);
        waitFor(edit::isFinishing);
        // An edit replaces the button in place, so the count stays at one.
        assertEquals(1, buttons(link).size());
        assertEquals("Shop", buttons(link).get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void deleteAButton() {
        Account me = signedIn(server, "art9@example.com", Account.EMAIL, "secret1");
        // Seeded with one button, whose id is 1.
        LinkRecord link = artistPage(me, "Luna Bay", "", "Tickets");
        ArtistPageCustomizeActivity editor = customize(link).get();

        bridge(webView(editor)).editButton(1);
        ButtonEditActivity edit = next(ButtonEditActivity.class).get();
        assertEquals("Tickets", text(edit, R.id.et_link_text));
        click(edit, R.id.tv_delete);
        // Delete asks for confirmation first. Confirming removes the button on the server.
        clickDialogButton(edit.getString(R.string.delete));

        waitFor(edit::isFinishing);
        assertEquals(0, buttons(link).size());
    }

    @Test
    public void aButtonNeedsTextAndALink() {
        Account me = signedIn(server, "art10@example.com", Account.EMAIL, "secret1");
        LinkRecord link = artistPage(me, "Luna Bay", "", null);
        ArtistPageCustomizeActivity editor = customize(link).get();
        bridge(webView(editor)).addButton();
        ButtonEditActivity add = next(ButtonEditActivity.class).get();

        type(add, R.id.et_link_text, "Merch");
        // Text without a link is refused.
        click(add, R.id.toolbar_right);
        type(add, R.id.et_link_text, "");
        type(add, R.id.et_link_url, "https://lunabay.example/shop");
        // A link without text is refused too.
        click(add, R.id.toolbar_right);
        // A second of clock, in which any save would have finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(add.isFinishing());
        // Neither attempt stored a button.
        assertEquals(0, buttons(link).size());
    }

    // ---- icons ----------------------------------------------------------------------------------

    @Test
    public void pickAButtonIconFromTheLibrary() {
        Account me = signedIn(server, "art11@example.com", Account.EMAIL, "secret1");
        LinkRecord link = artistPage(me, "Luna Bay", "", null);
        ArtistPageCustomizeActivity editor = customize(link).get();
        bridge(webView(editor)).addButton();
        ButtonEditActivity add = next(ButtonEditActivity.class).get();

        IconLibraryActivity library = openLibrary(add);
        // The library loads the server's ten built-in icons, in the server's order.
        waitFor(() -> icons(library).size() == 10);
        assertEquals("Facebook", icons(library).get(0).title);
        // The tile at position 6 fills the button's text and the start of its link, then closes
        // the library.
        tapIcon(library, 6);
        assertTrue(library.isFinishing());

        assertEquals("Spotify", text(add, R.id.et_link_text));
        assertEquals("https://open.spotify.com/artist/", text(add, R.id.et_link_url));
        // The user completes the link after the filled-in prefix.
        type(add, R.id.et_link_url, "https://open.spotify.com/artist/4Z8W4fKeB5YxbusRsdQVPb");
        click(add, R.id.toolbar_right);
        waitFor(add::isFinishing);
        JsonObject button = buttons(link).get(0).getAsJsonObject();
        assertEquals("Spotify", button.get("title").getAsString());
        // The button's icon is the built-in icon's address on the server's upload host.
        assertEquals("http://" + server.uploadHost() + "/icons/spotify.png", button.get("icon").getAsString());
    }

    @Test
    public void uploadAnIconAndUseIt() throws Exception {
        Account me = signedIn(server, "art12@example.com", Account.EMAIL, "secret1");
        LinkRecord link = artistPage(me, "Luna Bay", "", null);
        ArtistPageCustomizeActivity editor = customize(link).get();
        bridge(webView(editor)).addButton();
        ButtonEditActivity add = next(ButtonEditActivity.class).get();
        IconLibraryActivity library = openLibrary(add);
        waitFor(() -> icons(library).size() == 10);

        RecyclerView types = library.findViewById(R.id.rv_types);
        waitFor(() -> types.findViewHolderForAdapterPosition(1) != null);
        // The second type tab lists the user's own uploads.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        // With no uploads yet, this tab shows a single tile, the add tile, which is drawn from a
        // local resource and so has a non-zero imgResId.
        waitFor(() -> icons(library).size() == 1 && icons(library).get(0).imgResId != 0);

        // The add tile opens the upload dialog; its image comes from the gallery.
        tapIcon(library, 0);
        ViewGroup content = library.findViewById(android.R.id.content);
        View dialog = content.getChildAt(content.getChildCount() - 1);
        assertTrue(dialog instanceof UploadIconCenterPpw);
        // A second of clock lets the dialog finish appearing before its icon is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.civ_icon).performClick();
        // The tap starts the gallery for a result, from the library screen.
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery's answer reaches the library screen as an activity result, and the dialog
        // then uploads the image.
        pickForResult(library, "my icon bytes".getBytes(StandardCharsets.UTF_8));
        // The newest dialog is the one shown while the image uploads. The name and link are typed
        // only after it has closed.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor(() -> !uploading.isShowing());
        type(dialog, R.id.et_icon_name, "Fan club");
        type(dialog, R.id.et_link_url, "https://lunabay.example/club");
        // Done stores the icon with its name, link and uploaded image.
        dialog.findViewById(R.id.tv_done).performClick();

        // The grid now holds the new icon and the add tile, with the new icon first.
        waitFor(() -> icons(library).size() == 2);
        IconModel mine = icons(library).get(0);
        assertEquals("Fan club", mine.title);
        // The user has exactly one stored icon of the upload type, with the typed link and the
        // picked bytes.
        List<Icons.Icon> stored = server.store().icons.find(me.uid(), Icons.UPLOAD, null);
        assertEquals(1, stored.size());
        assertEquals("https://lunabay.example/club", stored.get(0).link);
        assertArrayEquals("my icon bytes".getBytes(StandardCharsets.UTF_8), server.store().upload(stored.get(0).image).bytes);

        // Tapping the new icon fills the button's text and closes the library.
        tapIcon(library, 0);
        assertEquals("Fan club", text(add, R.id.et_link_text));
        click(add, R.id.toolbar_right);
        waitFor(add::isFinishing);
        // The button uses the stored upload's image value as its icon.
        assertEquals(stored.get(0).image, buttons(link).get(0).getAsJsonObject().get("icon").getAsString());
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** An artist page of the user as its editors store it: a cover and, if given, one button (id 1). */
    private static LinkRecord artistPage(Account owner, String name, String bio, String button) {
        // The record is created with only its part. Its title and parts are then filled in under
        // the store's lock, since the server thread can read the same record.
        JsonObject body = new JsonObject();
        body.addProperty("part", LinkRecord.ARTIST_PAGE);
        LinkRecord link = server.store().links.create(owner.uid(), LinkRecord.ARTIST_PAGE, body);
        synchronized (server.store().links) {
            link.title = name;
            // Theme 801 is added as JSON built with the upload host as its base URL.
            link.parts.add("theme", server.store().themes.find(LinkRecord.ARTIST_PAGE, 801).json("http://" + server.uploadHost() + "/"));
            JsonObject cover = new JsonObject();
            cover.addProperty("cover_title", name);
            // An empty bio is still stored, as an empty string.
            cover.addProperty("cover_desc", bio);
            link.parts.add("cover", cover);
            JsonArray buttons = new JsonArray();
            if (button != null) {
                JsonObject b = new JsonObject();
                b.addProperty("id", 1);
                b.addProperty("title", button);
                // The button's link path is built from its text, lower-cased with spaces turned
                // into hyphens: "Tour dates" becomes "tour-dates".
                b.addProperty("link", "https://lunabay.example/" + button.toLowerCase().replace(' ', '-'));
                b.addProperty("bcolor", "#000000");
                b.addProperty("tcolor", "#ffffff");
                buttons.add(b);
            }
            // The array is always added, even when empty, so buttons(link) finds it on a page with
            // no button.
            link.parts.add("buttons", buttons);
        }
        return link;
    }

    /** The theme's preview sheet shown over the screen, as the theme gallery shows it. */
    private static View themePreview(Activity screen, int themeId) {
        // The theme reaches the sheet as the gallery receives it: the server's JSON parsed into a
        // ThemeBean.
        ThemeBean theme = new Gson().fromJson(server.store().themes.find(LinkRecord.ARTIST_PAGE, themeId)
                .json("http://" + server.uploadHost() + "/"), ThemeBean.class);
        ThemePreviewBottomPpw sheet = new ThemePreviewBottomPpw(screen, false, theme, LinkRecord.ARTIST_PAGE);
        new XPopup.Builder(screen).asCustom(sheet).show();
        // Idling lets the sheet be laid out before its views are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /** The page's hub, as a row of the Links list opens it. */
    private static ActivityController<ArtistPageActivity> openPage(LinkRecord link) {
        // The hub gets only the link id and loads everything else from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistPageActivity.class).putExtra("link_id", link.id);
        ActivityController<ArtistPageActivity> page = Robolectric.buildActivity(ArtistPageActivity.class, intent).setup();
        // Returns only once the page HTML has been handed to the WebView, so callers can finish
        // its load.
        waitFor(() -> shadowOf(webView(page.get())).getLastLoadDataWithBaseURL() != null);
        return page;
    }

    /** The editor, opened from the page's hub once its page has loaded; its page has loaded too. */
    private static ActivityController<ArtistPageCustomizeActivity> customize(LinkRecord link) {
        ArtistPageActivity page = openPage(link).get();
        click(page, R.id.btn_customize);
        ActivityController<ArtistPageCustomizeActivity> editor = next(ArtistPageCustomizeActivity.class);
        WebView web = webView(editor.get());
        // Only the editor's load is finished here, so the last render call a test reads is the
        // editor's.
        pageLoaded(web);
        return editor;
    }

    /** The icon library, opened from the button editor's icon sheet. */
    private static IconLibraryActivity openLibrary(ButtonEditActivity edit) {
        // The icon area opens a choice sheet, and its library option opens the icon library.
        click(edit, R.id.icon_container);
        clickDialogButton(edit.getString(R.string.choose_from_icon_library));
        return next(IconLibraryActivity.class).get();
    }

    private static List<IconModel> icons(IconLibraryActivity library) {
        RecyclerView grid = library.findViewById(R.id.rv_icons);
        List<IconModel> out = new ArrayList<>();
        // The adapter's data holds the tiles in display order, so index 0 is the first tile shown.
        for (Object icon : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            out.add((IconModel) icon);
        }
        return out;
    }

    private static void tapIcon(IconLibraryActivity library, int position) {
        RecyclerView grid = library.findViewById(R.id.rv_icons);
        // A holder exists only once the grid has laid out that position.
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling readies any screen or dialog the tap opened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The web view tells its client that the page it was given has loaded. */
    private static void pageLoaded(WebView web) {
        // Started is reported before finished, in the order a real load reports them.
        shadowOf(web).getWebViewClient().onPageStarted(web, null, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        // Runs the work the screen posted in response, such as its renderContent call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's JavaScript interface, as the page calls it. */
    private static ArtistPageCustomizeActivity.PageBridge bridge(WebView web) {
        // Returns the object the screen registered under JS_BRIDGE, so calls reach the same code
        // the page's controls call.
        return (ArtistPageCustomizeActivity.PageBridge) shadowOf(web).getJavascriptInterface(ArtistPageCustomizeActivity.JS_BRIDGE);
    }

    private static WebView webView(Activity screen) {
        // The WebView is taken as the container's first child.
        return (WebView) ((ViewGroup) screen.findViewById(R.id.webView_container)).getChildAt(0);
    }

    /** The mode of the last renderContent(json, mode) the screen called in the page. */
    private static String renderMode(WebView web) {
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // Fails with the script itself as the message if the last call was anything other than
        // renderContent.
        assertTrue(js, js.startsWith("renderContent('"));
        // The mode sits between the last ",'" and the closing "')". Example:
        // renderContent('%7B%7D','edit') gives edit.
        return js.substring(js.lastIndexOf(",'") + 2, js.length() - 2);
    }

    /** The detail of the last renderContent(json, mode), decoded as the page decodes it. */
    private static JsonObject renderedDetail(WebView web) {
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The JSON sits between "renderContent('" and the last "','". Example:
        // renderContent('%7B%7D','edit') gives %7B%7D, which decodes to {}.
        String json = js.substring("renderContent('".length(), js.lastIndexOf("','"));
        // URLDecoder follows form decoding, so a + in the data becomes a space.
        return new Gson().fromJson(URLDecoder.decode(json, StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The screen the app started last, created and resumed as Android would. */
    private static <T extends Activity> ActivityController<T> next(Class<T> expected) {
        // Peeks while waiting, so no intent is taken off the queue before one is there.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Takes the intent off the queue, so the next call sees the screen started after it.
        Intent intent = nextStarted();
        // Fails if some other screen was started.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the started intent so its extras reach the screen, then run through setup to
        // resumed.
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Intent nextStarted() {
        // Removes the intent it returns, and gives null when no screen was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The gallery opened by the screen returns this file as the picked image (result callback). */
    private static void pick(Activity screen, byte[] image) throws Exception {
        // The screen must have opened the gallery. That intent is taken off the queue here.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The picked list goes to the result listener of the selector's current configuration, as
        // if the user had chosen the image.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked(screen, image));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gallery opened for a result by the screen returns this file as the picked image. */
    private static void pickForResult(Activity screen, byte[] image) throws Exception {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorSupporterActivity.class.getName(), request.getComponent().getClassName());
        // Answered as an activity result, with the list packed by PictureSelector.putIntentResult
        // the way the selector returns it.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(picked(screen, image)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ArrayList<LocalMedia> picked(Activity screen, byte[] image) throws Exception {
        // System.nanoTime gives each pick its own file name, so two picks in one test do not
        // overwrite each other.
        File file = new File(screen.getCacheDir(), "picked-" + System.nanoTime() + ".png");
        Files.write(file.toPath(), image);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        return result;
    }

    private static JsonObject part(LinkRecord link, String name) {
        synchronized (server.store().links) {
            // Returns null when the part is missing. The copy lets the test read it without it
            // changing under the test while the server writes the record.
            return link.parts.has(name) ? link.parts.getAsJsonObject(name).deepCopy() : null;
        }
    }

    private static JsonArray buttons(LinkRecord link) {
        synchronized (server.store().links) {
            // Copied under the lock, because the server thread may change the array at any time.
            return link.parts.getAsJsonArray("buttons").deepCopy();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    /**
     * Sets the text directly, which fires the field's text watchers but sends no key events.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling lets work posted by the click, such as started screens or shown dialogs, run
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock moving on (frames, animations), until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            // The looper is idled before each check, so every check sees what the last 50 ms of
            // clock has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }
}
