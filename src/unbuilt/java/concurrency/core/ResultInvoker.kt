/*
 * Runs as a function that decodes a JSON result, logs it and completes the handler with it. It
 * clears the pending call list first, so that list starts empty before decoding. The decoded
 * result must be non-null or the !! throws.
 */
package concurrency.core

import java.util.ArrayList

internal class ResultInvoker(
    private val handler: CallHandler,
    private val serializer: ResultSerializer,
    private val resultJson: String,
    private val request: i.j_2,
    private val externalCall: i.a,
    private val value: Unit,
    private val options: CallOptions
) : () -> Any? {

    override fun invoke(): Any? {

        val h = handler

        val registry =
            h.registry

        val pending =
            registry.pending

        val calls =
            pending.d_3 as ArrayList<*>

        calls.clear()

        val result =
            (z.d.e(
                (pending.b as CallRegistry).json,
                serializer,
                resultJson
            ) as DecodedResult).result!!

        val callResult =
            com.google.crypto.tink.internal.r0_2(
                result,
                resultJson,
                calls
            )

        // A result whose request is also a ResultCallback is not written to the call log here.
        if (
            request !is ResultCallback
        ) {
            registry
                .callLog
                .f(externalCall, callResult)
        }

        // getOrThrow rethrows any failure from complete instead of returning it.
        val lift =
            h.complete(
                result,
                options
            ).getOrThrow()

        return lift
    }
}
