/*
 * Declares five lifecycle hooks for start, stop, pause, resume and destroy.
 */
package games.my.mrgs.internal;

public interface LifecycleCallbacks {
    
    void onStart();
    
    void onStop();
    
    void onPause();
    
    void onResume();
    
    void onDestroy();
    
}
