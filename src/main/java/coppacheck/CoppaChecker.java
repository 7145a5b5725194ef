/*
 * Wraps the COPPA server calls. sendEmail posts JSON through a lazily built OkHttp client, parses
 * the check id and posts the outcome to the main thread. check collects the saved candidates'
 * check ids and hands them to a background task. post is shared by the requests and throws on any
 * unsuccessful status, and fail turns every caught exception into an error posted to the callback.
 */
package coppacheck;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.coppa.CandidatePage;
import app.coppa.CheckerCallback;
import app.coppa.CheckerListener;
import app.coppa.CoppaController;
import app.coppa.CoppaStorage;
import app.coppa.RequestCallback;

import com.applovin.exoplayer2.h.f0_2;

import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.internal.ServerUrls;
import games.my.mrgs.utils.TaskExecutor;

import model.CheckResult;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The COPPA server requests: sending a parent email, and the background check of the pending ones.
 * Results reach the callbacks on the main thread; any failure is MRGSError 4.
 */
public final class CoppaChecker {

    public final CheckerCallback callback;
    public final CheckerListener listener;
    public final ServerUrls urls;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread made the
     * request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first post and then reused by later requests.
     */
    private OkHttpClient client;

    public CoppaChecker(@NonNull CheckerCallback callback, @NonNull CheckerListener listener, @NonNull ServerUrls urls) {
        this.callback = callback;
        this.listener = listener;
        this.urls = urls;
    }

    /**
     * Checks the pending parent emails in the background, if there are any: the same request as the
     * check page's (f0_2 kind 19), answered to the checker's callback.
     */
    public void check(@NonNull Activity activity, @NonNull String projectId) {
        // The cast expects the MRGSCOPPA instance to be a CoppaController. Its storage is created
        // here when check runs before anything else has set it.
        CoppaController controller = (CoppaController) MRGSCOPPA.getInstance();
        if (controller.storage == null) {
            controller.storage = new CoppaStorage(activity);
        }
        List<String> tokens = new ArrayList<>();
        for (CandidatePage candidate : controller.storage.loadCandidates()) {
            tokens.add(candidate.checkId);
        }
        // With no candidates no task is started, so the callback hears nothing. Two saved
        // candidates give a list of their two check ids in stored order.
        if (!tokens.isEmpty()) {
            TaskExecutor.execute(new f0_2(controller, tokens, callback, 19));
        }
    }

    /**
     * Sends the parent email; the answer is {"response":{"checkId":…}}. Runs on the calling thread.
     */
    public void sendEmail(@NonNull String appId, @NonNull String email, @NonNull final RequestCallback<CheckResult> callback) {
        try {
            // A network error, a failed status, or a missing response or checkId field all end in
            // fail.
            JSONObject response = post(urls.buildApiUrl(appId, "email/send/"), new JSONObject().put("email", email));
            final CheckResult result = new CheckResult(response.getJSONObject("response").getString("checkId"), email);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
        } catch (Exception e) {
            fail(callback, e);
        }
    }

    private void fail(final RequestCallback<?> callback, Exception e) {
        // String.valueOf turns a null exception message into the text "null" instead of failing.
        final MRGSError error = new MRGSError(4, String.valueOf(e.getMessage()));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    private JSONObject post(String url, JSONObject body) throws Exception {
        // Only creation is locked, so concurrent callers share one client while their calls run
        // outside the lock.
        synchronized (this) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        // The response is closed by try-with-resources on every path.
        try (Response response = client.newCall(request).execute()) {
            // The body is read before the status is checked. A successful reply with no body
            // yields "", and new JSONObject("") then throws to the caller.
            String text = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                throw new IllegalArgumentException("Http request failed, code: " + response.code());
            }
            return new JSONObject(text);
        }
    }
}
