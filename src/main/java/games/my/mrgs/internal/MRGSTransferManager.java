/*
 * Queues request maps built by the SDK and works through them in order. dispatch routes each
 * request: addMetric requests collect in metricsBuffer and leave five at a time as one
 * multimetrics request, while all others go straight to sendWithDeviceId. sendWithDeviceId asks
 * MRGSDevice for the OpenUDID and passes a ConsentWrapper as the callback. flushQueue moves
 * pendingRequests into sendQueue and hands the head to a ServerRequestTask until the queue is
 * empty; failed requests go back into pendingRequests. The pendingRequests monitor guards moves
 * between the two queues, the snapshot in saveQueue and the re-adds after errors.
 */
package games.my.mrgs.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.callbacks.ConsentWrapper;

import com.applovin.impl.sdk.k0_2;

import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.internal.CrashHandler;
import games.my.mrgs.internal.SettingsHolder;

import app.misc.utils.OpenUdidFetcher;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSList;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;

import games.my.mrgs.internal.logger.LogSink;

import games.my.mrgs.utils.StringUtils;

import games.my.mrgs.utils.FileUtils;
import games.my.mrgs.utils.TaskExecutor;
import games.my.mrgs.utils.UserDefaults;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class MRGSTransferManager {
    /**
     * While true, scheduleFlush only flushes within 15 seconds of lastSendTime, and each
     * flushQueue ends by starting a follow-up task.
     */
    public static volatile boolean hasPendingSend;
    /**
     * In seconds, compared against AppUtils.nowSeconds().
     */
    public static long lastSendTime;
    public static volatile boolean isReferrerChecked;
    /**
     * Requests waiting for the next flush. The list also serves as the monitor for moves between
     * it and sendQueue.
     */
    public static final ArrayList<MRGSMap> pendingRequests = new ArrayList<MRGSMap>();
    public static int requestCount;
    /**
     * Requests of the current flush. The head stays in place until something removes it.
     */
    public static final LinkedBlockingQueue<MRGSMap> sendQueue = new LinkedBlockingQueue<MRGSMap>();
    public static Thread transferThread;
    public static ReentrantLock lock;
    public static Condition condition;
    public static LogSender requestSender;
    public static TransferListener listener;

    /**
     * addMetric requests waiting to be batched. drainMetrics replaces this list instead of
     * clearing it.
     */
    public static ArrayList<MRGSMap> metricsBuffer = new ArrayList<MRGSMap>();
    public static Handler handler = null;
    /**
     * Seconds of the last flush that reached the sending stage. It stays 0 until then, which turns
     * off the online event.
     */
    public static long lastOnlineCheck = 0L;

    /**
     * Example: with hasPendingSend true and lastSendTime 100, a call at 110 flushes because 10 <
     * 15, but a call at 120 does nothing.
     */
    public static void scheduleFlush() {
        // Flushes while the app is in the foreground, and for 15 seconds after it went to the
        // background (the lifecycle listener sets hasPendingSend and lastSendTime when it stops).
        if (!hasPendingSend || AppUtils.nowSeconds() - lastSendTime < 15L) {
            // While the referrer flag is still false, every call posts this message before
            // flushing. handler is set only by initialize.
            if (!isReferrerChecked) {
                // Message id handled by ForceSendCallback
                Message msg = new Message();
                msg.arg1 = 1000;
                handler.sendMessage(msg);
            }

            flushQueue();
        }
    }

    /**
     * Only the GET action decides the route. A request with no GET map or an empty action is sent
     * on its own.
     */
    public static void dispatch(MRGSMap request) {
        boolean isMetric = false;
        MRGSMap getParams = (MRGSMap) request.get("GET");
        if (getParams != null) {
            String action = (String) getParams.get("action");
            if (!StringUtils.isEmpty(action) && action.equals("addMetric")) {
                isMetric = true;
            }
        }

        if (isMetric) {
            metricsBuffer.add(request);

            // Example: the fifth buffered addMetric sends all five as one request; the first four
            // are only buffered.
            boolean sendNow = metricsBuffer != null && metricsBuffer.size() >= 5;
            if (sendNow) {
                sendWithDeviceId(drainMetrics());
            }
        } else {
            sendWithDeviceId(request);
        }
    }

    public static void sendWithDeviceId(MRGSMap request) {
        // The request and the code 18 go into a ConsentWrapper, which is the callback given to
        // getOpenUDID.
        MRGSDevice.CallbackOpenUDID callback = new ConsentWrapper(request, 18);
        MRGSDevice.getInstance().getOpenUDID(callback);
    }

    public static MRGSMap drainMetrics() {
        // The new list is swapped in first, so metrics added during the merge land in the next
        // batch.
        final ArrayList<MRGSMap> metrics = metricsBuffer;
        metricsBuffer = new ArrayList<MRGSMap>();

        MRGSMap params = new MRGSMap();

        int count = metrics.size();
        // With an empty buffer, the returned map has no GET and no POST.
        if (count > 0) {
            MRGSMap postParams = new MRGSMap();
            MRGSList multiMetrics = new MRGSList();
            for (MRGSMap metric : metrics) {
                // Null entries and entries without a GET map are dropped from the batch.
                if (metric == null) continue;
                MRGSMap getParams = (MRGSMap) metric.get("GET");
                if (getParams == null) continue;
                // This removes action from the original metric's GET map, so each entry in the
                // metrics list carries only its own parameters.
                getParams.remove("action");
                multiMetrics.add(getParams);
            }
            postParams.addObject("metrics", multiMetrics);

            // Example: two buffered metrics become GET {action=addMetric, multimetrics=1} and POST
            // {metrics=[getA, getB]}.
            final MRGSMap getParams = new MRGSMap();
            getParams.put("action", "addMetric");
            getParams.put("multimetrics", 1);
            params.put("GET", getParams);

            params.put("POST", postParams);
        }

        return params;
    }

    /**
     * Synchronized so that two callers cannot both start a worker thread. The listener and
     * requestSender are replaced on every call; the thread, handler, lock and condition are
     * created only on the first call.
     */
    public static synchronized void initialize(LogSink logger, @NonNull ServiceImpl service) {
        listener = service;

        requestSender = new LogSender(logger);

        boolean value = false;
        try {
            // A failed preference read is logged and leaves the flag false.
            value = UserDefaults.getPreferences("UserDefaultsKey").getBoolean("MRGSIsRefferChecked", false);
        } catch (Throwable e) {
            MRGSLog.error("Exception ", e);
        }

        isReferrerChecked = value;
        // Test devices always start unchecked, so scheduleFlush posts the referrer message on
        // them.
        if (MRGService.getInstance().isTestDevice()) {
            isReferrerChecked = false;
        }

        if (transferThread == null) {
            // The handler is bound to the main looper, so ForceSendCallback runs on the main
            // thread.
            handler = new Handler(Looper.getMainLooper(), new ForceSendCallback());

            Runnable runner = new MRGSTransferWorker();
            transferThread = new Thread(runner, "MRGSTransferManagerThread");
            lock = new ReentrantLock();
            condition = lock.newCondition();

            transferThread.setPriority(Thread.MIN_PRIORITY);
            transferThread.start();

            if (MRGService.getInstance().isCrashReportEnabled()) {
                // Installed after start(), and it wraps whatever default handler is current at
                // this point.
                transferThread.setUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
            }
        }
    }

    /**
     * Writes every queued request except those marked NOT_STORE to sendBuf.buf in the FileUtils
     * directory, serialized first and then encrypted. An IOException from serializing or writing
     * goes to the caller.
     */
    public static void saveQueue() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(buffer);

        // Holding pendingRequests keeps the move in flushQueue, which takes the same lock, from
        // running in the middle of the snapshot.
        synchronized (pendingRequests) {
            int count = pendingRequests.size() + sendQueue.size();
            ArrayList<MRGSMap> allRequests = new ArrayList<MRGSMap>(count);
            // sendQueue goes first, so the saved order matches the order in which requests are
            // sent.
            allRequests.addAll(sendQueue);
            allRequests.addAll(pendingRequests);

            final ArrayList<MRGSMap> list = new ArrayList<MRGSMap>(count);
            for (MRGSMap request : allRequests) {
                MRGSMap params = (MRGSMap) request.get("params");
                if (params != null) {
                    MRGSMap sendingParams = (MRGSMap) params.get("SENDING_PARAMS");
                    // A SENDING_PARAMS map that has a NOT_STORE key excludes the request, whatever
                    // the key's value.
                    if (sendingParams != null && sendingParams.containsKey("NOT_STORE")) {
                        continue;
                    }
                }

                list.add(request);
            }

            // writeObject needs every stored map and its contents to be serializable; otherwise it
            // throws NotSerializableException.
            oos.writeObject(list);
        }

        // The file holds only the encrypted bytes, so reading it back needs the same key.
        byte[] encrypted = AppUtils.encrypt(buffer.toByteArray(),
                com.facebook.login.n_2.e(com.facebook.login.n_2.d).getBytes());

        String path = FileUtils.getDirectory() + "sendBuf.buf";
        FileUtils.writeBytes(path, encrypted);
    }

    /**
     * Sends everything pending in the calling thread; each send is blocking and can wait up to 15
     * seconds for a device id. One flush runs at a time, so no two send the same head of sendQueue.
     */
    public static synchronized void flushQueue() {
        // The session time is refreshed on every flush, even when nothing is sent.
        AppInfo session = (AppInfo) SettingsHolder.getInstance();
        session.updateSessionTime();

        boolean isQueueEmpty = true;
        synchronized (pendingRequests) {
            isQueueEmpty = pendingRequests.isEmpty();
            // Send an "online" event when nothing was sent for more than 180 seconds
            if (isQueueEmpty && lastOnlineCheck > 0) {
                // Example: with lastOnlineCheck 1000 and a current time of 1181, elapsed is 181 >
                // 180, so an online request is dispatched.
                long elapsed = AppUtils.nowSeconds() - lastOnlineCheck;
                boolean noAliveEvents = elapsed > 180L;
                if (noAliveEvents) {
                    MRGSMap getRequest = new MRGSMap();
                    getRequest.put("GET", new MRGSMap("action", "online"));

                    // isQueueEmpty is forced to false so that this flush goes on to the send
                    // stage.
                    dispatch(getRequest);
                    isQueueEmpty = false;
                }
            }
        }
        
        if (!isQueueEmpty) {
            // An offline flush leaves everything in pendingRequests and does not update
            // lastOnlineCheck.
            if (MRGSDevice.getInstance().getReachability() > 0) {
                TransferErrorListener errorBlock = new TransferErrorListener() {
                    @Override
                    public void onError(MRGSMap sendingRequest, MRGSTransferException exception) {
                        // Removing the failed head from sendQueue lets the loop below move on.
                        sendQueue.remove(sendingRequest);

                        listener.onFailure(sendingRequest, exception.getMessage(), (MRGSMap) sendingRequest.get("params"));
                        MRGSLog.d("exception = " + exception.getLocalizedMessage());

                        synchronized (pendingRequests) {
                            MRGSMap params = (MRGSMap) sendingRequest.get("params");

                            boolean sendNow = false;
                            boolean doNotResend = false;

                            if (params != null) {
                                MRGSMap sendingParams = (MRGSMap) params.get("SENDING_PARAMS");
                                if (sendingParams != null) {
                                    Object sn = sendingParams.get("SEND_NOW");
                                    sendNow = (sn != null && (Boolean) sn);

                                    Object dr = sendingParams.get("DONT_RESEND");
                                    doNotResend = (dr != null && (Boolean) dr);
                                }
                            }

                            // DONT_RESEND drops the request after the failure callback. Otherwise
                            // the request returns to pendingRequests for a later flush.
                            if (!doNotResend) {
                                if (params != null) {
                                    MRGSMap requestPost = (MRGSMap) params.get("POST");
                                    if (requestPost != null) {
                                        // The retry links back to the failed attempt: the old id
                                        // and the error message are stored, and a new id made of
                                        // AppUtils.getUniqueId() plus the current milliseconds
                                        // replaces the old one. A missing old id is recorded as an
                                        // empty string.
                                        String requestUniqueId = (String) requestPost.get("requestUniqueId", "");
                                        requestPost.addObject("previousRequestIdentifier", requestUniqueId);
                                        requestPost.addObject("previousRequestFailReason", exception.getMessage());
                                        requestUniqueId = AppUtils.getUniqueId() + System.currentTimeMillis();
                                        requestPost.addObject("requestUniqueId", requestUniqueId);
                                    }
                                }

                                // SEND_NOW requests go to the front, so they are first in the next
                                // flush.
                                if (sendNow) {
                                    pendingRequests.add(0, sendingRequest);
                                } else {
                                    pendingRequests.add(sendingRequest);
                                }
                            }
                        }
                    }
                };

                // All pending requests move, in their order, to the tail of sendQueue under the
                // lock. Re-adds made by errorBlock during this flush then wait in pendingRequests
                // for the next flush.
                synchronized (pendingRequests) {
                    sendQueue.addAll(pendingRequests);
                    pendingRequests.clear();
                }

                // The loop ends only when sendQueue is empty, so each head must be removed;
                // errorBlock removes it on failure, and otherwise the same head is peeked again.
                while (true) {
                    MRGSMap request = sendQueue.peek();
                    if (request == null) break;

                    // The checks run on a clone, while errorBlock gets the original so that it can
                    // remove it from sendQueue.
                    MRGSMap requestToSend = (MRGSMap) request.clone();

                    // Every queued request must carry a status whose text parses as an int. A
                    // missing status throws NullPointerException and a non-numeric one throws
                    // NumberFormatException.
                    int status = Integer.parseInt(requestToSend.get("status").toString());
                    if (status > 1) {
                        MRGSLog.d("status > 1");
                    }

                    MRGSMap paramsMap = (MRGSMap) requestToSend.get("params");
                    // Requests without params, or without a GET map inside params, are not sent;
                    // errorBlock removes them from sendQueue.
                    if (paramsMap == null) {
                        errorBlock.onError(request, new MRGSTransferException("Send object hasn't params"));
                        requestToSend.put("status", 3);
                        continue;
                    }

                    MRGSMap getMap = (MRGSMap) paramsMap.get("GET");
                    if (getMap == null) {
                        errorBlock.onError(request, new MRGSTransferException("Send object hasn't in params GET"));
                        requestToSend.put("status", 3);
                        continue;
                    }

                    ServerRequestTask task = new ServerRequestTask(paramsMap, request, errorBlock);

                    // A GET map that already has openUDID skips the lookup, and the task gets
                    // null.
                    Object openUdid = getMap.valueForKey("openUDID");
                    String deviceId = null;
                    if (openUdid == null) {
                        // Wait up to 15 seconds for the device id
                        FutureTask deviceIdTask = new FutureTask<>(new OpenUdidFetcher());
                        try {
                            if (TaskExecutor.singleExecutor == null) {
                                TaskExecutor.singleExecutor = Executors.newSingleThreadExecutor();
                            }
                            TaskExecutor.singleExecutor.submit(deviceIdTask);
                            deviceId = (String) deviceIdTask.get(15L, TimeUnit.SECONDS);
                        } catch (ExecutionException | InterruptedException | TimeoutException e) {
                            MRGSLog.vp("DeviceUtils#getDeviceIdBlocking exception: " + e);
                        }
                        task.result(deviceId);
                    } else {
                        task.result(null);
                    }
                }

                // Set after the whole queue was worked through, so the next online event is due
                // 180 seconds from this point.
                lastOnlineCheck = AppUtils.nowSeconds();
            } else {
                MRGSLog.function();
                MRGSLog.d("can`t send, no internet connection");
            }
        }

        // This runs whenever hasPendingSend is set, whether or not anything was sent.
        if (hasPendingSend) {
            TaskExecutor.execute(new k0_2(12));
        }
    }

    /**
     * The constructor stores getParams as params and postParams as request, along with the
     * listener to call on failure.
     */
    public abstract static class OpenUdidCallback implements MRGSDevice.CallbackOpenUDID {
        public final MRGSMap params;
        public final MRGSMap request;
        public final TransferErrorListener callback;

        public OpenUdidCallback(MRGSMap getParams, MRGSMap postParams, TransferErrorListener errorListener) {
            this.params = getParams;
            this.request = postParams;
            this.callback = errorListener;
        }
    }

    /**
     * Carries the failure text that errorBlock forwards to the listener and records as
     * previousRequestFailReason.
     */
    public static class MRGSTransferException extends Exception {
        public MRGSTransferException(String message) {
            super(message);
        }
    }

    /**
     * Receives the original queued request and the reason it failed.
     */
    public interface TransferErrorListener {
        void onError(MRGSMap object, MRGSTransferException exception);
    }

    /**
     * ServiceImpl is the implementation set in initialize and init. onFailure gets the request
     * map, the error text and the params map.
     */
    public interface TransferListener {
        void onFailure(MRGSMap requestMap, String errorMessage, MRGSMap payload);

        void onSuccess(MRGSMap requestMap, String responseString);
    }
}
