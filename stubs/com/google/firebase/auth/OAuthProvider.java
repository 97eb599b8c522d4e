// Stand-in for Firebase Auth's OAuthProvider (com.google.firebase.auth): names the provider to sign in with.
package com.google.firebase.auth;

import java.util.List;

public class OAuthProvider {
    final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public static Builder newBuilder(String providerId, FirebaseAuth auth) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;

        Builder(String providerId) {
            this.providerId = providerId;
        }

        /** Scopes are asked of the provider, which this stand-in never reaches. */
        public Builder setScopes(List<String> scopes) {
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }
}
