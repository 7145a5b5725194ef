// Stand-in for appcompat's obfuscated window action bar (f.y_2): f is its decor toolbar (display options r()/i(int)), i the home-as-up-set flag; works on the framework action bar.
package f;

public class y_2 {
    public final DecorToolbar f;
    public boolean i;

    public y_2(android.app.ActionBar bar) {
        this.f = new DecorToolbar(bar);
    }

    public static class DecorToolbar {
        private final android.app.ActionBar bar;

        DecorToolbar(android.app.ActionBar bar) {
            this.bar = bar;
        }

        /** Display options. */
        public int r() {
            return bar.getDisplayOptions();
        }

        /** Sets the display options. */
        public void i(int options) {
            bar.setDisplayOptions(options);
        }
    }
}
