// Stand-in for Google datatransport: LogEventDropped's reason (name as the runtime spells it).
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason { INVALID_PAYLOD }
}
