/*
 * Adapts several kinds of source to Iterable: it stores an untyped source and a kind number, and
 * each iterator() call picks the cast and the helper that builds the iterator. Kinds 0 to 5 expect
 * a text value or an object, Int, Long, Float or Double array, and every other kind expects a
 * CapturedValue that holds an object array.
 */
package app.core.helpers

/** Iterable over [source], where [kind] tells what kind of source it is. */
class IterableWrapper<T>(@JvmField val source: Any?, @JvmField val kind: Int) : Iterable<T> {
    /**
     * Fixes the kind at 6, so iterator() takes the else branch and unwraps the array from the
     * CapturedValue.
     */
    constructor(iteratorFactory: CapturedValue) : this(iteratorFactory, 6)

    @Suppress("UNCHECKED_CAST")
    override operator fun iterator(): Iterator<T> {

        when (kind) {
            0 -> {
                val text = source as kotlin.text.e?
                return kotlin.text.d(text) as Iterator<T>
            }

            1 -> {
                val array = source as Array<Any?>?
                return kotlin.jvm.internal.u_2.a(array) as Iterator<T>
            }

            2 -> {
                // This is a non-null cast, so a null source with kinds 2 to 5 throws here. The
                // casts for kinds 0 and 1 accept null.
                val array = source as IntArray
                return kotlin.jvm.internal.d(array) as Iterator<T>
            }

            3 -> {
                val array = source as LongArray
                return kotlin.jvm.internal.e(array) as Iterator<T>
            }

            4 -> {
                val array = source as FloatArray
                return kotlin.jvm.internal.c(array) as Iterator<T>
            }

            5 -> {
                val array = source as DoubleArray
                return kotlin.jvm.internal.b_2(array) as Iterator<T>
            }

            else -> {
                val factory = source as CapturedValue
                // The array is read from factory.value on each iterator() call, and the helper's
                // iterator is wrapped in IteratorAdapter.
                return IteratorAdapter(kotlin.jvm.internal.u_2.a(factory.value as Array<Any?>?)) as Iterator<T>
            }
        }
    }
}
