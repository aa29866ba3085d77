/*
 * Receives the Firebase instance id task and stores its token on the service. It marks the service
 * ready only when the task succeeded.
 */
package com.telteza.base;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.telteza.BELog;

final class TokenListener implements OnCompleteListener<InstanceIdResult> {
    final FirebaseTopicService service;

    TokenListener(FirebaseTopicService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        // A failed task is logged and leaves token and ready unchanged.
        if (!task.isSuccessful()) {
            BELog.e("FirebaseTopicService getInstanceId failed", task.getException());
            return;
        }
        service.token = task.getResult().getToken();
        service.ready = true;
        BELog.d("FirebaseTopicService token received");
    }
}
