/*
 * Base class for the engine's HTTP requests. Subclasses override setHeader and start, and their
 * I/O code calls setError and the report methods, which forward to native callbacks keyed by
 * m_tag. release only sets a volatile flag, after which later reports are dropped without notice.
 */
package com.DRATATIA.net;

import com.DRATATIA.Log;

/**
 * One engine request: holds its url, the engine's tag and the error. What it reports goes to the
 * engine under the tag, until the engine releases it.
 */
public class NetworkRequest {
    protected final String m_url;
    protected final long m_tag;
    private volatile boolean m_released = false;
    private volatile String m_error = null;

    public NetworkRequest(String url, long tag) {
        m_url = url;
        m_tag = tag;
    }

    public void setHeader(String key, String value) {}

    /**
     * The base implementation sends nothing and returns false, so subclasses override it to
     * perform the request.
     */
    public boolean start() {
        return false;
    }

    /**
     * Only the latest error is kept: a second call replaces the first, and each call also logs it
     * together with the url.
     */
    public void setError(String what, Exception e) {
        m_error = what + ": " + e;
        Log.e("net", m_url + " " + m_error);
    }

    public String getError() {
        return m_error;
    }

    public boolean isReleased() {
        return m_released;
    }

    public void release() {
        m_released = true;
    }

    public void reportResponse(int code) {
        if (!m_released) onResponse(m_tag, code);
    }

    public void reportHeader(String name, String value) {
        if (!m_released) onHeader(m_tag, name, value);
    }

    public void reportData(byte[] data, int size) {
        if (!m_released) onData(m_tag, data, size);
    }

    public void reportDownloadProgress(int size) {
        if (!m_released) onDownloadProgress(m_tag, size);
    }

    private static native void onResponse(long tag, int code);

    private static native void onHeader(long tag, String name, String value);

    private static native void onData(long tag, byte[] data, int size);

    private static native void onDownloadProgress(long tag, int size);
}
