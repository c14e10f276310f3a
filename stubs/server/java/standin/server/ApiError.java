// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

/**
 * A refused request: becomes {"code": code, "msg": msg, "data": data} (HTTP 200, as the app reads
 * the code from the body).
 */
public final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final int code;
    public final Object data;

    public ApiError(int code, String msg) {
        this(code, msg, null);
    }

    public ApiError(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
