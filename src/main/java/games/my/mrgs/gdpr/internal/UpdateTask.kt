/*
 * Runnable that fetches a project's compliance info over HTTP while holding the owner's lock and
 * passes the parsed result to the owner's onUpdated. It reports either the cached info or a
 * failure to the callback on the UI thread.
 */
package games.my.mrgs.gdpr.internal

import android.content.Context
import android.util.Log
import games.my.mrgs.utils.TaskExecutor
import games.my.mrgs.MRGService
import games.my.mrgs.internal.ServiceImpl
import games.my.mrgs.internal.api.Method
import games.my.mrgs.internal.http.HttpClient
import games.my.mrgs.internal.http.HttpRequest
import java.io.IOException
import org.json.JSONObject

internal class UpdateTask(
    private val owner: GdprAgreementManager,
    private val type: Int,
    private val projectId: String,
    private val context: Context, private val callback: ((ComplianceInfo?, Throwable?) -> Unit)?
) : Runnable {

    // Loads the compliance info of the project unless it is already known.
    override fun run() {
        owner.run {
            try {
                // The lock is held for the whole run, including the blocking HTTP call, so another
                // UpdateTask on the same owner waits until this one finishes.
                lock.lock()
                val complianceInfo = complianceInfo
                if (complianceInfo != null) {
                    // Cached info is delivered on the UI thread through CallbackTask mode 0, which
                    // notifies only this callback.
                    TaskExecutor.runOnUiThread(CallbackTask(callback, this, 0))
                } else {
                    val service = MRGService.getInstance() as ServiceImpl
                    val internalHttpClient = HttpClient(
                        HttpClient.HttpClientBuilder(httpClient)
                            .addInterceptor(RetryInterceptor(type))
                    )
                    val request = HttpRequest.Builder()
                    request.url(service.hostConfig.getComplianceInfoUrl(projectId))
                    request.method(Method.GET, null)
                    val response = internalHttpClient.newCall(request.build()).execute()
                    val code = response.code
                    // Any status outside 200..299 fails, so 204 passes and 304 throws; the
                    // IOException is handled by the catch below.
                    if (code < 200 || code >= 300) {
                        throw IOException("Couldn't get success response: ${response.code}")
                    }
                    val payload = response.body
                    if (payload.isNullOrEmpty()) {
                        throw IOException("Response is null")
                    }
                    // A body with no "response" object makes getJSONObject throw, and that is also
                    // caught below.
                    onUpdated(context, projectId, ComplianceInfo(JSONObject(payload).getJSONObject("response")), callback)
                }
            } catch (t: Exception) {
                Log.e("MRGSGDPR", "#update failed, cause: $t")
                // On failure the callback still gets whatever complianceInfo the owner holds,
                // possibly null, together with the error.
                TaskExecutor.runOnUiThread { callback?.invoke(owner.complianceInfo, t) }
            } finally {
                lock.unlock()
            }
        }
    }

}
