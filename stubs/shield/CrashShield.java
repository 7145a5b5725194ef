// Stand-in for the Facebook SDK's crash shield (package placeholder): nothing is blocked, failures are dropped.
package shield;

public final class CrashShield {
    public static boolean isBlocked(Object target) { return false; }

    public static void handleThrowable(Object target, Throwable throwable) { }
}
