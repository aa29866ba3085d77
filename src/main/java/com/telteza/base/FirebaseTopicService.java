/*
 * Implements MessagingService on top of Firebase. initialize checks that the Firebase instance-id
 * class is present and requests the instance id asynchronously, passing the result to a
 * TokenListener. Topic subscribe and unsubscribe calls are dropped silently while the ready flag
 * is false, and each request's outcome goes to its own listener, which is given the topic.
 */
package com.telteza.base;

import android.app.Activity;

import com.telteza.BELog;
import com.telteza.messaging.MessagingService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseTopicService implements MessagingService {
    String token = "";
    boolean ready = false;

    @Override
    public boolean initialize(Activity activity) {
        try {
            // When the Firebase library is absent, Class.forName throws ClassNotFoundException,
            // and the catch turns it into a false return instead of a crash.
            Class.forName("com.google.firebase.iid.FirebaseInstanceId");
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenListener(this));
            return true;
        } catch (Exception e) {
            BELog.e("", e);
        }
        return false;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void subscribeTopic(String topic) {
        if (!ready)
            return;
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new SubscribeListener(this, topic));
    }

    @Override
    public void unsubscribeTopic(String topic) {
        if (!ready)
            return;
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(new UnsubscribeListener(this, topic));
    }
}
