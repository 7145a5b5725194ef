/*
 * Base holder of typed extras keyed by Key; its map is internal, so only this module's code fills
 * it, and Empty is a shared instance with no entries.
 */
package app.viewmodel

abstract class CreationExtras internal constructor() {

    internal val data: MutableMap<Key<*>, Any?> = mutableMapOf()

    object Empty : CreationExtras()

    interface Key<T>
}
