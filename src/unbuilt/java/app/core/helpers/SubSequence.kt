/*
 * Represents the wrapped sequence's elements from startIndex up to endIndex exclusive, with the
 * bounds checked at construction. drop and take return narrowed SubSequence objects rather than
 * stacking new wrappers, and iteration is delegated to SubSequenceIterator.
 */
package app.core.helpers

class SubSequence(
    @JvmField val sequence: Sequence<Any?>,
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int
) : Sequence<Any?>, DropTakeable {
    init {
        require(startIndex >= 0) { "startIndex should be non-negative, but is $startIndex" }

        require(endIndex >= 0) { "endIndex should be non-negative, but is $endIndex" }

        require(endIndex >= startIndex) { "endIndex should be not less than startIndex, but was $endIndex < $startIndex" }
    }

    override fun drop(n: Int): Sequence<Any?> {
        // Example: with start 2 and end 5 there are 3 elements. drop(3) or more gives
        // EmptySequence, and drop(1) gives start 3, end 5.
        return if (n >= endIndex - startIndex) EmptySequence
        else SubSequence(sequence, startIndex + n, endIndex)
    }

    override fun take(n: Int): Sequence<Any?> {
        return if (n >= endIndex - startIndex) this
        else SubSequence(sequence, startIndex, n + startIndex)
    }

    override fun iterator(): Iterator<Any?> = SubSequenceIterator(this)
}
