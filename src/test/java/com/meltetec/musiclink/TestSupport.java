/*
 * Helpers that drive the app under Robolectric as a user would: they start the local ApiServer and
 * point the app at it, sign a user in by writing MMKV and SPUtils directly, and click, type and
 * read the texts a screen shows. Server answers arrive on other threads, so waitFor alternates
 * running the main looper, sleeping in real time and advancing the app clock until a condition
 * holds. Started screens are taken from the application's queue and built with Robolectric.
 */
package com.meltetec.musiclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.blankj.utilcode.util.SPUtils;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.AccountInfo;
import com.tencent.mmkv.MMKV;

import standin.server.Account;
import standin.server.ApiServer;

/** Drives the app as a user would: the server stand-in, the main looper, started screens, visible texts. */
public final class TestSupport {

    /**
     * Only static helpers, so no instance is made.
     */
    private TestSupport() {
    }

    /** Starts the API server stand-in and points the app at it; call before the application starts. */
    public static ApiServer startServer() {
        // The app reads its API, upload and CDN addresses from these properties, so they must be
        // set before the application is created.
        ApiServer server = ApiServer.start();
        System.setProperty("musiclink.api.url", server.baseUrl());
        System.setProperty("musiclink.upload.host", server.uploadHost());
        System.setProperty("musiclink.cdn.url", server.cdnUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (the server's answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 20 seconds of real time with an AssertionError.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Runs whatever is due now before checking, so a condition already met returns without
            // sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                // A real pause lets the server and network threads post their answers to the
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // The app's clock follows, so animations and timeouts (e.g. a snackbar's) go on too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The screen the app started last, created and shown as Android would. */
    public static <T extends Activity> T launchNext(Class<T> expected) {
        // Waits for the start without taking it, then takes it and checks that it is the expected
        // class; a different screen fails the assertion rather than being built.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * No looper run follows, so any work the field's listeners post waits for the next click or
     * wait.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows the text, in its views, a snackbar or a toast. */
    public static void waitForText(Activity activity, String text) {
        // Matches a view's text, the text of the latest toast, or a text inside a custom toast's
        // view.
        waitFor(() -> visibleTexts(activity).contains(text) || text.equals(ShadowToast.getTextOfLatestToast())
                || ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && findText(ShadowToast.getLatestToast().getView(), text) != null);
    }

    /** Clicks the button with this text in the dialog shown last. */
    public static void clickDialogButton(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View button = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // The text is often in a TextView inside a clickable container, so the search climbs to
        // the first clickable ancestor and clicks that.
        while (!button.isClickable()) {
            button = (View) button.getParent();
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, spans included, and the walk
        // is depth-first, returning the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user stored on the server and signed in on this device, as a finished sign-in leaves it. */
    public static Account signedIn(ApiServer server, String email, String method, String password) {
        // The password is stored encrypted by the app's own CommonUtils.encryptPwd, or stored as
        // null when no password is given.
        Account account = server.store().createAccount(email,
                password == null ? null : CommonUtils.encryptPwd(password), method);
        AccountInfo info = new AccountInfo();
        info.uid = account.uid();
        info.email = email;
        info.token = account.token();
        info.pwd = account.pwd();
        info.type = account.type();
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(Constants.KEY_UID, info.uid);
        mmkv.encode(Constants.KEY_TOKEN, info.token);
        // The Pro level is the one the account has at creation, so a later change on the server
        // reaches the app only through its own refresh.
        mmkv.encode(Constants.KEY_PRO, account.proLevel());
        mmkv.encode(Constants.KEY_ACCOUNT, info);
        // Only Google and Facebook sign-ins set a flag of their own; email leaves both unset.
        if (Account.GOOGLE.equals(method)) {
            mmkv.encode(Constants.KEY_GOOGLE_SIGN_IN, true);
        } else if (Account.FACEBOOK.equals(method)) {
            mmkv.encode(Constants.KEY_FACEBOOK_LOGIN, true);
        }
        // Sets first_open to false, as on a device that has been opened before.
        SPUtils.getInstance().put("first_open", false);
        return account;
    }

    /** The texts a user sees on the screen, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Walks the view tree from the window's decor view, so texts come in view-tree order
        // rather than by their place on screen.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, so an empty field adds nothing to the list.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
