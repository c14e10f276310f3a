// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

/**
 * One user account. The password credential is kept exactly as the app sent it (the app encrypts
 * with RSA/ECB/NoPadding, which gives the same text for the same password, and the stand-in holds
 * no private key). Fields change only under the store's lock.
 */
public final class Account {
    public static final String EMAIL = "email";
    public static final String GOOGLE = "google";
    public static final String FACEBOOK = "facebook";

    final String uid;
    final String email;
    final String method;
    String credential;
    String username;
    String avatar;
    String desc;
    int proLevel;
    long proSince;
    long proUntil;
    int logoshow = 1;
    String token;
    long tokenExp;

    Account(String uid, String email, String method) {
        this.uid = uid;
        this.email = email;
        this.method = method;
    }

    public String uid() {
        return uid;
    }

    /** How the account was created: {@link #EMAIL}, {@link #GOOGLE} or {@link #FACEBOOK}. */
    public String method() {
        return method;
    }

    /** AccountInfo.type: 1 email, 2 Google, 3 Facebook. */
    public int type() {
        switch (method) {
            case GOOGLE:
                return 2;
            case FACEBOOK:
                return 3;
            default:
                return 1;
        }
    }

    /** The password as last sent (encrypted by the app), or null when none is set. */
    public String credential() {
        return credential;
    }

    /** AccountInfo.pwd: 1 when a password is set. */
    public int pwd() {
        return credential == null ? 0 : 1;
    }

    /**
     * 0 none, 1 Pro, 2 Premium (AccountInfo.pg); AccountInfo.pro is 1 for both plans. A plan
     * counts until it ends (proUntil).
     */
    public int proLevel() {
        return proUntil > System.currentTimeMillis() ? proLevel : 0;
    }

    public boolean isPro() {
        return proLevel() > 0;
    }

    /** 1 the logo shows on the user's pages, 2 it is hidden. */
    public int logoshow() {
        return logoshow;
    }

    /** The token issued last (sign-in, registration or refresh). */
    public String token() {
        return token;
    }
}
