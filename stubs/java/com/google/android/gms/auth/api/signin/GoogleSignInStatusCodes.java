// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): status codes of a failed sign-in.
package com.google.android.gms.auth.api.signin;

/** Values of {@link com.google.android.gms.common.api.ApiException#getStatusCode()} for sign-in. */
public final class GoogleSignInStatusCodes {

    /**
     * Unlike the real class, this one doesn't extend CommonStatusCodes, so the codes it would
     * inherit are absent.
     */
    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;
    public static final int SIGN_IN_CURRENTLY_IN_PROGRESS = 12502;

    private GoogleSignInStatusCodes() {
    }
}
