/*
 * Logs the result of a topic unsubscribe, using "unsubscribeTopic" as the action name.
 */
package com.telteza.base;

final class UnsubscribeListener extends SubscribeListener {
    UnsubscribeListener(FirebaseTopicService service, String topic) {
        super(service, topic, "unsubscribeTopic");
    }
}
