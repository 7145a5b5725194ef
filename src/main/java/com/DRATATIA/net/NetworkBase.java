package com.DRATATIA.net;

/**
 * The engine's HTTP facade. The engine creates requests through the http methods, sets the
 * timeouts (seconds, 0 = the client's default) and calls process() on its own thread; finished and
 * failed requests, and the data of streamed uploads, go through the engine.
 */
public abstract class NetworkBase {
    public long m_connect_timeout = 0;
    public long m_transfer_timeout = 0;

    public abstract NetworkRequest httpGET(String url, long tag);

    public abstract NetworkRequest httpPOST(String url, long tag, byte[] content);

    public abstract NetworkRequest httpPOSTStream(String url, long tag, long stream);

    public abstract NetworkRequest httpDownloadFile(String url, long tag, String file_path);

    public void process() {}

    public void release() {}

    public void reportCompletedRequest(NetworkRequest request) {
        if (!request.isReleased()) onRequestCompleted(request.m_tag);
    }

    public void reportErrorRequest(NetworkRequest request) {
        if (!request.isReleased()) onRequestError(request.m_tag, request.getError());
    }

    /** Fills buffer from the engine's stream; 0 means the stream is exhausted. */
    public native int readFromStream(long stream, byte[] buffer, int size);

    public native void closeStream(long stream);

    private static native void onRequestCompleted(long tag);

    private static native void onRequestError(long tag, String error);
}
