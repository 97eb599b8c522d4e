// Stand-in for Firebase Auth's AuthResult (com.google.firebase.auth): what a successful sign-in returns (the
// stand-in FirebaseAuth returns none).
package com.google.firebase.auth;

public interface AuthResult {
    AdditionalUserInfo getAdditionalUserInfo();

    FirebaseUser getUser();
}
