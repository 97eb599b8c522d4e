// Stand-in for Firebase Auth's GetTokenResult (com.google.firebase.auth): a user's ID token and its claims.
package com.google.firebase.auth;

import java.util.Map;

public interface GetTokenResult {
    String getToken();

    Map<String, Object> getClaims();

    long getAuthTimestamp();

    String getSignInProvider();

    String getSignInSecondFactor();

    long getExpirationTimestamp();

    long getIssuedAtTimestamp();
}
