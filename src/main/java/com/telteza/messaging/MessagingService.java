/*
 * Defines what the engine needs from topic messaging: initialise with the activity, read the
 * token, and join or leave a topic.
 */
package com.telteza.messaging;

import android.app.Activity;

/**
 * Topic messaging as the game uses it.
 */
public interface MessagingService {
    boolean initialize(Activity activity);

    String getToken();

    void subscribeTopic(String topic);

    void unsubscribeTopic(String topic);
}
