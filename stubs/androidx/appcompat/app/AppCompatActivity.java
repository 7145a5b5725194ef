// Stand-in for androidx.appcompat's AppCompatActivity: the support action bar wraps the framework action bar.
package androidx.appcompat.app;

import android.view.MenuItem;
import android.view.Window;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /** The framework action bar wrapped, or null when the window has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    private f.k_2 delegate;

    /** The delegate (obfuscated getDelegate). */
    public f.k_2 g() {
        if (delegate == null) delegate = new f.k_2(this);
        return delegate;
    }

    /** Navigate-up hook (the name subclasses override): runs when the home-as-up button is pressed and no options handler took it. */
    public boolean h() {
        return onNavigateUp();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (featureId == Window.FEATURE_OPTIONS_PANEL && item.getItemId() == android.R.id.home) {
            if (onOptionsItemSelected(item)) return true;
            android.app.ActionBar bar = getActionBar();
            return bar != null && (bar.getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0 && h();
        }
        return super.onMenuItemSelected(featureId, item);
    }
}
