/*
 * Logs whether a Firebase topic subscribe or unsubscribe task succeeded. The action name is passed
 * in, and the default is "subscribeTopic".
 */
package com.telteza.base;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telteza.BELog;

class SubscribeListener implements OnCompleteListener<Void> {
    final FirebaseTopicService service;
    final String topic;
    private final String action;

    SubscribeListener(FirebaseTopicService service, String topic) {
        this(service, topic, "subscribeTopic");
    }

    /**
     * The action only changes the log text, which is how UnsubscribeListener reuses this class.
     */
    SubscribeListener(FirebaseTopicService service, String topic, String action) {
        this.service = service;
        this.topic = topic;
        this.action = action;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            BELog.d("FirebaseTopicService." + action + " " + topic + " succeeded");
        } else {
            BELog.w("FirebaseTopicService." + action + " " + topic + " failed: " + task.getException());
        }
    }
}
