// Stand-in for androidx.appcompat's AlertDialog under its obfuscated name b_2 (builder a_2): builds a framework android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class b_2 extends android.app.AlertDialog {

    b_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a_2 {
        public final AlertController.b_2 a;
        private final int theme;

        public a_2(Context context, int themeResId) {
            this.a = new AlertController.b_2(context);
            this.theme = themeResId;
        }

        /**
         * Applies only the title, message, cancelable flag and positive button, unlike appcompat's
         * builder, which applies more.
         */
        public b_2 a() {
            b_2 dialog = new b_2(a.a, theme);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            dialog.setCancelable(a.i);
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            return dialog;
        }
    }
}
