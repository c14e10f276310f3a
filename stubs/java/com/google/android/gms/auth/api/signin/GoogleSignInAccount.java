// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): a signed-in Google account.
package com.google.android.gms.auth.api.signin;

/**
 * The account a sign-in gave. In the stand-in it only comes from a test's
 * {@link GoogleSignIn#supplyAccountForTest}; the id is the email and the display name is the
 * part of the email before '@'.
 */
public final class GoogleSignInAccount {

    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public String getId() {
        return email;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        if (email == null) {
            return null;
        }
        int at = email.indexOf('@');
        return at < 0 ? email : email.substring(0, at);
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{email=" + email + "}";
    }
}
