// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request as an endpoint sees it: path parameters, query, form fields, JSON body, and the
 * caller's account from the Authorization header (the raw token, as the app sends it).
 */
public final class Call {
    public final String method;
    public final String path;
    private final Map<String, String> pathParams;
    private final Map<String, String> query;
    private final Headers headers;
    private final byte[] body;
    private final Store store;
    private Map<String, String> form;

    Call(String method, String path, Map<String, String> pathParams, String rawQuery, Headers headers,
         byte[] body, Store store) {
        this.method = method;
        this.path = path;
        this.pathParams = pathParams;
        this.query = parseUrlEncoded(rawQuery);
        this.headers = headers;
        this.body = body;
        this.store = store;
    }

    public Store store() {
        return store;
    }

    /** A {name} segment of the route's pattern. */
    public String path(String name) {
        return pathParams.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** A field of an application/x-www-form-urlencoded body; null when absent. */
    public String field(String name) {
        if (form == null) {
            String type = contentType();
            form = type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")
                    ? parseUrlEncoded(new String(body, StandardCharsets.UTF_8))
                    : Collections.emptyMap();
        }
        return form.get(name);
    }

    /** A form field, or else a query parameter, of that name. */
    public String param(String name) {
        String v = field(name);
        return v != null ? v : query(name);
    }

    /** A required non-blank parameter (form field or query); refused with 400 otherwise. */
    public String required(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(Codes.BAD_REQUEST, "Missing parameter: " + name);
        }
        return v;
    }

    /** A required int parameter (form field or query). */
    public int requiredInt(String name) {
        String v = required(name);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid parameter: " + name);
        }
    }

    /** An int parameter, or null when absent. */
    public Integer optionalInt(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid parameter: " + name);
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String contentType() {
        return header("Content-Type");
    }

    public byte[] body() {
        return body;
    }

    /** The body as JSON; refused with 400 when it is not JSON. */
    public JsonElement json() {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e == null || e.isJsonNull()) {
                throw new ApiError(Codes.BAD_REQUEST, "Missing JSON body");
            }
            return e;
        } catch (JsonParseException e) {
            throw new ApiError(Codes.BAD_REQUEST, "Invalid JSON body");
        }
    }

    /** The raw Authorization token, or null. */
    public String token() {
        String t = header("Authorization");
        if (t == null || t.trim().isEmpty()) {
            return null;
        }
        return t.trim();
    }

    /** The signed-in caller; refused with 401 without a valid token. */
    public Account caller() {
        Account a = store.accountByToken(token());
        if (a == null) {
            throw new ApiError(Codes.NOT_LOGGED_IN, "Please log in again");
        }
        return a;
    }

    /**
     * The account of the route's {uid}, which must be the caller's: 401 without a valid token,
     * 403 when the token belongs to another account.
     */
    public Account user() {
        Account a = caller();
        if (!a.uid.equals(path("uid"))) {
            throw new ApiError(Codes.FORBIDDEN, "This token does not belong to this account");
        }
        return a;
    }

    static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return out;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
