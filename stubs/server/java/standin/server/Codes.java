// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

/**
 * The "code" values of the JSON envelope. 222, 234 and 236 are the ones the app's screens handle
 * by number; 228 and 300 are kept free for a failed link scan.
 */
public final class Codes {
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_LOGGED_IN = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int METHOD_NOT_ALLOWED = 405;
    public static final int SERVER_ERROR = 500;

    public static final int WRONG_LOGIN = 220;
    public static final int WRONG_CODE = 222;
    public static final int UNKNOWN_EMAIL = 224;
    public static final int BAD_SOCIAL_TOKEN = 225;
    public static final int PASSWORDS_DIFFER = 226;
    public static final int WRONG_PASSWORD = 227;
    public static final int PASSWORD_ALREADY_SET = 229;
    public static final int NO_PASSWORD = 230;
    public static final int PRO_REQUIRED = 231;
    public static final int EMAIL_REGISTERED = 233;
    public static final int OTHER_SIGN_IN = 234;
    public static final int CODE_EXPIRED = 236;

    private Codes() {
    }
}
