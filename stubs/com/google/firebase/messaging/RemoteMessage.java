// Stand-in for Firebase Cloud Messaging's message (not served on Maven Central). Built from a push
// intent's extras: "gcm.notification.title" and "gcm.notification.body" make the notification part,
// every other string extra is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    static final String TITLE_KEY = "gcm.notification.title";
    static final String BODY_KEY = "gcm.notification.body";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("gcm.notification.")) {
                data.put(key, (String) value);
            }
        }
        String title = extras.getString(TITLE_KEY);
        String body = extras.getString(BODY_KEY);
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
