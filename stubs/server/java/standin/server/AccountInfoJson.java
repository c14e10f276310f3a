// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

/**
 * The app's AccountInfo as JSON: same field names. Times are epoch seconds: exp when the token
 * ends, bt when the plan began, pt the plan's remaining seconds.
 */
public final class AccountInfoJson {
    public String uid;
    public String email;
    public String avatar;
    public String username;
    public String desc;
    public String token;
    public long exp;
    public String link;
    public int pro;
    public int pg;
    public long pt;
    public int logoshow;
    public int pwd;
    public int type;
    public long bt;

    /** Must be called under the store's lock. */
    static AccountInfoJson of(Account a, String token, long tokenExpMillis, long nowMillis) {
        AccountInfoJson j = new AccountInfoJson();
        j.uid = a.uid;
        j.email = a.email;
        j.avatar = a.avatar;
        j.username = a.username;
        j.desc = a.desc;
        j.token = token;
        j.exp = tokenExpMillis / 1000;
        j.pro = a.isPro() ? 1 : 0;
        j.pg = a.proLevel();
        j.pt = a.isPro() ? Math.max(0, (a.proUntil - nowMillis) / 1000) : 0;
        j.bt = a.isPro() ? a.proSince / 1000 : 0;
        j.logoshow = a.logoshow;
        j.pwd = a.pwd();
        j.type = a.type();
        return j;
    }
}
