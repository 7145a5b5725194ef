package app.core.helpers

/** Returns a sequence containing all elements except the first [n] elements. */
public fun SwitchSequence.drop(n: Int): Sequence<Any?> {
    // A negative n throws IllegalArgumentException before anything is read.
    require(n >= 0) { "Requested element count $n is less than zero." }
    // For n of zero the receiver itself is returned. A DropTakeable receiver drops by itself
    // instead of gaining another wrapper layer.
    return if (n == 0) this else {
        // DropTakeSequence gets 0 here and 1 in take.
        if ((this as Any) is DropTakeable) (this as DropTakeable).drop(n) else DropTakeSequence(this, n, 0)
    }
}

/**
 * Returns a sequence containing only those elements from the given sequence
 * that match the given [predicate].
 */
public fun Sequence<Any?>.filterSequence(predicate: (Any?) -> Boolean): FilteringSequence {
    return FilteringSequence(this, true, predicate)
}

/**
 * Returns the first element yielded by the given sequence, or `null` if there are no elements.
 */
public fun FilteringSequence.firstOrNull(): Any? {
    // At most one element is consumed. An empty result gives null, the same as a null first
    // element.
    val iterator = FilteringIterator(this)
    if (!iterator.hasNext()) return null
    return iterator.next()
}

/** Joins the elements of the sequence into one string, putting [separator] between them. */
public fun Sequence<Any?>.joinToString(separator: String): String {
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (element in this) {
        // The separator goes before every element except the first, so "a", "b", "c" with ", "
        // gives "a, b, c"; an empty sequence gives "".
        if (++count > 1) builder.append(separator)
        kotlin.text.v_2.a(builder, element, null)
    }
    builder.append("")
    return builder.toString()
}

/**
 * Returns a sequence which invokes the function [transform] on each element of the given sequence.
 */
public fun Sequence<Any?>.mapSequence(transform: (Any?) -> Any?): TransformingSequence {
    return TransformingSequence(this, transform)
}

/**
 * Returns a sequence which invokes the function [transform] on each element of the given sequence
 * and yields its non-null result.
 */
public fun Sequence<Any?>.mapNotNull(transform: (Any?) -> Any?): FilteringSequence {
    val mapped = TransformingSequence(this, transform)
    return FilteringSequence(mapped, false, ValueMapper(2))
}

/** Returns a sequence containing at most the first [n] elements. */
public fun Sequence<Any?>.take(n: Int): Sequence<Any?> {
    require(n >= 0) { "Requested element count $n is less than zero." }
    // Taking zero returns EmptySequence without reading the source.
    return if (n == 0) EmptySequence else {
        if (this is DropTakeable) (this as DropTakeable).take(n) else DropTakeSequence(this, n, 1)
    }
}

/**
 * Returns a list containing all elements of the sequence.
 */
public fun Sequence<Any?>.toList(): List<Any?> {
    val iterator = iterator()
    // Zero or one element returns a read-only list from emptyList or listOf; only two or more
    // elements build an ArrayList.
    if (!iterator.hasNext()) return emptyList()
    val first = iterator.next()
    if (!iterator.hasNext()) return listOf(first)
    val result = ArrayList<Any?>()
    result.add(first)
    while (iterator.hasNext()) {
        result.add(iterator.next())
    }
    return result
}
