// Stand-in for the AppsFlyer SDK's SessionReadyListener callback interface.
package com.appsflyer.share;

public interface SessionReadyListener {
    void onSessionReady();
}
