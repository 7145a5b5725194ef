/*
 * Holds a named boolean flag as a value whose equality, hash and text form all come from name and
 * value.
 */
package gatekeeper

class GateKeeper(@JvmField val name: String, @JvmField val value: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GateKeeper) {
            return false
        }
        val gateKeeper = other
        return this.name == gateKeeper.name && this.value == gateKeeper.value
    }

    override fun hashCode(): Int {
        // With name hash h, value true gives h*31+1 and false gives h*31, so objects that are
        // equal by equals always have equal hashes.
        return (this.name.hashCode() * 31) + (if (this.value) 1 else 0)
    }

    override fun toString(): String {
        val builder = StringBuilder("GateKeeper(name=")
        builder.append(this.name)
        builder.append(", value=")
        builder.append(this.value)
        builder.append(')')
        return builder.toString()
    }
}
