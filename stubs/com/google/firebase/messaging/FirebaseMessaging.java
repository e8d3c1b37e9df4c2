// Stand-in for Firebase Cloud Messaging's entry point (not served on Maven Central; the push server
// is not rebuilt): getToken gives the token the stand-in FirebaseMessagingService last received,
// null before any.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    void setToken(String token) {
        this.token = token;
    }
}
