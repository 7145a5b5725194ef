/*
 * Subscribes to the AppLovin communicator under the id given at construction. getCommunicatorId
 * reports that id back, and onMessageReceived ignores every message it receives.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

public final class CommunicatorListener implements AppLovinCommunicatorSubscriber {
    public String communicatorId;

    public CommunicatorListener(String communicatorId) {
        this.communicatorId = communicatorId;
    }

    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage message) {}

    @Override
    public final String getCommunicatorId() {
        return communicatorId;
    }
}
