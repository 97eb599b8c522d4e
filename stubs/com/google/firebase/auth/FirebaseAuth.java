// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth): a sign-in service that signs no one in.
// Signing in with a provider fails; there is never a signed-in user to sign out.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(new Exception("Sign-in with " + provider.providerId + " is not available here"));
    }
}
