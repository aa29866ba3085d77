/*
 * Checks that FirebaseTopicService acts on topics only once it has a token, reading the outcomes
 * from log lines under the tag "telteza". After a full activity start the service has a token, and
 * each subscribe or unsubscribe logs success or failure. A service built directly has no token,
 * logs nothing and returns an empty token.
 */
package com.telteza.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telteza.BEActivity;
import com.telteza.BEApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private static List<String> topicLogs() {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("telteza")) {
            if (item.msg.contains("Topic ")) {
                // Cuts each message from its first ": " onward, so only the method, topic and
                // outcome remain to compare.
                logs.add(item.msg.replaceAll(": .*", ""));
            }
        }
        return logs;
    }

    @Test
    public void topicsAreSubscribedOnceTheTokenArrives() {
        Robolectric.buildActivity(BEActivity.class).setup();
        FirebaseTopicService service = (FirebaseTopicService) BEApplication.getApp().getMessagingService();
        assertTrue(service.getToken().length() > 0);

        service.subscribeTopic("news");
        service.unsubscribeTopic("news");
        service.subscribeTopic("bad topic");
        assertEquals(List.of(
                "FirebaseTopicService.subscribeTopic news succeeded",
                "FirebaseTopicService.unsubscribeTopic news succeeded",
                "FirebaseTopicService.subscribeTopic bad topic failed"), topicLogs());
    }

    @Test
    public void nothingIsSubscribedBeforeTheToken() {
        FirebaseTopicService service = new FirebaseTopicService();
        service.subscribeTopic("news");
        service.unsubscribeTopic("news");
        assertEquals(List.of(), topicLogs());
        assertEquals("", service.getToken());
    }
}
