/*
 * Adapts ResultCallback onto a CallHandler: success, failure and close each forward this sink with
 * a distinct integer code, plus the value or throwable where there is one.
 */
package concurrency.core

internal class CallHandlerSink(
    private val callHandler: CallHandler
) : ResultCallback {

    override fun close() {

        callHandler.call(this, 2) as Unit
    }

    override fun onSuccess(value: Any?) {

        callHandler.call(this, 0, value) as Unit
    }

    override fun onFailure(
        result: Throwable
    ) {

        callHandler.call(
            this,
            1,
            result
        ) as Unit
    }
}
