/*
 * Drives DomainActivity under Robolectric against one ApiServer shared by the whole class, seeding
 * accounts, subdomains and links straight into the server's store and then checking both the
 * screen and the store. Each test signs a user in and grants a plan through withPlan, which runs
 * SplashActivity so the app caches the plan in MMKV before any DomainActivity is built. This order
 * matters, because open() shows whatever the app has cached. Helpers find list rows by their
 * displayed domain text and find the AddSubdomainPpw as the last child of the content view. After
 * clicks they drain the main looper so the screen's follow-up work runs before the asserts.
 */
package com.meltetec.musiclink;

import static com.meltetec.musiclink.TestSupport.click;
import static com.meltetec.musiclink.TestSupport.clickDialogButton;
import static com.meltetec.musiclink.TestSupport.launchNext;
import static com.meltetec.musiclink.TestSupport.signedIn;
import static com.meltetec.musiclink.TestSupport.visibleTexts;
import static com.meltetec.musiclink.TestSupport.waitFor;
import static com.meltetec.musiclink.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.ui.activity.AppliedLinksActivity;
import com.meltetec.musiclink.mvp.ui.activity.DomainActivity;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;
import com.meltetec.musiclink.mvp.ui.widget.AddSubdomainPpw;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.Domains;
import standin.server.LinkRecord;

/** The domain jobs (Settings "Domain"), each from its screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DomainJobsTest {

    /**
     * Started once and stopped once for the class, so accounts and subdomains stay in the store
     * between tests; that is why every test signs in with an email of its own.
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

    /** SPUtils keeps its stores across tests: leave "first open" as a fresh install has it. */
    @After
    public void forgetFirstOpen() {
        SPUtils.getInstance().remove("first_open");
    }

    @Test
    public void seeMyDomainsAndTheLinksUnderEach() {
        Account user = withPlan("kai@example.com", 1);
        Domains.Subdomain band = server.store().domains.add(user.uid(), Domains.DEFAULT, "kaiband");
        // The home link sits on the bare default domain with an empty record and domain id 1,
        // while the band link carries the new subdomain's id. Only the band row should therefore
        // count it and list it.
        link(user, "Home Song", Domains.DEFAULT, "", 1);
        link(user, "Band Song", Domains.DEFAULT, "kaiband", band.id);

        DomainActivity screen = open();
        waitForText(screen, "kaiband.links.example");
        assertTrue(visibleTexts(screen).contains(Domains.PRO));
        View bandRow = row(screen, R.id.rv_subdomain, "kaiband.links.example");
        // The count covers only the band link; the home link on the default domain is not counted
        // here.
        assertEquals("1 links applied", ((TextView) bandRow.findViewById(R.id.tv_count)).getText().toString());
        assertFalse(bandRow.findViewById(R.id.tv_delete).isShown()); // a subdomain in use cannot be deleted

        bandRow.performClick();
        AppliedLinksActivity links = launchNext(AppliedLinksActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's pull-down animation
        waitForText(links, "Band Song");
        assertFalse(visibleTexts(links).contains("Home Song"));
    }

    @Test
    public void addASubdomain() {
        Account user = withPlan("lia@example.com", 1);
        DomainActivity screen = open();

        click(screen, R.id.btn_add_subdomain);
        // save types into et_record, clicks save and idles the main looper, so the request and the
        // list refresh have run before the wait.
        save(popup(screen), "liaband");

        waitForText(screen, "liaband.links.example");
        // The user started with no subdomains, so index 0 must be the record just typed.
        assertEquals("liaband", server.store().domains.subdomains(user.uid()).get(0).record());
    }

    @Test
    public void editASubdomainAndItsLinksFollow() {
        Account user = withPlan("mae@example.com", 2);
        Domains.Subdomain sub = server.store().domains.add(user.uid(), Domains.DEFAULT, "maeband");
        LinkRecord tour = link(user, "Tour", Domains.DEFAULT, "maeband", sub.id);
        DomainActivity screen = open();
        waitForText(screen, "maeband.links.example");

        row(screen, R.id.rv_subdomain, "maeband.links.example").findViewById(R.id.tv_edit).performClick();
        // Editing asks for confirmation first; answering yes opens the same AddSubdomainPpw that
        // adding uses.
        clickDialogButton(screen.getString(R.string.yes));
        save(popup(screen), "maetour");

        waitForText(screen, "maetour.links.example");
        // sub is the store's own object, so the rename shows on it directly. The link's record is
        // read under the links monitor, the same lock link() writes under.
        assertEquals("maetour", sub.record());
        synchronized (server.store().links) {
            assertEquals("maetour", tour.record);
        }
    }

    @Test
    public void deleteASubdomain() {
        Account user = withPlan("ned@example.com", 1);
        server.store().domains.add(user.uid(), Domains.DEFAULT, "nedband");
        DomainActivity screen = open();
        waitForText(screen, "nedband.links.example");

        row(screen, R.id.rv_subdomain, "nedband.links.example").findViewById(R.id.tv_delete).performClick();
        clickDialogButton(screen.getString(R.string.delete));

        // The server's list is checked first, then the adapter; both need polling because the
        // delete completes after the dialog click returns.
        waitFor(() -> server.store().domains.subdomains(user.uid()).isEmpty());
        RecyclerView list = screen.findViewById(R.id.rv_subdomain);
        waitFor(() -> list.getAdapter().getItemCount() == 2); // header and footer only
    }

    @Test
    public void addingNeedsAPlanAndStaysWithinItsLimit() {
        Account free = signedIn(server, "ola@example.com", Account.EMAIL, "secret1");
        DomainActivity screen = open();
        click(screen, R.id.btn_add_subdomain);
        // A free account tapping add is sent to PurchaseActivity, and the store stays empty for
        // it.
        assertEquals(PurchaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(server.store().domains.subdomains(free.uid()).isEmpty());

        Account pro = withPlan("pam@example.com", 1);
        // Four subdomains fill level 1: the pro warning appears and tapping add again routes to
        // purchase.
        for (int i = 0; i < 4; i++) {
            server.store().domains.add(pro.uid(), Domains.DEFAULT, "pamband" + i);
        }
        // A fresh activity is needed so the screen loads the newly signed-in account rather than
        // the previous one.
        screen = open();
        waitForText(screen, screen.getString(R.string.pro_account_warning));
        click(screen, R.id.btn_add_subdomain);
        assertEquals(PurchaseActivity.class.getName(), nextStarted().getComponent().getClassName());

        Account premium = withPlan("quin@example.com", 2);
        // Twenty subdomains fill level 2: the premium warning shows and the add button is disabled
        // instead of routing to purchase.
        for (int i = 0; i < 20; i++) {
            server.store().domains.add(premium.uid(), Domains.DEFAULT, "quinband" + i);
        }
        DomainActivity full = open();
        waitForText(full, full.getString(R.string.premium_account_warning));
        assertFalse(full.findViewById(R.id.btn_add_subdomain).isEnabled());
    }

    @Test
    public void theRecordIsCheckedAndATakenNameRefused() {
        Account other = signedIn(server, "ray@example.com", Account.EMAIL, "secret1");
        // The name belongs to another account, so the later "RayBand" attempt is refused as taken
        // even though it differs in case.
        server.store().domains.add(other.uid(), Domains.DEFAULT, "rayband");
        Account user = withPlan("sue@example.com", 1);
        DomainActivity screen = open();
        click(screen, R.id.btn_add_subdomain);
        AddSubdomainPpw popup = popup(screen);

        // The same popup instance is reused for every attempt: "abc" fails the length check and
        // "sue band" fails the format check. None of the three attempts stores anything.
        save(popup, "abc");
        waitForText(screen, screen.getString(R.string.shortcode_length_invalid_hint));
        save(popup, "sue band");
        waitForText(screen, screen.getString(R.string.shortcode_format_invalid_hint));
        save(popup, "RayBand");
        waitForText(screen, "RayBand.links.example is already taken");
        assertTrue(server.store().domains.subdomains(user.uid()).isEmpty());
    }

    /**
     * A signed-in user given the plan by the stand-in's store; the app learns it as it does at
     * launch, from the splash's refresh of the account.
     */
    private static Account withPlan(String email, int level) {
        Account account = signedIn(server, email, Account.EMAIL, "secret1");
        // The plan is set in the store after sign-in, so the app only learns it through the
        // refresh that the splash screen triggers.
        server.store().setPro(email, level);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until both the pro flag is 1 and the cached AccountInfo's pg equals the requested
        // level. Otherwise DomainActivity could read a stale plan.
        waitFor(() -> MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO) == 1
                && MMKV.defaultMMKV().decodeParcelable(Constants.KEY_ACCOUNT, AccountInfo.class).pg == level);
        return account;
    }

    /** A link of the user placed on record.domain, as editLinkUrl leaves it. */
    private static LinkRecord link(Account user, String title, String domain, String record, int domainId) {
        JsonObject basic = new JsonObject();
        basic.addProperty("title", title);
        JsonObject body = new JsonObject();
        body.add("basic", basic);
        LinkRecord link = server.store().links.create(user.uid(), LinkRecord.MUSIC, body);
        // The domain fields are written while holding the links store's monitor, the same lock the
        // edit test holds when it reads record back.
        synchronized (server.store().links) {
            link.domain = domain;
            link.record = record;
            link.domainId = domainId;
        }
        return link;
    }

    private static DomainActivity open() {
        DomainActivity screen = Robolectric.buildActivity(DomainActivity.class).setup().get();
        // The default domain's text appearing marks the end of the screen's first load, so callers
        // can look for rows right away.
        waitForText(screen, Domains.DEFAULT);
        return screen;
    }

    /** The row of the list that shows this domain. */
    private static View row(Activity screen, int listId, String domain) {
        RecyclerView list = screen.findViewById(listId);
        // Only attached children are searched, so the row must already be laid out. Header and
        // footer views without tv_domain are skipped by the null check, and a missing row fails
        // the test instead of returning null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_domain);
            if (name != null && domain.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + domain);
    }

    private static AddSubdomainPpw popup(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The popup is added as the last child of the content frame. After it appears, one more
        // idle lets its pending main-thread work finish before the popup is returned.
        waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof AddSubdomainPpw);
        shadowOf(Looper.getMainLooper()).idle();
        return (AddSubdomainPpw) content.getChildAt(content.getChildCount() - 1);
    }

    private static void save(AddSubdomainPpw popup, String record) {
        ((EditText) popup.findViewById(R.id.et_record)).setText(record);
        // The save button is clicked directly. The looper is drained next, so validation messages
        // or the server call's results are on screen when the caller waits.
        popup.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // Each call takes one Intent off the application's queue of started activities, so the two
        // purchase checks each read the launch their own click produced.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
