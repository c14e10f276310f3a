/*
 * Buys Pro from the Settings tab under Robolectric, with a test billing client whose recorded
 * purchase the plans screen finds and an in-process API server that verifies it. Each test signs
 * in and may record a purchase on both the billing client and the server. It then opens the plans
 * screen from Settings and checks the account, the payment record, the Pro level in MMKV, the
 * Settings badge and where the create menu leads. forgetPurchases clears the recorded purchase
 * after each test so that none carries over.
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

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.mvp.model.entity.ProSource;
import com.meltetec.musiclink.mvp.ui.activity.MainActivity;
import com.meltetec.musiclink.mvp.ui.activity.PreSaveActivity;
import com.meltetec.musiclink.mvp.ui.activity.PurchaseActivity;
import com.meltetec.musiclink.mvp.ui.activity.SocialUnlockActivity;
import com.meltetec.musiclink.mvp.ui.widget.SelectLinkTypeBottomPpw;
import com.tencent.mmkv.MMKV;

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
import standin.server.Payments;

/** Buying a plan from the Settings tab, through the billing stand-in and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

    /**
     * Shared by all tests, so each one signs in with its own email.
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

    @After
    public void forgetPurchases() {
        // A null product and token clear the purchase recorded on the billing client.
        BillingClient.recordPurchaseForTest(null, null);
    }

    /** The Main screen with its Settings tab selected; the tab's view. */
    private static View settingsTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_settings);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by its tag, and tests keep its view so they can read the badge
        // after a purchase.
        return main.getSupportFragmentManager().findFragmentByTag("SettingsFragment").requireView();
    }

    /** Settings, Membership: the plans screen, as the app starts it. */
    private static PurchaseActivity openPlans(View settings) {
        // Clearing earlier starts makes launchNext pick up the plans screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        settings.findViewById(R.id.item_membership).performClick();
        return launchNext(PurchaseActivity.class);
    }

    /** Lays the screen out at the display's size, as its next frame does. */
    private static void layOut(Activity screen) {
        DisplayMetrics size = screen.getResources().getDisplayMetrics();
        View decor = screen.getWindow().getDecorView();
        // Measuring and laying out at the display size makes the menu's RecyclerView create the
        // view holders that findViewHolderForAdapterPosition needs.
        decor.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, size.widthPixels, size.heightPixels);
    }

    /** Links tab, "+", then the create choice at this place of the menu; the screen it starts. */
    private static Intent createChoice(MainActivity main, int position) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_links);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.getSupportFragmentManager().findFragmentByTag("LinksFragment").requireView()
                .findViewById(R.id.iv_create_link).performClick();
        ViewGroup content = main.findViewById(android.R.id.content);
        waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof SelectLinkTypeBottomPpw);
        RecyclerView types = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.rv_types);
        // Without this layout the popup's list would have no view holder at the position.
        layOut(main);
        types.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tapped choice starts a screen, and its Intent is consumed and returned so callers
        // can check the target and extras.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The badge's text; an email user sees the badge too. */
    private static String badge(View settings) {
        TextView badge = settings.findViewById(R.id.tv_account_status);
        // The badge must be visible even when it is empty, as the check without Pro expects.
        assertTrue(badge.isShown());
        return badge.getText().toString();
    }

    @Test
    public void withoutAPurchaseTheUserStaysWithoutPro() {
        Account account = signedIn(server, "unpaid@example.com", Account.EMAIL, "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View settings = settingsTab(main);
        PurchaseActivity plans = openPlans(settings);
        // The plans screen shows the annual price string.
        assertTrue(visibleTexts(plans).contains(plans.getString(R.string.pro_annual_price)));
        // Tapping the monthly plan also checks the Pro option and unchecks the annual one.
        plans.findViewById(R.id.cl_monthly).performClick();
        assertTrue(((RadioButton) plans.findViewById(R.id.rb_pro)).isChecked());
        assertTrue(((RadioButton) plans.findViewById(R.id.rb_monthly)).isChecked());
        assertFalse(((RadioButton) plans.findViewById(R.id.rb_annually)).isChecked());

        plans.findViewById(R.id.btn_pay).performClick();
        // Idling runs whatever the pay button posted; with no recorded purchase it leaves the
        // screen open and records nothing.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(plans.isFinishing());
        assertFalse(server.store().account("unpaid@example.com").isPro());
        assertTrue(server.store().payments.of(account.uid()).isEmpty());
        assertEquals(0, MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO));
        // Without Pro the badge text is empty.
        assertEquals("", badge(settings));
        // The pre-save choice leads to the plans screen instead, with a source extra that says it
        // came from pre-save.
        Intent preSave = createChoice(main, 1);
        assertEquals(PurchaseActivity.class.getName(), preSave.getComponent().getClassName());
        assertEquals(ProSource.PreSave.getValue(), preSave.getIntExtra("source", 0));
    }

    @Test
    public void aRecordedPurchaseIsVerifiedAndOpensPro() {
        Account account = signedIn(server, "paid@example.com", Account.EMAIL, "secret1");
        // The same token is recorded on the billing client and in the server's store, so the
        // server can verify the purchase the app sends.
        BillingClient.recordPurchaseForTest("com.meltetec.musiclink.pro.yearly", "play-token-1");
        server.store().recordStorePurchase("play-token-1", "com.meltetec.musiclink.pro.yearly");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View settings = settingsTab(main);

        // The screen finds the recorded purchase when it opens, has the server verify it and
        // closes without a tap.
        PurchaseActivity plans = openPlans(settings);

        waitFor(plans::isFinishing);
        assertEquals(1, server.store().account("paid@example.com").proLevel());
        Payments.Payment payment = server.store().payments.byToken("play-token-1");
        assertEquals(account.uid(), payment.uid);
        // Opened from Settings membership, the payment is recorded with the membership source.
        assertEquals(ProSource.MemberShip.getValue(), payment.source);
        assertEquals(1, MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO));
        // The badge shows the Pro string once the level is stored.
        assertEquals(main.getString(R.string.pro), badge(settings));
        // With Pro, menu positions 1 and 2 open the pre-save and social unlock screens directly.
        assertEquals(PreSaveActivity.class.getName(), createChoice(main, 1).getComponent().getClassName());
        assertEquals(SocialUnlockActivity.class.getName(), createChoice(main, 2).getComponent().getClassName());
    }

    @Test
    public void aPurchaseOfAnUnknownProductGivesNoPlan() {
        Account account = signedIn(server, "odd@example.com", Account.EMAIL, "secret1");
        // A product the server does not sell, recorded like a real purchase.
        BillingClient.recordPurchaseForTest("com.meltetec.musiclink.lifetime", "play-token-2");
        server.store().recordStorePurchase("play-token-2", "com.meltetec.musiclink.lifetime");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        PurchaseActivity plans = openPlans(settingsTab(main));

        // The server rejects the product, so the screen shows its message, stays open, and no
        // payment or Pro level is stored.
        waitForText(plans, "Unknown product: com.meltetec.musiclink.lifetime");
        assertFalse(plans.isFinishing());
        assertFalse(server.store().account("odd@example.com").isPro());
        assertNull(server.store().payments.byToken("play-token-2"));
        assertTrue(server.store().payments.of(account.uid()).isEmpty());
        assertEquals(0, MMKV.defaultMMKV().decodeInt(Constants.KEY_PRO));
    }
}
