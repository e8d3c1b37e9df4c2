/*
 * Selectable filter option with a name and value, optionally linked to a parent option.
 */
package com.cytatro.cytatro.viewmodel.simpleviewmodel

interface ItemFilterDataSource {
    fun getName(): String
    fun getValue(): String
    fun isSelected(): Boolean
    fun setSelected(selected: Boolean)
    fun getParent(): ItemFilterDataSource?
}
