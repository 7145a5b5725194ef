/*
 * Re-sends a request through the interceptor chain while the response code needs a retry, up to
 * maxRetries extra attempts, and returns the last response. With zero retries the first response
 * comes back unchanged.
 */
package games.my.mrgs.gdpr.internal

import games.my.mrgs.internal.http.Interceptor
import games.my.mrgs.internal.http.Interceptor.Chain
import games.my.mrgs.internal.http.Response
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

internal class RetryInterceptor(private val maxRetries: Int) : Interceptor {

    private val retryDelayMillis = TimeUnit.SECONDS.toMillis(3L)

    @Throws(IOException::class)
    override fun intercept(chain: Chain): Response {
        var attempt = 0
        var response = chain.proceed(chain.request)
        // Retry only for error codes except 400 bad request and 404 Not found and 200 OK
        while (attempt < maxRetries && response.code !in listOf(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_NOT_FOUND)) {
            attempt++
            try {
                // The wait grows linearly with the attempt: 3 s, then 6 s, then 9 s. An interrupt
                // ends the wait early and the retry still goes ahead.
                Thread.sleep(retryDelayMillis * attempt)
            } catch (e: InterruptedException) {
                // ignore
            }
            response = chain.proceed(chain.request)
        }
        return response
    }
}
