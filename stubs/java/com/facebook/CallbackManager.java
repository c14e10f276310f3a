// Stand-in for the Facebook SDK (com.facebook): routes activity results to SDK callbacks.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/** Pass every onActivityResult of the activity that logs in to {@link #onActivityResult}. */
public interface CallbackManager {

    /** True when the result belonged to the SDK (its request code is one the SDK registered). */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
