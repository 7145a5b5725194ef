// Stand-in for androidx.activity's ComponentActivity: the plain framework Activity as the base of the support activity chain.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
