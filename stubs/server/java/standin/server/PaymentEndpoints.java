// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * The purchase verification of the app's CommonService (backendVerifyPayment): the app sends the
 * store purchase it got (its original JSON and signature); a purchase the store made
 * ({@link Store#recordStorePurchase}) gives the caller's account its product's plan.
 */
public final class PaymentEndpoints {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String PRODUCT_PREFIX = "com.meltetec.musiclink.";

    private final Store store;

    public PaymentEndpoints(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.post("app/{uid}/pay/verify/", this::verifyPayment);
    }

    /**
     * receipt: the purchase JSON (purchaseToken, productId or productIds, purchaseState 0 =
     * purchased); signature; env; source (the ProSource of the screen that led to it). The product
     * com.meltetec.musiclink.{pro,premium}.{monthly,yearly} gives plan 1 or 2 for 30 or 365 days
     * from now. A token verified before stays with its account: sent again by that account it
     * renews nothing, by another account it is refused.
     */
    private Reply verifyPayment(Call c) {
        String signature = c.required("signature");
        JsonObject receipt = receipt(c.required("receipt"));
        String token = string(receipt, "purchaseToken");
        String productId = string(receipt, "productId");
        if (productId == null && receipt.has("productIds") && receipt.get("productIds").isJsonArray()
                && receipt.getAsJsonArray("productIds").size() > 0) {
            productId = receipt.getAsJsonArray("productIds").get(0).getAsString();
        }
        if (token == null || productId == null || signature.trim().isEmpty()
                || !productId.equals(store.storeProduct(token))) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid purchase");
        }
        if (receipt.has("purchaseState") && receipt.get("purchaseState").getAsInt() != 0) {
            throw new ApiError(Codes.BAD_REQUEST, "The purchase is not completed");
        }
        int level = level(productId);
        long days = productId.endsWith(".monthly") ? 30 : productId.endsWith(".yearly") ? 365 : 0;
        if (level == 0 || days == 0) {
            throw new ApiError(Codes.BAD_REQUEST, "Unknown product: " + productId);
        }
        synchronized (store) {
            Account a = c.user();
            Payments.Payment earlier = store.payments.byToken(token);
            if (earlier != null) {
                if (!earlier.uid.equals(a.uid)) {
                    throw new ApiError(Codes.FORBIDDEN, "This purchase belongs to another account");
                }
                return Reply.ok(null);
            }
            long now = store.now();
            Integer source = c.optionalInt("source");
            store.payments.put(new Payments.Payment(token, productId, a.uid, level, source == null ? 0 : source,
                    c.param("env"), now));
            a.proLevel = level;
            a.proSince = now;
            a.proUntil = now + days * DAY;
            return Reply.ok(null);
        }
    }

    private static int level(String productId) {
        if (productId.startsWith(PRODUCT_PREFIX + "pro.")) {
            return 1;
        }
        if (productId.startsWith(PRODUCT_PREFIX + "premium.")) {
            return 2;
        }
        return 0;
    }

    private static JsonObject receipt(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e != null && e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (JsonParseException ignored) {
            // refused below
        }
        throw new ApiError(Codes.BAD_REQUEST, "Invalid purchase receipt");
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull() || e.getAsString().trim().isEmpty()) {
            return null;
        }
        return e.getAsString();
    }
}
