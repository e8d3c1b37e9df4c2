/*
 * Holds a list of items, an optional click handler and a mutable selection, compared by value.
 */
package view

import app.dispatch7.IdGenerator
import selection.Selection

internal class ItemCollection(val items: List<Any?>, val onClick: ((Any?) -> Unit)?) {
    /**
     * Each instance takes the next shared counter value, but id is left out of equals and
     * hashCode.
     */
    val id: Int = IdGenerator.counter.addAndGet(1)
    var selection: Selection? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemCollection) return false
        if (items != other.items) return false
        if (selection != other.selection) return false
        if (onClick !== other.onClick) return false
        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // Because selection is mutable and hashed, changing it alters the hash code.
        result = 31 * result + (selection?.hashCode() ?: 0)
        result = 31 * result + (onClick?.hashCode() ?: 0)
        return result
    }
}
