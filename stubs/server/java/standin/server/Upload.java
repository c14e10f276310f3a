// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

/**
 * A file received by the Qiniu-style form upload, kept by key. hash is Qiniu's etag of the bytes.
 */
public final class Upload {
    public final String key;
    public final String hash;
    public final byte[] bytes;
    public final String fileName;
    public final String mimeType;
    /** uid of the account the upload token was issued to. */
    public final String uid;

    public Upload(String key, String hash, byte[] bytes, String fileName, String mimeType, String uid) {
        this.key = key;
        this.hash = hash;
        this.bytes = bytes;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.uid = uid;
    }
}
