// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The store purchases the app sent for verification (CommonService.backendVerifyPayment), by
 * purchase token. A token, once verified, belongs to the account that sent it.
 */
public final class Payments {

    /** One verified purchase: the store's token and product, the account it gave a plan to. */
    public static final class Payment {
        public final String token;
        public final String productId;
        public final String uid;
        public final int level;
        public final int source;
        public final String env;
        public final long verifiedAt;

        Payment(String token, String productId, String uid, int level, int source, String env, long verifiedAt) {
            this.token = token;
            this.productId = productId;
            this.uid = uid;
            this.level = level;
            this.source = source;
            this.env = env;
            this.verifiedAt = verifiedAt;
        }
    }

    private final Map<String, Payment> byToken = new LinkedHashMap<>();

    synchronized void put(Payment p) {
        byToken.put(p.token, p);
    }

    /** The verified purchase with this token, or null. */
    public synchronized Payment byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The purchases verified for the account, oldest first. */
    public synchronized List<Payment> of(String uid) {
        List<Payment> out = new ArrayList<>();
        for (Payment p : byToken.values()) {
            if (p.uid.equals(uid)) {
                out.add(p);
            }
        }
        return out;
    }
}
