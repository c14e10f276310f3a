// Stand-in for the Facebook SDK (com.facebook.login): the result of a successful login.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Handed to FacebookCallback.onSuccess by {@link LoginManager}. */
public final class LoginResult {

    private final AccessToken accessToken;
    private final Set<String> recentlyGrantedPermissions;
    private final Set<String> recentlyDeniedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions, Set<String> recentlyDeniedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = copy(recentlyGrantedPermissions);
        this.recentlyDeniedPermissions = copy(recentlyDeniedPermissions);
    }

    private static Set<String> copy(Set<String> s) {
        return s == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(s));
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyGrantedPermissions() {
        return recentlyGrantedPermissions;
    }

    public Set<String> getRecentlyDeniedPermissions() {
        return recentlyDeniedPermissions;
    }
}
