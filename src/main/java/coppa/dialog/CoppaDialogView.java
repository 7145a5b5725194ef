package coppa.dialog;

/**
 * The view side of the COPPA dialog (CoppaDialogFragment); the presenter drops it when the views go.
 */
public interface CoppaDialogView {
}
