// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Everything the stand-in server holds, in memory. All methods lock the store; endpoints that do
 * several steps hold the lock around them with {@code synchronized (store)}.
 * Test hooks: {@link #setPro}, {@link #registerSocialToken}, {@link #recordStorePurchase},
 * {@link #lastMailTo}, {@link #ageCodes}, {@link #createAccount}.
 */
public final class Store {
    /** How long an emailed verification code can be used. */
    public static final long CODE_VALIDITY_MINUTES = 30;
    /** How long a sign-in token is valid. */
    public static final long TOKEN_VALIDITY_DAYS = 30;

    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byUid = new LinkedHashMap<>();
    private final Map<String, Account> byEmail = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, PendingCode> codes = new HashMap<>();
    private final List<Mail> outbox = new ArrayList<>();
    private final Map<String, String> socialTokens = new HashMap<>();
    private final Map<String, String> storePurchases = new HashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final Map<String, List<Review>> reviews = new HashMap<>();
    private final Map<String, JsonObject> googleTags = new HashMap<>();
    /** Every user's links (their own lock). */
    public final Links links = new Links();
    /** The music services: the platforms, each user's services, the reading of music URLs. */
    public final Music music = new Music();
    /** The Bandsintown and Eventbrite artists and events the searches answer from. */
    public final EventCatalog events = new EventCatalog();
    public final Domains domains = new Domains();
    public final Payments payments = new Payments();
    /** Clicks, pre-saves and follows made through the links' public pages. */
    public final Insights insights = new Insights();
    /** The theme catalogue (read-only). */
    public final Themes themes = new Themes();
    /** The catalogue of social-media icons for landing pages (read-only). */
    public final Socials socials = new Socials();
    /** The icon library of the artist page buttons and the icons users uploaded. */
    public final Icons icons = new Icons();
    final byte[] uploadSecret = new byte[20];

    public Store() {
        random.nextBytes(uploadSecret);
    }

    // ---- accounts -------------------------------------------------------------------------

    /**
     * Creates an account directly (as a finished sign-up would) and signs it in: its
     * {@link Account#token()} is valid. credential is the password as the app would send it
     * (already encrypted), or null for none; method is Account.EMAIL, GOOGLE or FACEBOOK.
     */
    public synchronized Account createAccount(String email, String credential, String method) {
        if (account(email) != null) {
            throw new IllegalStateException("email already registered: " + email);
        }
        String uid;
        do {
            uid = newId(6);
        } while (byUid.containsKey(uid));
        Account a = new Account(uid, email, method);
        a.credential = credential;
        int at = email.indexOf('@');
        a.username = at > 0 ? email.substring(0, at) : email;
        byUid.put(uid, a);
        byEmail.put(key(email), a);
        issueToken(a);
        return a;
    }

    public synchronized Account account(String email) {
        return email == null ? null : byEmail.get(key(email));
    }

    public synchronized Account accountByUid(String uid) {
        return uid == null ? null : byUid.get(uid);
    }

    /** The account a still valid token belongs to, or null. */
    public synchronized Account accountByToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expires <= now()) {
            return null;
        }
        return byUid.get(s.uid);
    }

    /**
     * Gives the account a plan: 0 none, 1 Pro, 2 Premium (for a test's own call; the app's
     * purchase is not involved). The plan runs for a year from now.
     */
    public synchronized void setPro(String email, int level) {
        Account a = account(email);
        if (a == null) {
            throw new IllegalArgumentException("no account for " + email);
        }
        if (level < 0 || level > 2) {
            throw new IllegalArgumentException("level is 0, 1 or 2");
        }
        a.proLevel = level;
        a.proSince = level > 0 ? now() : 0;
        a.proUntil = level > 0 ? now() + 365 * DAY : 0;
    }

    synchronized void deleteAccount(Account a) {
        byUid.remove(a.uid);
        byEmail.remove(key(a.email));
        sessions.values().removeIf(s -> s.uid.equals(a.uid));
        codes.remove(key(a.email));
        reviews.remove(a.uid);
        googleTags.remove(a.uid);
    }

    // ---- tokens ---------------------------------------------------------------------------

    /** A new sign-in token for the account; earlier tokens stay valid until they expire. */
    synchronized String issueToken(Account a) {
        String token = newId(24);
        long expires = now() + TOKEN_VALIDITY_DAYS * DAY;
        sessions.put(token, new Session(a.uid, expires));
        a.token = token;
        a.tokenExp = expires;
        return token;
    }

    /** Expiry (epoch ms) of a token, 0 if unknown. */
    synchronized long tokenExpiry(String token) {
        Session s = sessions.get(token);
        return s == null ? 0 : s.expires;
    }

    synchronized void revokeTokens(Account a) {
        sessions.values().removeIf(s -> s.uid.equals(a.uid));
        a.token = null;
        a.tokenExp = 0;
    }

    // ---- verification codes and mail ---------------------------------------------------------

    /** A new 6-digit code for the address; it replaces any earlier one. */
    synchronized String newCode(String email) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(key(email), new PendingCode(code, now()));
        return code;
    }

    /** Codes.OK, Codes.WRONG_CODE (none sent or another code) or Codes.CODE_EXPIRED. */
    synchronized int checkCode(String email, String code) {
        PendingCode p = codes.get(key(email));
        if (p == null || code == null || !p.code.equals(code.trim())) {
            return Codes.WRONG_CODE;
        }
        if (now() - p.sentAt > CODE_VALIDITY_MINUTES * MINUTE) {
            return Codes.CODE_EXPIRED;
        }
        return Codes.OK;
    }

    synchronized void consumeCode(String email) {
        codes.remove(key(email));
    }

    /**
     * Makes every code sent so far older by the given minutes (a code older than
     * {@link #CODE_VALIDITY_MINUTES} is refused with code 236).
     */
    public synchronized void ageCodes(long minutes) {
        for (PendingCode p : codes.values()) {
            p.sentAt -= minutes * MINUTE;
        }
    }

    synchronized void send(Mail mail) {
        outbox.add(mail);
    }

    /** The newest mail to the address, or null. */
    public synchronized Mail lastMailTo(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equalsIgnoreCase(email)) {
                return outbox.get(i);
            }
        }
        return null;
    }

    // ---- social sign-in ---------------------------------------------------------------------

    /**
     * Makes a Google ID token or Facebook access token (as given to the sign-in stand-ins) stand
     * for the email it was issued to.
     */
    public synchronized void registerSocialToken(String token, String email) {
        socialTokens.put(token, email);
    }

    synchronized String socialEmail(String token) {
        return token == null ? null : socialTokens.get(token);
    }

    /**
     * Makes a store purchase token (as given to the billing stand-in) stand for the product that
     * was bought with it; only such a purchase is verified.
     */
    public synchronized void recordStorePurchase(String purchaseToken, String productId) {
        storePurchases.put(purchaseToken, productId);
    }

    synchronized String storeProduct(String purchaseToken) {
        return purchaseToken == null ? null : storePurchases.get(purchaseToken);
    }

    // ---- uploads, review, tags ----------------------------------------------------------------

    synchronized void putUpload(Upload u) {
        uploads.put(u.key, u);
    }

    public synchronized Upload upload(String key) {
        return uploads.get(key);
    }

    /** The user's last rating of the app, or null. */
    public synchronized Review review(String uid) {
        List<Review> rated = reviews.get(uid);
        return rated == null ? null : rated.get(rated.size() - 1);
    }

    /** The user's rating of this version on the platform, else the last on the platform, or null. */
    synchronized Review review(String uid, String platform, String version) {
        Review last = null;
        for (Review r : reviews.getOrDefault(uid, new ArrayList<>())) {
            if (r.platform.equals(platform)) {
                if (r.version.equals(version)) {
                    return r;
                }
                last = r;
            }
        }
        return last;
    }

    /** Records the user's rating of this version on the platform as the last one. */
    public synchronized void setReview(String uid, String platform, String version, String created) {
        List<Review> rated = reviews.computeIfAbsent(uid, k -> new ArrayList<>());
        rated.removeIf(r -> r.platform.equals(platform) && r.version.equals(version));
        rated.add(new Review(platform, version, created));
    }

    /** The Google tag settings as the user last sent them ({} before). */
    public synchronized JsonObject googleTags(String uid) {
        JsonObject tags = googleTags.get(uid);
        return tags == null ? new JsonObject() : tags.deepCopy();
    }

    synchronized void setGoogleTags(String uid, JsonObject tags) {
        googleTags.put(uid, tags.deepCopy());
    }

    // ---- helpers --------------------------------------------------------------------------------

    long now() {
        return System.currentTimeMillis();
    }

    /** Random lower-case hex of the given number of bytes. */
    synchronized String newId(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x));
        }
        return sb.toString();
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static final class Session {
        final String uid;
        final long expires;

        Session(String uid, long expires) {
            this.uid = uid;
            this.expires = expires;
        }
    }

    private static final class PendingCode {
        final String code;
        long sentAt;

        PendingCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }
}
