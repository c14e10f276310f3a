/*
 * Robolectric tests that drive the sign-in, registration, password and account screens through
 * their real views against a local ApiServer, then check both what the screens show and what the
 * server's store holds. The server is started once for the class and its store is not reset, so
 * every test seeds and uses its own email. TestSupport's helpers type, click, poll until a
 * condition holds and take the next started screen. SPUtils and the social sign-in hooks are reset
 * around each test, so no first-open flag or supplied account carries over.
 */
package com.meltetec.musiclink;

import static com.meltetec.musiclink.TestSupport.click;
import static com.meltetec.musiclink.TestSupport.clickDialogButton;
import static com.meltetec.musiclink.TestSupport.launchNext;
import static com.meltetec.musiclink.TestSupport.signedIn;
import static com.meltetec.musiclink.TestSupport.type;
import static com.meltetec.musiclink.TestSupport.waitFor;
import static com.meltetec.musiclink.TestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.meltetec.musiclink.mvp.ui.activity.AccountActivity;
import com.meltetec.musiclink.mvp.ui.activity.ChangePasswordActivity;
import com.meltetec.musiclink.mvp.ui.activity.DelAccountActivity;
import com.meltetec.musiclink.mvp.ui.activity.IntroActivity;
import com.meltetec.musiclink.mvp.ui.activity.LoginActivity;
import com.meltetec.musiclink.mvp.ui.activity.MainActivity;
import com.meltetec.musiclink.mvp.ui.activity.RegisterActivity;
import com.meltetec.musiclink.mvp.ui.activity.SetPwdActivity;
import com.meltetec.musiclink.mvp.ui.activity.SplashActivity;
import com.meltetec.musiclink.mvp.ui.widget.ForgetPwdCenterPpw;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.server.Account;
import standin.server.ApiServer;
import standin.server.Store;

/** The start and the account jobs, each from its screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Shared by every test in the class. Accounts created by one test stay in its store for the
     * rest.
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

    @Before
    public void firstOpenOfTheDevice() {
        // blankj's SPUtils keeps its stores across Robolectric tests: start each from a new device.
        SPUtils.getInstance().clear();
    }

    @After
    public void resetSignInStandIns() {
        // Clears the accounts the Google and Facebook hooks return, so a later test that taps
        // either button gets none unless it supplies its own.
        GoogleSignIn.supplyAccountForTest(null, null);
        LoginManager.supplyAccountForTest(null, null);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() runs the screen through create, start and resume and makes it visible, so its
        // views and click listeners are ready.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The account screen's row tapped as a user sees it, and the screen it opens. */
    private static <T extends Activity> T openFromAccount(int row, Class<T> next) {
        // Opens the account screen, taps the row found from its window's decor view, then takes
        // the screen that row started.
        SettingsJobsTest.click(open(AccountActivity.class).getWindow().getDecorView(), row);
        return launchNext(next);
    }

    @Test
    public void firstOpenShowsTheIntroWhichLeadsToSignIn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Moves the main looper's clock on 300 ms, so work the splash screen posted with a delay
        // of up to that runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        IntroActivity intro = launchNext(IntroActivity.class);
        // The default true is returned only when the key is missing, so this passes only if the
        // first open stored false.
        assertFalse(SPUtils.getInstance().getBoolean("first_open", true));
        click(intro, R.id.btn_log_in);
        launchNext(LoginActivity.class);
    }

    @Test
    public void signInWithEmailAndPassword() {
        Account account = server.store().createAccount("ann@example.com", CommonUtils.encryptPwd("secret1"), Account.EMAIL);
        LoginActivity login = open(LoginActivity.class);

        type(login, R.id.et_email, "ann@example.com");
        // A wrong password first: the server's message must show and no uid may be stored, so a
        // failed login leaves no session.
        type(login, R.id.et_pwd, "wrong99");
        click(login, R.id.btn_login);
        waitForText(login, "Incorrect email or password");
        assertNull(CommonUtils.getUid());

        // The same field is overwritten, so the retry happens on the same screen without reopening
        // it.
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_login);
        // Polls until the stored uid is the account's, since the request is answered on another
        // thread.
        waitFor(() -> account.uid().equals(CommonUtils.getUid()));
        launchNext(MainActivity.class);
        // The token the server issued must be the one the app keeps in MMKV under KEY_TOKEN.
        assertEquals(account.token(), MMKV.defaultMMKV().decodeString(Constants.KEY_TOKEN));
    }

    @Test
    public void registerWithTheEmailedCode() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_email, "bob@example.com");
        click(register, R.id.tv_send_code);
        // The code is read from the mail the server recorded, as a user would read it from their
        // inbox.
        waitFor(() -> server.store().lastMailTo("bob@example.com") != null);
        String code = server.store().lastMailTo("bob@example.com").code;

        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_confirm_pwd, "secret1");
        // Appending a digit gives a string one character longer than the real code, so it cannot
        // match.
        type(register, R.id.et_verify_code, code + "9");
        click(register, R.id.btn_register);
        TextView hint = register.findViewById(R.id.tv_expired_hint);
        waitFor(() -> register.getString(R.string.error_verify_code).contentEquals(hint.getText()));
        // A refused code must not create the account.
        assertNull(server.store().account("bob@example.com"));

        type(register, R.id.et_verify_code, code);
        click(register, R.id.btn_register);
        waitFor(() -> server.store().account("bob@example.com") != null);
        LoginActivity login = launchNext(LoginActivity.class);
        // After registering, the login screen opens with the new email already filled in.
        assertEquals("bob@example.com", ((EditText) login.findViewById(R.id.et_email)).getText().toString());
        // The server holds the credential in the form CommonUtils.encryptPwd gives for the typed
        // password.
        assertEquals(CommonUtils.encryptPwd("secret1"), server.store().account("bob@example.com").credential());
    }

    @Test
    public void expiredCodeIsRefused() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_email, "cid@example.com");
        click(register, R.id.tv_send_code);
        waitFor(() -> server.store().lastMailTo("cid@example.com") != null);
        // Ages the sent codes one minute past their validity, so a code that is still correct must
        // be refused as expired rather than as wrong.
        server.store().ageCodes(Store.CODE_VALIDITY_MINUTES + 1);

        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_confirm_pwd, "secret1");
        type(register, R.id.et_verify_code, server.store().lastMailTo("cid@example.com").code);
        click(register, R.id.btn_register);
        TextView hint = register.findViewById(R.id.tv_expired_hint);
        waitFor(() -> register.getString(R.string.verify_code_expired).contentEquals(hint.getText()));
        assertNull(server.store().account("cid@example.com"));
    }

    @Test
    public void forgottenPasswordSendsTheResetMail() {
        server.store().createAccount("dee@example.com", CommonUtils.encryptPwd("secret1"), Account.EMAIL);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forgotten_password);

        ViewGroup content = login.findViewById(android.R.id.content);
        // The popup is expected as the newest child of the activity's content frame, on top of the
        // login views.
        View popup = content.getChildAt(content.getChildCount() - 1);
        assertTrue(popup instanceof ForgetPwdCenterPpw);
        ((EditText) popup.findViewById(R.id.et_email)).setText("dee@example.com");
        // The popup's own views are used directly, since it is a view inside the screen and not a
        // screen of its own.
        popup.findViewById(R.id.btn_ok).performClick();

        waitFor(() -> server.store().lastMailTo("dee@example.com") != null);
        // The server recorded a mail to that account, which is what the reset request produces.
        assertEquals("dee@example.com", server.store().lastMailTo("dee@example.com").to);
    }

    @Test
    public void googleSignInThroughTheStandIn() {
        // The hook returns this email and token, and the server accepts the token as that email,
        // so sign-in completes with no outside service.
        GoogleSignIn.supplyAccountForTest("eve@example.com", "google-token-1");
        server.store().registerSocialToken("google-token-1", "eve@example.com");
        LoginActivity login = open(LoginActivity.class);

        click(login, R.id.ib_google);
        // Google sign-in starts an activity for a result. The test answers it with RESULT_OK and
        // an empty intent, as if the user had picked the account.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, new Intent());

        // No account exists beforehand, so this waits until the server has created one on first
        // sign-in and the app has stored its uid.
        waitFor(() -> server.store().account("eve@example.com") != null
                && server.store().account("eve@example.com").uid().equals(CommonUtils.getUid()));
        // The app records that the session came from Google, and the server records the sign-in
        // method as GOOGLE.
        assertTrue(MMKV.defaultMMKV().decodeBool(Constants.KEY_GOOGLE_SIGN_IN));
        assertEquals(Account.GOOGLE, server.store().account("eve@example.com").method());
        launchNext(MainActivity.class);
    }

    @Test
    public void facebookSignInThroughTheStandIn() {
        LoginManager.supplyAccountForTest("fay@example.com", "fb-token-1");
        server.store().registerSocialToken("fb-token-1", "fay@example.com");
        LoginActivity login = open(LoginActivity.class);

        // The Facebook path needs no activity result here: the tap alone leads to the server
        // request.
        click(login, R.id.ib_facebook);

        waitFor(() -> server.store().account("fay@example.com") != null
                && server.store().account("fay@example.com").uid().equals(CommonUtils.getUid()));
        assertTrue(MMKV.defaultMMKV().decodeBool(Constants.KEY_FACEBOOK_LOGIN));
        launchNext(MainActivity.class);
    }

    @Test
    public void googleEmailOfAnEmailAccountIsRefusedWithTheDialog() {
        server.store().createAccount("gus@example.com", CommonUtils.encryptPwd("secret1"), Account.EMAIL);
        // The token maps to an email that already belongs to a password account.
        server.store().registerSocialToken("google-token-2", "gus@example.com");
        GoogleSignIn.supplyAccountForTest("gus@example.com", "google-token-2");
        LoginActivity login = open(LoginActivity.class);

        click(login, R.id.ib_google);
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());

        // The server refuses, the app shows its message, and no session starts.
        waitForText(login, "This email is registered with a password. Please log in with your email and password.");
        assertNull(CommonUtils.getUid());
    }

    @Test
    public void storedAccountStartsOnMainAndRefreshesTheUser() {
        Account account = signedIn(server, "hal@example.com", Account.EMAIL, "secret1");
        // Kept so the test can see the token change: the splash refreshes the user from the
        // server, which issues a new token.
        String oldToken = account.token();

        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> !oldToken.equals(MMKV.defaultMMKV().decodeString(Constants.KEY_TOKEN)));
        // Once the refresh is seen, 300 ms more clock lets the splash's delayed work run before
        // the next screen is taken.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        launchNext(MainActivity.class);
        assertEquals(server.store().account("hal@example.com").token(), MMKV.defaultMMKV().decodeString(Constants.KEY_TOKEN));
        // The refreshed account info is stored as a Parcelable under KEY_ACCOUNT.
        AccountInfo stored = MMKV.defaultMMKV().decodeParcelable(Constants.KEY_ACCOUNT, AccountInfo.class);
        assertEquals("hal@example.com", stored.email);
    }

    @Test
    public void accountScreenShowsHowTheUserSignedIn() {
        // A Google account with no password: signedIn gets null for the password.
        signedIn(server, "ida@example.com", Account.GOOGLE, null);
        AccountActivity screen = open(AccountActivity.class);

        assertEquals(screen.getString(R.string.logged_in_with_google),
                ((TextView) screen.findViewById(R.id.tv_account_type)).getText().toString());
        // The password row reads "not set" for such an account.
        assertEquals(screen.getString(R.string.not_set),
                ((TextView) screen.findViewById(R.id.tv_no_pwd_hint)).getText().toString());
    }

    @Test
    public void setAPasswordForAGoogleAccount() {
        signedIn(server, "jon@example.com", Account.GOOGLE, null);
        // For an account without a password, the password row opens the set-password screen
        // instead of the change screen.
        SetPwdActivity screen = openFromAccount(R.id.item_change_pwd, SetPwdActivity.class);

        type(screen, R.id.et_pwd, "secret2");
        type(screen, R.id.et_confirm, "secret2");
        click(screen, R.id.toolbar_right);

        // The server marks a set password with pwd() equal to 1.
        waitFor(() -> server.store().account("jon@example.com").pwd() == 1);
        assertEquals(CommonUtils.encryptPwd("secret2"), server.store().account("jon@example.com").credential());
        // The app's stored copy of the account must be updated too, separately from the server's.
        waitFor(() -> MMKV.defaultMMKV().decodeParcelable(Constants.KEY_ACCOUNT, AccountInfo.class).pwd == 1);
    }

    @Test
    public void changeThePasswordAfterTheScreenChecks() {
        signedIn(server, "kim@example.com", Account.EMAIL, "secret1");
        ChangePasswordActivity screen = openFromAccount(R.id.item_change_pwd, ChangePasswordActivity.class);

        type(screen, R.id.et_current_password, "secret1");
        type(screen, R.id.et_new_password, "secret3");
        type(screen, R.id.et_confirm_password, "secret4");
        click(screen, R.id.toolbar_right);
        // The confirmation differs from the new password, so the screen refuses before sending any
        // request.
        waitForText(screen, screen.getString(R.string.confirm_not_match_new_hint));

        type(screen, R.id.et_new_password, "secret1");
        type(screen, R.id.et_confirm_password, "secret1");
        click(screen, R.id.toolbar_right);
        // The new password equals the current one: this is also refused on the screen, and the
        // server credential stays unchanged.
        waitForText(screen, screen.getString(R.string.new_same_as_current_hint));
        assertEquals(CommonUtils.encryptPwd("secret1"), server.store().account("kim@example.com").credential());

        type(screen, R.id.et_new_password, "secret3");
        type(screen, R.id.et_confirm_password, "secret3");
        click(screen, R.id.toolbar_right);
        // A valid change: the server now holds the new credential.
        waitFor(() -> CommonUtils.encryptPwd("secret3").equals(server.store().account("kim@example.com").credential()));
        clickDialogButton(screen.getString(R.string.ok));
        // Acknowledging the dialog ends the session and opens the login screen with no uid kept.
        launchNext(LoginActivity.class);
        assertNull(CommonUtils.getUid());
    }

    @Test
    public void changeWithAWrongCurrentPasswordShowsTheServersMessage() {
        signedIn(server, "lee@example.com", Account.EMAIL, "secret1");
        // Opened directly rather than from the account row, since that route is covered above.
        ChangePasswordActivity screen = open(ChangePasswordActivity.class);

        type(screen, R.id.et_current_password, "secret9");
        type(screen, R.id.et_new_password, "secret3");
        type(screen, R.id.et_confirm_password, "secret3");
        click(screen, R.id.toolbar_right);

        // The screen's own checks pass, so the request goes out and the server's message is shown,
        // while the stored credential stays the same.
        waitForText(screen, "The current password is incorrect");
        assertEquals(CommonUtils.encryptPwd("secret1"), server.store().account("lee@example.com").credential());
    }

    @Test
    public void logOutClearsTheSessionAndShowsTheIntro() {
        signedIn(server, "max@example.com", Account.EMAIL, "secret1");
        AccountActivity screen = open(AccountActivity.class);

        SettingsJobsTest.click(screen.getWindow().getDecorView(), R.id.item_logout);
        // The assertions follow without polling, because confirming the dialog is expected to
        // clear the session at once.
        clickDialogButton(screen.getString(R.string.log_out));

        assertNull(CommonUtils.getUid());
        // Both the uid and the stored account record are removed.
        assertFalse(MMKV.defaultMMKV().contains(Constants.KEY_ACCOUNT));
        launchNext(IntroActivity.class);
    }

    @Test
    public void deleteTheAccount() {
        Account account = signedIn(server, "ned@example.com", Account.EMAIL, "secret1");
        DelAccountActivity screen = openFromAccount(R.id.item_delete_account, DelAccountActivity.class);

        click(screen, R.id.btn_delete_account);
        clickDialogButton(screen.getString(R.string.delete));

        // The server deletes the account by uid first, and the app then clears its session.
        waitFor(() -> server.store().accountByUid(account.uid()) == null);
        waitFor(() -> CommonUtils.getUid() == null);
        launchNext(IntroActivity.class);
        assertNotEquals(account.uid(), CommonUtils.getUid());
    }
}
