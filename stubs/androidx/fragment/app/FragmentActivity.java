// Stand-in for androidx.fragment's FragmentActivity: a ComponentActivity with no support fragment machinery.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
}
