// Stand-in for the Facebook SDK (package placeholder): the activate-app command callback.
package activation;

public final class FacebookController {
    public interface ActivateAppCommand {
        void activateApp();
    }
}
