// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

/**
 * One endpoint of the stand-in: answers a matched request. Throw {@link ApiError} for an answer
 * with a non-200 code.
 */
@FunctionalInterface
public interface Endpoint {
    Reply handle(Call call) throws Exception;
}
