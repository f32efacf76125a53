/*
 * Represents a fixed key whose value is an underscore. Equality, hash code and string form all
 * come from that value, so any two instances are equal.
 */
package app.key

class DefaultKey : KeyProvider {
    override val value: String = "_"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DefaultKey) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
