/*
 * Stand-in for Firebase Cloud Messaging. The real client cannot start without the publisher's
 * Firebase project configuration, which is not part of this tree. This stand-in keeps the topics
 * the app subscribes to on this device, in memory; no message is ever received.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Only records each topic in memory and returns an already completed task, unlike Firebase, which
 * subscribes through its server asynchronously.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
