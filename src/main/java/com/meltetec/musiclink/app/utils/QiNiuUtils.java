/*
 * Uploads one local image to Qiniu storage, using an upload key and token the caller already
 * holds, and reports the result through a QiNiuCallback.
 */
package com.meltetec.musiclink.app.utils;

import android.text.TextUtils;

import com.meltetec.musiclink.mvp.model.entity.QiNiuBean;
import com.qiniu.android.storage.UploadManager;

import java.util.List;

/**
 * Uploads images to Qiniu with a token from the app's server.
 */
public final class QiNiuUtils {

    private QiNiuUtils() {
    }

    /**
     * Uploads one local file under the token's key. On success the callback gets the stored key
     * (as the server reports it), which is what the screens save and what
     * CommonUtils.getImageLoadUrl turns into an address. Both callbacks come on the main thread.
     */
    public static void putImg(QiNiuBean token, String filePath, QiNiuCallback callback) {
        UploadManager uploadManager = new UploadManager(CommonUtils.getConfiguration());
        uploadManager.put(filePath, token.key, token.token, (key, info, response) -> {
            if (info.isOK()) {
                // Takes the key from the JSON reply. It falls back to the key the SDK passed when
                // the reply is null or has no key.
                String storedKey = response != null ? response.optString("key", key) : key;
                callback.onSuccess(storedKey);
            } else {
                // A null or empty SDK error is replaced by the fixed text "Upload failed", so
                // onError never receives an empty message.
                callback.onError(TextUtils.isEmpty(info.error) ? "Upload failed" : info.error);
            }
        }, null);
    }

    public interface QiNiuCallback {

        void onSuccess(String url);

        void onSuccess(List<String> urls);

        void onError(String error);
    }
}
