// Stand-in for androidx.appcompat's AlertController: only its parameter holder b_2 (obfuscated AlertParams), read by b_2.a_2.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    public static class b_2 {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public boolean i = true;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
