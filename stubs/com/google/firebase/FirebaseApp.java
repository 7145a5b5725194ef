// Stand-in for Firebase core: FirebaseApp.
package com.google.firebase;

public class FirebaseApp {
    /** Test state: when false, getInstance() throws IllegalStateException as for an uninitialized app. */
    public static volatile boolean initialized = true;

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {}

    public static FirebaseApp getInstance() {
        if (!initialized) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return DEFAULT;
    }

    public String getName() { return "[DEFAULT]"; }
}
