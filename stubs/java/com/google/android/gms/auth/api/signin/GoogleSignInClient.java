// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): the client that starts a sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Made by {@link GoogleSignIn#getClient}. */
public final class GoogleSignInClient {

    /** Action of the intent returned by {@link #getSignInIntent()}; no activity handles it. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The intent to start with startActivityForResult. Nothing answers it; whatever result comes
     * back, {@link GoogleSignIn#getSignedInAccountFromIntent} decides the outcome.
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putExtra("serverClientId", options.getServerClientId());
        intent.putExtra("requestEmail", options.isEmailRequested());
        return intent;
    }

    /** Forgets the signed-in account; the task succeeds. */
    public Task<Void> signOut() {
        GoogleSignIn.clearLastSignedInAccount();
        // This task completes at once, while the real signOut returns a task that completes only
        // after Play services has signed the account out.
        return Tasks.forResult(null);
    }
}
