/*
 * Mutable extras that start as a copy of another instance's entries and then set or read typed
 * values by key.
 */
package app.viewmodel

class MutableCreationExtras : CreationExtras {

    constructor() : this(CreationExtras.Empty)

    constructor(initialExtras: CreationExtras) : super() {
        // Copies the entries, so later sets leave initialExtras unchanged.
        data.putAll(initialExtras.data)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: CreationExtras.Key<T>): T? {
        return data[key] as? T
    }

    operator fun <T> set(key: CreationExtras.Key<T>, t: T) {
        data[key] = t
    }
}
