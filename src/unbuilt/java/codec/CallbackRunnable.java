/*
 * Notifies the owning ActivityCallback's listener through onUiEvent when run on the UI thread. The
 * kind passed in is kept, but both switch branches make the same call.
 */
package codec;

public final class CallbackRunnable implements Runnable {
  public final ActivityCallback owner;
  public final int kind;

  public CallbackRunnable(ActivityCallback parent, int mode) {
    this.kind = mode;
    this.owner = parent;
  }

  @Override public void run() {
    switch (this.kind) {
      case 0:
      {
        owner.listener.onUiEvent();
        return;
      }
      default:
      {
        owner.listener.onUiEvent();
        return;
      }
    }
  }
}
