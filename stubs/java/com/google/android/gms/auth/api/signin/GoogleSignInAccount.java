// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): a signed-in Google account.
package com.google.android.gms.auth.api.signin;

/**
 * The account a sign-in gave. In the stand-in it only comes from a test's
 * {@link GoogleSignIn#supplyAccountForTest}.
 */
public final class GoogleSignInAccount {

    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    /**
     * Only the id token can be read here, while the real GoogleSignInAccount also has getters such
     * as getEmail.
     */
    public String getIdToken() {
        return idToken;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{email=" + email + "}";
    }
}
