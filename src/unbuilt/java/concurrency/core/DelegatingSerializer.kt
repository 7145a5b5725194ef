/*
 * Encodes a value by casting it to n1, wrapping it in a FlowAdapter and passing that to the
 * delegate serializer. Decoding reverses this by casting the delegate's output to FlowAdapter and
 * wrapping it in DecodedFlow. The descriptor is the delegate's, and equality and hash depend only
 * on the delegate.
 */
package concurrency.core

import ads.coroutines.n1

class DelegatingSerializer(
    private val delegateSerializer: j.e
) : n8.b_2 {

    override fun a(
        encoder: t8.q_2,
        value: Any
    ) {
        encoder.n(
            delegateSerializer,
            FlowAdapter(
                value as n1<*>
            )
        )
    }

    override fun b(
        decoder: q8.b_2
    ): Any =
        DecodedFlow(
            decoder
                .g(
                    delegateSerializer
                )
                    as FlowAdapter
        )

    override fun d(): p8.f_2 =
        descriptor

    private val descriptor = delegateSerializer.b

    override fun equals(
        other: Any?
    ): Boolean =
        other is DelegatingSerializer &&
            other.delegateSerializer ==
                delegateSerializer

    override fun hashCode(): Int =
        delegateSerializer.hashCode()
}
