/*
 * Resumes a suspended continuation once a result arrives through ResultCallback, after updating
 * the handler's registry. The lateinit fields must be set before onSuccess or onFailure runs, or
 * deliver throws. setMessage only stores a tag, and close does nothing.
 */
package concurrency.core

internal class ContinuationCallback(
    private val handler: CallHandler
) : ResultCallback,
    MessageTarget {

    lateinit var internalCall: InternalCall

    lateinit var externalCall:
        i.a

    lateinit var continuation:
        d8.m_2<Any?>

    var tag: String? = null

    var resumed = false

    override fun setMessage(
        message: String?
    ) {

        tag = message
    }

    override fun close() = Unit

    /**
     * Reads the registry's pending value, which must be non-null or the !! throws. It then records
     * the call against externalCall in the call log, and resumes the continuation only after that,
     * so the log entry is written before resumeWith is invoked.
     */
    fun deliver(
        result: Result<Any?>
    ) {

        val h = handler

        val registry = h.registry

        val externalValue =
            (registry.pending.f as i.a?)!!

        val callResult = com.google.crypto.tink.internal.r0_2(
            result,
            externalValue.d,
            externalValue.e
        )

        resumed = true

        // The registry finishes a tag only if setMessage supplied a non-null one.
        tag?.let {

            registry.finish(it)
        }

        val continuations =
            registry.continuations

        // The continuation is removed from the registry's set before it is resumed.
        continuations.remove(
            continuation
        )

        val callLog =
            registry.callLog

        callLog
            .f(
                externalCall,
                callResult
            )

        continuation.resumeWith(
            result
        )
    }

    override fun onSuccess(
        value: Any?
    ) {

        deliver(Result.success(value))
    }

    override fun onFailure(
        result: Throwable
    ) {

        deliver(
            Result.failure(
                result
            )
        )
    }

    override fun toString():
        String =
        "SuspendCallback/$internalCall"
}
