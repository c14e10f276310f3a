// Stands in for the app's API server, which is not available here; everything is kept in memory.
package standin.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Part of the app's CommonService: the upload token (app/qn/upt/sng/) and the user's app rating
 * record (ReviewModel).
 */
public final class CommonEndpoints {
    private final Store store;
    private final QiniuUpload upload;

    public CommonEndpoints(Store store, QiniuUpload upload) {
        this.store = store;
        this.upload = upload;
    }

    public void register(Router r) {
        r.get("app/qn/upt/sng/", this::getQiNiuToken);
        r.get("app/review/get/", this::getReviewInfo);
        r.post("app/{uid}/review/upload/", this::uploadReviewInfo);
    }

    /** QiNiuBean {token, key}: a signed upload token for one new key, valid for an hour. */
    private Reply getQiNiuToken(Call c) {
        Account a = c.caller();
        String key = "u/" + a.uid + "/" + store.newId(8);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("token", upload.issueToken(a.uid, key, 3600));
        bean.put("key", key);
        return Reply.ok(bean);
    }

    /**
     * ReviewModel {version, created} of the caller (by token): the rating of the asked version on
     * the asked platform, else the last on that platform; data is null while there is none.
     */
    private Reply getReviewInfo(Call c) {
        Account a = c.caller();
        Review review = store.review(a.uid, c.required("platform"), c.required("version"));
        if (review == null) {
            return Reply.ok(null);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("version", review.version);
        bean.put("created", review.created);
        return Reply.ok(bean);
    }

    /**
     * Records the rating of the given app version on the given platform, created now in UTC as
     * "yyyy-MM-dd'T'HH:mm:ss'Z'" (the form the app's Links screen parses).
     */
    private Reply uploadReviewInfo(Call c) {
        Account a = c.user();
        String version = c.required("version");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String created = format.format(new Date(store.now()));
        store.setReview(a.uid, c.required("platform"), version, created);
        return Reply.ok(null);
    }
}
