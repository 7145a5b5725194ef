/*
 * Takes the resolved open UDID through result, moves the device identifiers from the GET map of
 * one queued request into its POST map, signs both strings and posts them to the server's
 * pub/api.php endpoint. The Firebase app instance id is looked up by reflection, cached in
 * FirebaseUtils once found and added to POST. Transport errors and non-200 replies go to the
 * TransferErrorListener held in callback. A 200 reply removes the request from
 * MRGSTransferManager.sendQueue and hands the body to MRGSTransferManager.listener; for a log
 * upload it also deletes the uploaded file from the file logger's storage.
 */
package games.my.mrgs.internal;

import android.content.Context;

import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.internal.SettingsHolder;
import app.misc.utils.AdTrackingState;
import games.my.mrgs.internal.logger.FileLogHandler;
import games.my.mrgs.internal.logger.LogSink;
import games.my.mrgs.utils.StringUtils;
import games.my.mrgs.utils.FileUtils;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.logger.MRGSFileLogger;
import games.my.mrgs.internal.utils.FirebaseUtils;
import games.my.mrgs.utils.MRGSJson;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

// builds the hashed request and sends it to the server
public final class ServerRequestTask extends MRGSTransferManager.OpenUdidCallback {
    public ServerRequestTask(MRGSMap getParams, MRGSMap postParams, MRGSTransferManager.TransferErrorListener transferErrorListener) {
        super(getParams, postParams, transferErrorListener);
    }

    /**
     * Runs the whole send for one request with an open UDID that may be null; nothing is returned,
     * and every outcome is reported through callback or MRGSTransferManager.listener.
     */
    @Override
    public final void result(String openUDID) {
        // The identifiers are removed from GET so they travel only in the POST body, which is
        // added back below.
        MRGSMap getParams = (MRGSMap) params.get("GET");
        if (getParams.containsKey("idfa")) {
            getParams.remove("idfa");
        }
        if (getParams.containsKey("idfv")) {
            getParams.remove("idfv");
        }
        if (getParams.containsKey("openUDID")) {
            getParams.remove("openUDID");
        }
        MRGSMap sendingParams = (MRGSMap) params.get("SENDING_PARAMS");
        Object secure;
        // Secure mode needs SENDING_PARAMS holding a SECURE entry equal to Boolean true; a missing
        // map or entry selects the base URL of the host config instead, and a non-Boolean value
        // throws ClassCastException.
        boolean useSecureConnection = sendingParams != null && (secure = sendingParams.get("SECURE")) != null && (Boolean) secure;
        String systemUUID = AppUtils.getSystemUuid();
        MRGSMap postParams = (MRGSMap) params.get("POST");
        // With no POST map, no identifiers are added and the POST string is built from null.
        if (postParams != null) {
            if (openUDID != null) {
                postParams.put("openUDID", openUDID);
            }
            // Values already present in POST take precedence over the ad tracking state.
            if (!postParams.containsKey("idfa") && AdTrackingState.hasIdfa()) {
                postParams.put("idfa", AdTrackingState.getIdfa());
            }
            if (!postParams.containsKey("idfv") && AdTrackingState.hasIdfv()) {
                postParams.put("idfv", AdTrackingState.getIdfv());
            }
            if ((Boolean) FirebaseUtils.available.getValue()) {
                String firebaseInstanceId = FirebaseUtils.appInstanceId;
                // The reflective lookup runs only while nothing is cached and fetchFailed is
                // false; once a lookup throws, later calls skip it while the flag stays set.
                if (firebaseInstanceId == null) {
                    if (!FirebaseUtils.fetchFailed) {
                        try {
                            Context appContext = MRGService.getAppContext();
                            Object instanceIdTask = Reflection.invokeMethod(Reflection.invokeStaticMethod("com.google.firebase.analytics.FirebaseAnalytics", "getInstance",
                                    new Class[]{Context.class}, appContext), "getAppInstanceId");
                            // The superclass of the returned task's class is used as the first
                            // parameter type for the reflective await lookup. The call blocks for
                            // up to 30000 ms, and a timeout or any reflection error lands in the
                            // catch below.
                            Object instanceId = Reflection.invokeStaticMethod("com.google.android.gms.tasks.Tasks", "await",
                                    new Class[]{instanceIdTask.getClass().getSuperclass(), long.class, TimeUnit.class}, instanceIdTask, 30000L,
                                    TimeUnit.MILLISECONDS);
                            // A null result leaves appInstanceId null, so the next call tries
                            // again.
                            if (instanceId != null) {
                                firebaseInstanceId = instanceId.toString();
                            } else {
                                firebaseInstanceId = null;
                            }
                            FirebaseUtils.appInstanceId = firebaseInstanceId;
                        } catch (Throwable e) {
                            MRGSLog.error(new StringBuilder("MRGService#appInstanceId failed, cause: ").append(e.getMessage())
                                    .toString(), e);
                            FirebaseUtils.fetchFailed = true;
                            firebaseInstanceId = null;
                        }
                    } else {
                        firebaseInstanceId = null;
                    }
                }
                // A null or empty id is not sent.
                if (StringUtils.isNotEmpty(firebaseInstanceId)) {
                    postParams.put("firebaseInstanceId", firebaseInstanceId);
                }
            }
        }
        String getString = AppUtils.buildQueryString(getParams, null);
        String postString = AppUtils.buildQueryString(postParams, null);
        // Every request must carry an action in GET; without it this line throws
        // NullPointerException.
        String action = getParams.get("action").toString();
        ServerUrls hostConfig = ((ServiceImpl) MRGService.getInstance()).hostConfig;
        StringBuilder sb = new StringBuilder();
        String apiUrl;
        // Secure mode forces https on primaryHost; otherwise getBaseUrl decides the scheme and
        // host. In both cases pub/api.php is appended directly to that text.
        if (useSecureConnection) {
            apiUrl = "https://" + hostConfig.primaryHost + "pub/api.php";
        } else {
            apiUrl = hostConfig.getBaseUrl() + "pub/api.php";
        }
        // The URL now reads apiUrl?getString&hash=, and the signature is appended below.
        androidx.activity.result.c_2.i(sb, apiUrl, "?", getString, "&hash=");
        // Log uploads print nothing here, and the printed hash input shows *** instead of the
        // secret.
        if (!action.equals("LogToServer")) {
            MRGSLog.d("GETString = " + getString);
            MRGSLog.d("--------------------------");
            MRGSLog.d("POSTString = " + postString);
            MRGSLog.d("getHashString = " + String.format("%s&%s&%s", getString, postString, "***"));
        }
        // The signature is the hash of getString&postString&secret. For example, GET a=1 and POST
        // b=2 hash the text a=1&b=2 followed by & and the secret, so the server must join the same
        // strings in the same order to match it.
        String requestUrl = sb.append(AppUtils.hash(String.format("%s&%s&%s", getString, postString, SettingsHolder.getInstance().getSecret()))).toString();
        MRGSRestClient restClient = new MRGSRestClient(requestUrl);
        restClient.addHeader("User-Agent", "MRGSHTTPRequest");
        // The ref header carries the system UUID read at the start.
        restClient.addHeader("ref", systemUUID);
        restClient.addHeader("action", action);
        // The whole encoded POST string is sent as one form field named POST.
        restClient.params.add(new NameValuePair("POST", postString));
        try {
            // An IOException is reported with the URL and the message, and the request is not
            // removed from sendQueue here.
            restClient.execute(MRGSRestClient.RequestMethod.POST);
        } catch (IOException e) {
            ((MRGSTransferManager.TransferErrorListener) callback).onError(request,
                    new MRGSTransferManager.MRGSTransferException(androidx.activity.result.c_2.d("IOException url = ",
                            requestUrl, " message = ").append(e.getMessage()).toString()));
            return;
        }
        String response = restClient.response;
        int responseCode = restClient.responseCode;
        // Any status other than 200 counts as failure; the request stays in the send queue.
        if (responseCode != 200) {
            MRGSLog.d("request url = " + requestUrl);
            MRGSLog.d("responseCode = " + responseCode);
            MRGSLog.d("response = " + response);
            ((MRGSTransferManager.TransferErrorListener) callback).onError(request,
                    new MRGSTransferManager.MRGSTransferException("ResponseCode = " + responseCode + " url = " + requestUrl + " response = " + response));
            return;
        }
        // Only a 200 response takes the request off the send queue, even when the body is empty.
        MRGSTransferManager.sendQueue.remove(request);
        MRGSMap requestParams = (MRGSMap) request.get("params");
        // A 200 reply with a null or empty body has already left the queue, but it is reported to
        // onFailure rather than onSuccess.
        if (response != null && response.length() != 0) {
            MRGSTransferManager.listener.onSuccess(requestParams, response);
            LogSender sender = MRGSTransferManager.requestSender;
            if (sender != null && sender.logger != null) {
                // The body is parsed again only when a file logger exists, to see whether the
                // server answered a LogToServer action.
                MRGSMap responseMap = MRGSJson.mapWithString(response);
                if (responseMap != null && responseMap.valueForKey("action") != null
                        && "LogToServer".equals(responseMap.valueForKey("action").toString())) {
                    // log_name under SENDING_PARAMS names the uploaded file; a missing or
                    // non-String value skips the cleanup.
                    Object logName = requestParams.getFromPath("SENDING_PARAMS", "log_name");
                    if (logName instanceof String) {
                        LogSink logger = sender.logger;
                        String fileName = logName.toString();
                        // The cast requires the sender's logger to be an MRGSFileLogger.
                        FileLogHandler storage = ((MRGSFileLogger) logger).fileHandler;
                        // delete the sent log file, or the first fallback file if no name matches
                        Iterator<File> iterator = storage.pendingFiles.iterator();
                        File file;
                        do {
                            if (!iterator.hasNext()) {
                                Iterator<File> fallbackIterator = storage.secondaryFiles.iterator();
                                if (fallbackIterator.hasNext()) {
                                    File fallbackFile = fallbackIterator.next();
                                    FileUtils.deleteFile(fallbackFile);
                                    storage.secondaryFiles.remove(fallbackFile);
                                }
                                // result ends here after at most one fallback file has been
                                // removed.
                                return;
                            }
                            file = iterator.next();
                        } while (!file.getName().equals(fileName));
                        // The list removal happens only after the loop has exited, so the iterator
                        // never sees a modified list.
                        FileUtils.deleteFile(file);
                        storage.pendingFiles.remove(file);
                    }
                }
            }
        } else {
            MRGSTransferManager.listener.onFailure(null, "Load Data is null", requestParams);
        }
    }
}
