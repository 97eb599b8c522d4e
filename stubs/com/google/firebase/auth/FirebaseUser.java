// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth): a signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getEmail();

    public abstract String getUid();

    public abstract boolean isAnonymous();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
