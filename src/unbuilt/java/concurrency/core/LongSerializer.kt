/*
 * Serializes numbers as Long using a descriptor named LongSerializer. Encoding converts any Number
 * with toLong, so fractional values are truncated. Decoding accepts only one element kind and
 * passes it to a converter.
 */
package concurrency.core

object LongSerializer :
    n8.b_2 {

    private val descriptor: r8.r0_2 =
        x.u_2.a(
            "LongSerializer",
            p8.d.h
        )

    override fun a(
        encoder: t8.q_2,
        value: Any
    ) {
        value as Number

        val long = value.toLong()

        // values outside the exactly representable double range are written as strings
        if (
            long in -9_007_199_254_740_991L ..
                9_007_199_254_740_991L
        ) {
            // For example, 42 is written as a long, while 9_007_199_254_740_992 lies above the
            // range and is written as the string "9007199254740992".
            encoder.k(long)

        } else {
            encoder
                .p(long.toString())
        }
    }

    override fun b(
        decoder: q8.b_2
    ): Any =
        when (
            val element =
                (decoder
                    as t8.p_2)
                    .U()
        ) {
            is s8.e,
            is s8.w_2,
            s8.t_2 ->
                throw n8.e("expected a Long", 0)

            is s8.a0_2 ->
                s8.m_2.a(
                    element
                )
        }

    override fun d(): p8.f_2 =
        descriptor
}
