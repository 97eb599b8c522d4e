// Stand-in for Firebase Auth's AdditionalUserInfo (com.google.firebase.auth): the provider's profile data.
package com.google.firebase.auth;

public interface AdditionalUserInfo {
}
