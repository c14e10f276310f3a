// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP answer. API answers are the envelope {"code":200,"msg":"","data":...}, data written by
 * Gson with the field names of the app's entities.
 */
public final class Reply {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply ok(Object data) {
        return envelope(Codes.OK, "", data);
    }

    public static Reply fail(int code, String msg, Object data) {
        return envelope(code, msg, data);
    }

    public static Reply envelope(int code, String msg, Object data) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("msg", msg == null ? "" : msg);
        env.put("data", data);
        return json(200, env);
    }

    /** Any object as JSON, without the envelope. */
    public static Reply json(int status, Object value) {
        return new Reply(status, "application/json", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(int status, String contentType, String text) {
        return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A placeholder image as PNG, or 404 when there is none (null). */
    public static Reply png(byte[] png) {
        return png == null ? text(404, "text/plain", "no such image") : new Reply(200, "image/png", png);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
