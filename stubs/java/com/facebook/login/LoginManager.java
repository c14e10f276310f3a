// Stand-in for the Facebook SDK (com.facebook.login): starts Facebook logins, which are cancelled unless a test supplied an account.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Facebook login without Facebook. {@link #logIn} / {@link #logInWithReadPermissions} open no
 * screen: they post the outcome on the main looper to the callback registered last (through
 * {@link #registerCallback}). The outcome is onCancel(), unless a test supplied an account with
 * {@link #supplyAccountForTest}; then the current {@link AccessToken} is set and onSuccess gets a
 * {@link LoginResult} with that token and the requested permissions. A pending outcome is handed
 * over only once: if the activity passes a result with {@link #LOGIN_REQUEST_CODE} to its
 * CallbackManager before the post runs, that manager's callback gets it instead.
 */
public class LoginManager {

    /** Request code of login results in {@link CallbackManager#onActivityResult}. */
    public static final int LOGIN_REQUEST_CODE = 64206;

    private static final Object LOCK = new Object();
    private static volatile LoginManager instance;
    private static String suppliedUserId;
    private static String suppliedToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Registered managers, the one registered last at the end. */
    private final Map<CallbackManagerImpl, FacebookCallback<LoginResult>> registered = new LinkedHashMap<>();
    private PendingLogin pending;

    LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * TEST HOOK, for tests only: from now on every login succeeds with an access token
     * {@code token} whose user id is {@code userId} (e.g. the test user's email).
     * {@code userId == null} goes back to cancelled logins and also clears the current access
     * token. The state is static: reset it between tests.
     */
    public static void supplyAccountForTest(String userId, String token) {
        synchronized (LOCK) {
            suppliedUserId = userId;
            suppliedToken = userId == null ? null : token;
        }
        if (userId == null) {
            AccessToken.setCurrentAccessToken(null);
        }
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        final CallbackManagerImpl manager = (CallbackManagerImpl) callbackManager;
        synchronized (registered) {
            registered.remove(manager);
            registered.put(manager, callback);
        }
        // The lambda ignores resultCode and data, so any result with this request code hands over
        // the pending outcome; the SDK instead reads the login outcome from the returned Intent.
        manager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> deliver(manager));
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        synchronized (registered) {
            registered.remove(callbackManager);
        }
        ((CallbackManagerImpl) callbackManager).unregisterCallback(LOGIN_REQUEST_CODE);
    }

    /** Starts a login asking for read permissions; see the class comment for the outcome. */
    public void logIn(Activity activity, Collection<String> permissions) {
        // The activity is not used; the SDK starts its login activity from it.
        startLogin(permissions);
    }

    public void logOut() {
        // Only the token is cleared here; the SDK's logOut also clears the current Profile.
        AccessToken.setCurrentAccessToken(null);
    }

    private void startLogin(Collection<String> permissions) {
        String userId;
        String token;
        synchronized (LOCK) {
            userId = suppliedUserId;
            token = suppliedToken;
        }
        final PendingLogin login = new PendingLogin(userId, token,
                permissions == null ? Collections.<String>emptyList() : new ArrayList<>(permissions));
        synchronized (registered) {
            pending = login;
        }
        mainHandler.post(() -> deliver(null));
    }

    /** Hands the pending outcome to {@code target}'s callback, or to the last registered one if null. */
    private boolean deliver(CallbackManagerImpl target) {
        PendingLogin login;
        FacebookCallback<LoginResult> callback = null;
        synchronized (registered) {
            login = pending;
            if (login == null) {
                return false;
            }
            pending = null;
            if (target != null) {
                callback = registered.get(target);
            } else {
                for (FacebookCallback<LoginResult> c : registered.values()) {
                    callback = c;
                }
            }
        }
        if (login.userId == null) {
            if (callback != null) {
                callback.onCancel();
            }
            return true;
        }
        AccessToken accessToken = new AccessToken(login.token, login.userId, login.permissions);
        AccessToken.setCurrentAccessToken(accessToken);
        if (callback != null) {
            callback.onSuccess(new LoginResult(accessToken));
        }
        return true;
    }

    private static final class PendingLogin {
        final String userId;
        final String token;
        final List<String> permissions;

        PendingLogin(String userId, String token, List<String> permissions) {
            this.userId = userId;
            this.token = token;
            this.permissions = permissions;
        }
    }
}
