/*
 * Sends HttpRequest objects through a shared HttpClient whose interceptors add headers, signing
 * and retries. init wires up the listener and the client and starts TransferWorkerV2 once. The
 * worker calls sendPending, which moves pendingRequests into sendQueue and executes each head with
 * CallExecutor. A 200 reply goes to listener.onSuccess, or to onFailure when its body is empty.
 * Any other code, or an IOException, goes through errorBlock, which drops the request from
 * sendQueue and returns retryable requests to pendingRequests.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.internal.CrashHandler;
import games.my.mrgs.internal.SettingsHolder;

import app.misc.utils.RequestMapper;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.tracker.EventTracker;

import games.my.mrgs.internal.http.CallExecutor;
import games.my.mrgs.internal.http.DataStore;
import games.my.mrgs.internal.http.HeaderInterceptor;
import games.my.mrgs.internal.http.HttpClient;
import games.my.mrgs.internal.http.HttpTimeouts;
import games.my.mrgs.internal.http.RequestBuilder;
import games.my.mrgs.internal.http.RetryInterceptor;
import games.my.mrgs.internal.http.HttpRequest;
import games.my.mrgs.internal.http.TransferResponse;

import persistence.Storage;

import games.my.mrgs.internal.http.SigningInterceptor;
import games.my.mrgs.internal.http.SigningParams;

import games.my.mrgs.utils.TaskExecutor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Sends queued requests to the server on a background thread.
 */
public final class TransferManagerV2 {

    //==============================================================================================
    //  PUBLIC
    //==============================================================================================

    public static synchronized void init(@NonNull ServiceImpl service) {
        // Synchronized, so only one thread is ever created. The listener and the client helpers
        // are refreshed on every call.
        listener = service;
        // initClient runs before the thread starts, so the worker finds storage and tracker
        // already set.
        initClient();
        if (thread == null) {
            Runnable runner = new TransferWorkerV2();
            //noinspection HardCodedStringLiteral
            thread = new Thread(runner, "MRGSTransferManagerThreadV2");
            // lock and condition exist before start(), because the worker's loop locks and waits
            // on them.
            lock = new ReentrantLock();
            condition = lock.newCondition();

            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();

            if (MRGService.getInstance().isCrashReportEnabled()) {
                thread.setUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
            }
        }

    }

    /**
     * Builds the HttpClient only once, but replaces requestBuilder, storage and tracker on every
     * call. A changed appId or host config therefore reaches the request builder but not the
     * signing parameters captured in the client.
     */
    public static void initClient() {
        final String appId = SettingsHolder.getInstance().getAppId();
        final ServerUrls serverUrls = ((ServiceImpl) MRGService.getInstance()).hostConfig;
        // The unlocked check skips the monitor once a client exists. The second check, under the
        // class monitor, stops two threads from both building a client.
        if (httpClient == null) {
            synchronized (TransferManagerV2.class) {
                if (httpClient == null) {
                    final SettingsHolder settings = SettingsHolder.getInstance();
                    final SigningParams signingParams = new SigningParams(settings.getAppId(),
                            settings.getAppKey(),
                            ((ServiceImpl) MRGService.getInstance()).hostConfig);

                    // Timeouts come from HttpTimeouts under these names, with 30 seconds passed in
                    // as the default.
                    final HttpClient.HttpClientBuilder clientBuilder = new HttpClient.HttpClientBuilder();
                    //noinspection HardCodedStringLiteral
                    clientBuilder.connectTimeout = HttpTimeouts.timeout("connectTimeout", 30L, TimeUnit.SECONDS);
                    //noinspection HardCodedStringLiteral
                    clientBuilder.readTimeout = HttpTimeouts.timeout("readTimeout", 30L, TimeUnit.SECONDS);
                    clientBuilder.addInterceptor(new HeaderInterceptor());
                    clientBuilder.addInterceptor(new SigningInterceptor(signingParams));
                    clientBuilder.addInterceptor(new RetryInterceptor());
                    httpClient = new HttpClient(clientBuilder);
                }
            }
        }
        requestBuilder = new RequestBuilder(appId, serverUrls);
        storage = Storage.getInstance();
        tracker = EventTracker.getInstance();
    }

    //==============================================================================================
    //  PRIVATE
    //==============================================================================================

    @NonNull
    public static final ArrayList<HttpRequest> pendingRequests = new ArrayList<>();
    /**
     * Requests of the current pass. The head stays in place until it succeeds or errorBlock
     * removes it.
     */
    @NonNull
    public static final LinkedBlockingQueue<HttpRequest> sendQueue = new LinkedBlockingQueue<>();
    /**
     * Requests saved earlier, which the worker loads before its first pass.
     */
    @NonNull
    public static final DataStore dataStore = new DataStore();
    @Nullable
    public static MRGSTransferManager.TransferListener listener;
    /**
     * While set, the worker sends only within 15 seconds of lastSendTime, which is in seconds.
     */
    public volatile static boolean hasPendingSend;
    public static long lastSendTime;
    @Nullable
    public static Thread thread;
    @Nullable
    public static ReentrantLock lock;
    @Nullable
    public static Condition condition;
    public static Storage storage;
    @Nullable
    public static HttpClient httpClient;
    public static RequestBuilder requestBuilder;
    public static EventTracker tracker;

    /**
     * Runs in the calling thread and blocks on each HTTP call. It ends after one pass over
     * sendQueue, because every branch below removes the head.
     */
    public static void sendPending() {
        AppInfo session = (AppInfo) SettingsHolder.getInstance();
        session.updateSessionTime();

        boolean isQueueEmpty = true;
        synchronized (pendingRequests) {
            // An empty pendingRequests skips the send stage entirely.
            isQueueEmpty = pendingRequests.isEmpty();
        }

        if (!isQueueEmpty) {
            if (MRGSDevice.getInstance().getReachability() > 0) {
                final RequestErrorListener errorBlock = new RequestErrorListener() {
                    @Override
                    public void onError(HttpRequest request, int httpCode, MRGSTransferManager.MRGSTransferException exception) {
                        MRGSLog.vp("exception = " + exception.getLocalizedMessage());

                        sendQueue.remove(request);
                        // A retryable request comes back for the next pass unless the server
                        // answered 400 or 404. An IOException arrives as code -1 and is retried.
                        // Requests that are not retryable are dropped.
                        if (request.retryable && httpCode != HTTP_BAD_REQUEST && httpCode != HTTP_NOT_FOUND) {
                            // Added under the pendingRequests lock, like the enqueue step
                            // below.
                            synchronized (pendingRequests) {
                                pendingRequests.add(request);
                            }
                        }

                        // The listener is told about every failure, including failures that were
                        // queued for retry.
                        MRGSMap pendingRequest = RequestMapper.buildRequestParams(request);
                        listener.onFailure(pendingRequest, exception.getMessage(), (MRGSMap) pendingRequest.get("params"));
                    }
                };

                synchronized (pendingRequests) {
                    // LinkedBlockingQueue rejects null elements, so nulls are dropped before
                    // addAll.
                    pendingRequests.removeAll(Collections.singleton(null));
                    // Pending requests keep their order at the tail of sendQueue. Retries added
                    // during the pass wait in pendingRequests for the next call.
                    sendQueue.addAll(pendingRequests);
                    pendingRequests.clear();
                }

                while (true) {
                    HttpRequest request = sendQueue.peek();
                    if (request == null) break;
                    TransferResponse response;
                    try {
                        // Any exception from CallExecutor other than IOException propagates out of
                        // sendPending.
                        response = new CallExecutor(httpClient, request).execute();
                    } catch (IOException e) {
                        errorBlock.onError(request, -1, new MRGSTransferManager.MRGSTransferException("IOException " + "url = " + request.url + " message = " + e.getMessage()));
                        continue;
                    }

                    int responseCode = response.code;
                    String parsedBody = response.body;

                    if (responseCode == HTTP_OK) {
                        sendQueue.remove(request);

                        MRGSMap pendingRequest = RequestMapper.buildRequestParams(request);
                        MRGSMap params = (MRGSMap) pendingRequest.get("params");
                        // A 200 with a null or empty body counts as a failure, and it is reported
                        // with a null request map.
                        if (parsedBody != null && parsedBody.length() != 0) {
                            listener.onSuccess(params, parsedBody);
                        } else {
                            listener.onFailure(null, "Load Data is null", params);
                        }
                    } else {
                        // error
                        MRGSLog.vp("request url = " + request.url);
                        MRGSLog.vp("responseCode = " + responseCode);
                        MRGSLog.vp("response = " + parsedBody);

                        // The error text uses rawBody rather than the parsed body.
                        errorBlock.onError(request, responseCode, new MRGSTransferManager.MRGSTransferException("ResponseCode = " + responseCode + " url = " + request.url + " response = " + response.rawBody));
                        continue;
                    }
                }
            } else {
                MRGSLog.function();
                MRGSLog.vp("can`t send, no internet connection");
            }
        }

        // The log flush task runs only while a pending send is flagged and the service is
        // initialized, whether or not anything was sent.
        if (hasPendingSend && MRGService.getInstance().isInitialized()) {
            TaskExecutor.execute(new LogFlushTask());
        }
    }

    // Wait between worker iterations in seconds
    static final long ITERATION_DELAY = 5;

    /**
     * Only 200 counts as success; 400 and 404 stop retries.
     */
    private final static int HTTP_OK = 200;
    private final static int HTTP_BAD_REQUEST = 400;
    private final static int HTTP_NOT_FOUND = 404;

    //==============================================================================================
    //  Interfaces
    //==============================================================================================

    interface RequestErrorListener {
        /**
         * httpCode is the server's status code, or -1 when the call threw IOException.
         */
        void onError(HttpRequest request, int httpCode, MRGSTransferManager.MRGSTransferException exception);
    }
}
