// Stand-in for Firebase Cloud Messaging's entry point (not served on Maven Central; the push server
// is not rebuilt): getToken gives the token the stand-in FirebaseMessagingService last received,
// null before any. a is the app it belongs to (app.multi.helper.MultiRoleHelper reads it).
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile String token;

    /** The Firebase app of messaging: its context once set. */
    public static final class App {
        public android.content.Context applicationContext;

        /** Whether auto-init is on when nothing says otherwise. */
        public boolean defaultAutoInit() {
            return true;
        }

        /** Throws when the app has no context yet. */
        public void checkState() {
            if (applicationContext == null) {
                throw new IllegalStateException("FirebaseApp was not initialized");
            }
        }
    }

    public final App a = new App();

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
