// Stand-in for the Facebook SDK (com.facebook.login): the result of a successful login.
package com.facebook.login;

import com.facebook.AccessToken;

/** Handed to FacebookCallback.onSuccess by {@link LoginManager}. */
public final class LoginResult {

    private final AccessToken accessToken;

    /**
     * Only the token is kept; the SDK's LoginResult also holds the recently granted and denied
     * permission sets.
     */
    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
