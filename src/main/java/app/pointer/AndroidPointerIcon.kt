/*
 * Wraps an integer pointer type as a PointerIcon value whose equality and hash code depend only on
 * that type, so two instances with the same type are interchangeable.
 */
package app.pointer

class AndroidPointerIcon(val type: Int) : PointerIcon {
    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidPointerIcon) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type
    }
}
