// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for Qiniu's upload host: the form upload of the Qiniu Android SDK (POST "/" as
 * multipart/form-data with fields token, key (optional), crc32 (optional) and the file part
 * "file"). Tokens have Qiniu's form "accessKey:sign:encodedPolicy" (the SDK parses the policy for
 * scope and deadline); the stand-in signs them with its own secret and checks them on upload.
 * Answers {"key", "hash"} or {"error"} with Qiniu's status codes.
 */
public final class QiniuUpload {
    public static final String BUCKET = "musiclink";
    private static final String ACCESS_KEY = "standin";
    private static final int BLOCK = 4 * 1024 * 1024;

    private final Store store;

    public QiniuUpload(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.add("POST", "/", this::upload);
    }

    /** A token allowing one upload to key (scope "bucket:key") for the given seconds. */
    public String issueToken(String uid, String key, long seconds) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", key == null ? BUCKET : BUCKET + ":" + key);
        policy.addProperty("deadline", store.now() / 1000 + seconds);
        policy.addProperty("endUser", uid);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    private Reply upload(Call c) {
        MultipartForm form;
        try {
            form = MultipartForm.parse(c.contentType(), c.body());
        } catch (IllegalArgumentException e) {
            return error(400, "invalid multipart format: " + e.getMessage());
        }
        String token = form.fields.get("token");
        if (token == null || token.isEmpty()) {
            return error(401, "token not specified");
        }
        String[] parts = token.split(":");
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !MessageDigest.isEqual(
                sign(parts[2]).getBytes(StandardCharsets.UTF_8), parts[1].getBytes(StandardCharsets.UTF_8))) {
            return error(401, "bad token");
        }
        JsonObject policy;
        try {
            policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(401, "bad token");
        }
        if (policy.get("deadline").getAsLong() * 1000 < store.now()) {
            return error(401, "expired token");
        }
        MultipartForm.Part file = form.files.get("file");
        if (file == null) {
            return error(400, "file not specified");
        }
        String crc = form.fields.get("crc32");
        if (crc != null && !crc.isEmpty()) {
            CRC32 crc32 = new CRC32();
            crc32.update(file.bytes);
            if (!crc.trim().equals(Long.toString(crc32.getValue()))) {
                return error(406, "crc32 not match");
            }
        }
        String scope = policy.get("scope").getAsString();
        // Only the part after the colon is used, and the bucket name before it is never checked,
        // so every upload lands in the one store. Qiniu stores each upload into the bucket that
        // the scope names.
        String scopeKey = scope.contains(":") ? scope.substring(scope.indexOf(':') + 1) : null;
        String hash = etag(file.bytes);
        String key = form.fields.get("key");
        if (scopeKey != null && key != null && !scopeKey.equals(key)) {
            return error(403, "key doesn't match with scope");
        }
        if (key == null) {
            key = scopeKey != null ? scopeKey : hash;
        }
        String uid = policy.has("endUser") ? policy.get("endUser").getAsString() : null;
        synchronized (store) {
            if (scopeKey == null && store.upload(key) != null) {
                return error(614, "file exists");
            }
            store.putUpload(new Upload(key, hash, file.bytes, file.fileName, file.contentType, uid));
        }
        // The answer here always carries only key and hash. Qiniu instead shapes its answer by the
        // policy's returnBody when one is set, and this stub reads no policy field besides scope,
        // deadline and endUser.
        JsonObject ok = new JsonObject();
        ok.addProperty("key", key);
        ok.addProperty("hash", hash);
        return Reply.json(200, ok).header("X-Reqid", store.newId(8));
    }

    private Reply error(int status, String msg) {
        return Reply.json(status, Collections.singletonMap("error", msg)).header("X-Reqid", store.newId(8));
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(store.uploadSecret, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag: SHA-1 of the data (of the 4 MB blocks' SHA-1s beyond 4 MB), prefixed. */
    static String etag(byte[] data) {
        try {
            if (data.length <= BLOCK) {
                byte[] sha = MessageDigest.getInstance("SHA-1").digest(data);
                return b64(prefix((byte) 0x16, sha));
            }
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            for (int off = 0; off < data.length; off += BLOCK) {
                MessageDigest block = MessageDigest.getInstance("SHA-1");
                block.update(data, off, Math.min(BLOCK, data.length - off));
                all.update(block.digest());
            }
            return b64(prefix((byte) 0x96, all.digest()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] prefix(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }
}
