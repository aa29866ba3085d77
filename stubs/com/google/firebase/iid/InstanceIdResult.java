// Stand-in for Firebase Instance ID: a local, offline replacement (no Google services).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
