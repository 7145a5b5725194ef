// Stand-in for the Facebook SDK's crash shield (package placeholder): nothing is disabled, failures are dropped.
package guard;

public final class CrashShield {
    public static boolean isDisabled(Object target) { return false; }

    public static void handle(Object target, Throwable throwable) { }
}
