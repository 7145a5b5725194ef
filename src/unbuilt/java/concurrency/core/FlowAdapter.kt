/*
 * Implements Processor over one of two targets chosen by the constructor, and every method
 * branches on the mode fixed there. Flow mode collects the flow through an EmitterCollector and
 * reads its value directly. Handler mode forwards process, currentValue and close to the call
 * handler, each with its own integer code.
 */
package concurrency.core

import ads.coroutines.n1

// Mode 0 wraps a state flow, mode 1 forwards every operation to a call handler.
internal class FlowAdapter : Processor {

    constructor(callHandler: CallHandler) {
        mode = 1
        target = callHandler
    }

    constructor(flow: n1<*>) {
        mode = 0
        target = flow
    }

    override fun toString(): String = when (mode) {

        0 -> (target as n1<*>).toString()

        else -> super.toString()
    }

    override suspend fun process(emitter: Emitter): Any? =
        when (mode) {

            // If collection throws, the emitter is closed before the exception is rethrown. A
            // normal completion leaves the emitter open here.
            0 ->
                try {
                    (target as n1<*>).collect(EmitterCollector(emitter, 1))
                } catch (e: Throwable) {
                    emitter.close()
                    throw e
                }

            else ->
                (target as CallHandler)
                    .callSuspend(this, arrayOf<Any?>(emitter)) as Unit
        }

    /**
     * In handler mode the result is whatever the handler returns for code 2, with no cast applied.
     */
    fun currentValue(): Any? =
        when (mode) {

            0 ->
                (target as n1<*>).value

            else -> (target as CallHandler)
                .call(this, 2)
        }

    override fun close() {
        when (mode) {

            0 -> {}

            else -> (target as CallHandler)
                .call(this, 1) as Unit

        }
    }

    private val target: Any

    private val mode: Int

    private fun reset() {}
}
