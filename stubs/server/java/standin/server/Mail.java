// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

/**
 * A mail the server sent, kept in the store's outbox instead of being delivered. code is the
 * verification or reset code it carries.
 */
public final class Mail {
    public final String to;
    public final String subject;
    public final String body;
    public final String code;

    public Mail(String to, String subject, String body, String code) {
        this.to = to;
        this.subject = subject;
        this.body = body;
        this.code = code;
    }

    @Override
    public String toString() {
        return "Mail{to=" + to + ", subject=" + subject + ", code=" + code + "}";
    }
}
