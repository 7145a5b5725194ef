/*
 * Turns an iterator, or a seed plus a next function, into a sequence; a null seed gives
 * EmptySequence.
 */
package app.core.helpers

fun Iterator<*>.toSequence(): SequenceWrapper {
    return SequenceWrapper(SwitchSequence(this, 1))
}

fun generateSequence(seed: Any?, nextFunction: (Any?) -> Any?): Sequence<Any?> =
    if (seed == null) EmptySequence else GeneratorSequence(CapturedValue(seed, 0), nextFunction)
