package com.jalsatix;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Engine activity with the platform-extension registry. Extensions register from static blocks,
 * before any activity exists; each engine command is offered to them in registration order, and
 * every lifecycle step reaches each of them.
 */
public class Activity extends com.DRATATIA.Activity {
    private static final List<PlatformExtension> s_extensions = new CopyOnWriteArrayList<>();

    public static void registerPlatformExtension(PlatformExtension extension) {
        s_extensions.add(extension);
    }

    /**
     * The first non-null answer wins; null when no extension handles the key.
     */
    public String processPlatformExtension(String key, String data) {
        for (PlatformExtension extension : s_extensions) {
            String answer = extension.process(this, key, data);
            if (answer != null) return answer;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (PlatformExtension extension : s_extensions) extension.onActivityCreated(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        for (PlatformExtension extension : s_extensions) extension.onActivityResumed(this);
    }

    @Override
    public void onPause() {
        for (PlatformExtension extension : s_extensions) extension.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        for (PlatformExtension extension : s_extensions) extension.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
