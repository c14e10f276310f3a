// Stand-in for the Facebook SDK (com.facebook): callback of an SDK operation such as login.
package com.facebook;

/** Exactly one method is called per operation. */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
