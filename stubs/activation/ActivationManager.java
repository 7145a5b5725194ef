// Stand-in for the Facebook SDK's app activation manager (package placeholder): instance and started flag.
package activation;

public final class ActivationManager {
    public static final ActivationManager instance = new ActivationManager();
    public static boolean started;
}
