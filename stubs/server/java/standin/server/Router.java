// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Method + path pattern -> endpoint. API patterns are relative to {@link #API_PREFIX} and written
 * as the app's Retrofit paths ("usr/{uid}/info/get/"); {name} matches one segment. When several
 * patterns match, the one with more literal segments wins.
 */
public final class Router {
    public static final String API_PREFIX = "/v/2.0/";

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    public Router get(String apiPath, Endpoint endpoint) {
        return add("GET", API_PREFIX + apiPath, endpoint);
    }

    public Router post(String apiPath, Endpoint endpoint) {
        return add("POST", API_PREFIX + apiPath, endpoint);
    }

    /** A route on the full path (not under the API prefix), e.g. the upload at "/". */
    public Router add(String method, String fullPath, Endpoint endpoint) {
        routes.add(new Route(method, split(fullPath), endpoint));
        return this;
    }

    void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String[] segments = split(ex.getRequestURI().getRawPath());
            for (int i = 0; i < segments.length; i++) {
                segments[i] = URLDecoder.decode(segments[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            Route best = null;
            Map<String, String> bestParams = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> params = r.match(segments);
                if (params == null) {
                    continue;
                }
                pathKnown = true;
                if (r.method.equalsIgnoreCase(ex.getRequestMethod())
                        && (best == null || r.literals > best.literals)) {
                    best = r;
                    bestParams = params;
                }
            }
            if (best == null) {
                reply = pathKnown
                        ? Reply.envelope(Codes.METHOD_NOT_ALLOWED, "Method not allowed", null)
                        : Reply.envelope(Codes.NOT_FOUND, "Not found", null);
                reply = new Reply(pathKnown ? 405 : 404, reply.contentType, reply.body);
            } else {
                Call call = new Call(ex.getRequestMethod(), ex.getRequestURI().getPath(), bestParams,
                        ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body, store);
                try {
                    reply = best.endpoint.handle(call);
                } catch (ApiError e) {
                    reply = Reply.fail(e.code, e.getMessage(), e.data);
                }
            }
        } catch (Exception e) {
            Reply r = Reply.envelope(Codes.SERVER_ERROR, "Server error: " + e, null);
            reply = new Reply(500, r.contentType, r.body);
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (reply.contentType != null) {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Endpoint endpoint;
        final int literals;

        Route(String method, String[] pattern, Endpoint endpoint) {
            this.method = method;
            this.pattern = pattern;
            this.endpoint = endpoint;
            int n = 0;
            for (String p : pattern) {
                if (!isParam(p)) {
                    n++;
                }
            }
            this.literals = n;
        }

        Map<String, String> match(String[] segments) {
            if (segments.length != pattern.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                if (isParam(pattern[i])) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else if (!pattern[i].equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }

        private static boolean isParam(String p) {
            return p.startsWith("{") && p.endsWith("}");
        }
    }
}
