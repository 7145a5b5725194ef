package app.core.helpers

/**
 * Yields [init], then for each element of [set] the result of applying [call]
 * to the previously yielded value and that element.
 */
suspend fun YieldScope.collectingCoroutine(
    init: Pair<*, *>?,
    set: GeneratorSequence,
    call: com.unity3d.services.core.network.domain.a,
) {
    var result: Any? = init
    // The initial value is yielded before any element, so an empty set yields exactly one value.
    // With init a and elements x and y, it yields a, call(a, x), and call(call(a, x), y).
    yieldValue(result)

    for (element in set) {
        result = call.invoke(result, element)
        yieldValue(result)
    }
}
