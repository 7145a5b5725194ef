// Stand-in for appcompat's obfuscated AppCompatDelegate implementation (f.k_2): N() sets up the window's action bar as field o, over the framework action bar.
package f;

import android.app.Activity;

public class k_2 {
    private final Activity activity;
    public y_2 o;

    public k_2(Activity activity) {
        this.activity = activity;
    }

    /** Sets up the action bar of the window (o stays null when the window has none). */
    public void N() {
        if (o == null) {
            android.app.ActionBar bar = activity.getActionBar();
            if (bar != null) {
                o = new y_2(bar);
            }
        }
    }
}
