// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

/**
 * A user's rating of one app version on one platform, and when (the app's ReviewModel fields).
 */
public final class Review {
    public final String platform;
    public final String version;
    public final String created;

    public Review(String platform, String version, String created) {
        this.platform = platform;
        this.version = version;
        this.created = created;
    }
}
