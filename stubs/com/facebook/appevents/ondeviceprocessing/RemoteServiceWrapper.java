// Stand-in for the Facebook SDK's on-device processing service wrapper: the event send merged lambdas call (obfuscated a.b).
package com.facebook.appevents.ondeviceprocessing;

import java.util.List;

public final class RemoteServiceWrapper {
    public static final RemoteServiceWrapper a = new RemoteServiceWrapper();

    public enum EventType { MOBILE_APP_INSTALL }

    public Object b(EventType eventType, String applicationId, List<Object> appEvents) { return null; }
}
