// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): entry point of Google sign-in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Google sign-in without Google: every sign-in is cancelled (a failed task whose
 * {@link ApiException} has status {@link GoogleSignInStatusCodes#SIGN_IN_CANCELLED}, 12501),
 * unless a test supplied an account with {@link #supplyAccountForTest}.
 */
public final class GoogleSignIn {

    private static final Object LOCK = new Object();
    private static GoogleSignInAccount suppliedAccount;
    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    /**
     * TEST HOOK, for tests only: from now on every sign-in succeeds with an account having this
     * email and id token. {@code email == null} goes back to cancelled sign-ins and also forgets
     * the last signed-in account. The state is static: reset it between tests.
     */
    public static void supplyAccountForTest(String email, String idToken) {
        synchronized (LOCK) {
            if (email == null) {
                suppliedAccount = null;
                lastSignedInAccount = null;
            } else {
                suppliedAccount = new GoogleSignInAccount(email, idToken);
            }
        }
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The outcome of the sign-in whose result intent is {@code data} (which may be null): the
     * supplied account if a test supplied one, else a failed task with ApiException 12501.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The intent is never read here, unlike Google Sign-In, which takes the result from it.
        synchronized (LOCK) {
            if (suppliedAccount != null) {
                lastSignedInAccount = suppliedAccount;
                return Tasks.forResult(suppliedAccount);
            }
        }
        return Tasks.forException(new ApiException(
                new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign in cancelled")));
    }

    /** The account of the last successful sign-in, until signOut/revokeAccess; else null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        synchronized (LOCK) {
            // The context is ignored, and the account lives only in this static field. Google
            // Sign-In reads the account it saved on the device instead.
            return lastSignedInAccount;
        }
    }

    static void clearLastSignedInAccount() {
        synchronized (LOCK) {
            lastSignedInAccount = null;
        }
    }
}
