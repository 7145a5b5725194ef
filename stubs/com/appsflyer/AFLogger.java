// Stand-in for the AppsFlyer SDK's logger (com.appsflyer.AFLogger): only the log level type.
package com.appsflyer;

public class AFLogger {
    public enum LogLevel {
        DEBUG
    }
}
