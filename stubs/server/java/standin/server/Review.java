// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

/**
 * The app version a user last rated and when (the app's ReviewModel fields).
 */
public final class Review {
    public final String version;
    public final String created;

    public Review(String version, String created) {
        this.version = version;
        this.created = created;
    }
}
