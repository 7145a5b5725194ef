package com.DRATATIA;

import android.content.Context;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.DRATATIA.net.NetworkBase;
import com.DRATATIA.net.NetworkOkHttp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Engine core: loads the engine library, holds the engine's view, the game thread and the
 * network the engine drives.
 */
public class Activity extends FragmentActivity {
    private static final String ENGINE_LIBRARY = "game";
    private static boolean s_library_loaded = false;
    private static final ExecutorService GAME_THREAD = Executors.newSingleThreadExecutor(r -> new Thread(r, "GameThread"));

    protected View mSurfaceView;
    private NetworkBase m_network;

    /**
     * Loads the engine library once per process; a missing library is logged, not thrown.
     */
    public static synchronized boolean ensureLoadLibraryForContext(Context context) {
        if (!s_library_loaded) {
            try {
                System.loadLibrary(ENGINE_LIBRARY);
                s_library_loaded = true;
            } catch (UnsatisfiedLinkError e) {
                Log.e("engine", "failed loading lib" + ENGINE_LIBRARY + ": " + e);
            }
        }
        return s_library_loaded;
    }

    public boolean ensureLoadLibrary() {
        return ensureLoadLibraryForContext(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSurfaceView = new SurfaceView(this);
        setContentView(mSurfaceView);
        m_network = createNetwork();
    }

    @Override
    public void onDestroy() {
        if (m_network != null) {
            m_network.release();
            m_network = null;
        }
        super.onDestroy();
    }

    public NetworkBase createNetwork() {
        return new NetworkOkHttp();
    }

    public NetworkBase getNetwork() {
        return m_network;
    }

    /**
     * The engine's thread: tasks run one at a time in posting order.
     */
    public void runOnGameThread(Runnable runnable) {
        GAME_THREAD.execute(runnable);
    }

    public void onError(Exception e) {
        Log.e("engine", "Error : " + e);
    }
}
