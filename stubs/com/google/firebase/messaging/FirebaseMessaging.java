// Stand-in for Firebase Cloud Messaging: keeps topic subscriptions locally (no Google services).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private final Set<String> topics = new HashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Task<Void> failed = checkTopic(topic);
        if (failed != null) {
            return failed;
        }
        topics.add(topic);
        return Task.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        Task<Void> failed = checkTopic(topic);
        if (failed != null) {
            return failed;
        }
        topics.remove(topic);
        return Task.forResult(null);
    }

    /** A failed task when the name is not a valid FCM topic name, else null. */
    private static Task<Void> checkTopic(String topic) {
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            return Task.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        return null;
    }
}
