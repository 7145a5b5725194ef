package listeners;

import android.content.DialogInterface;

/**
 * OK button of an alert: closes it.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
