/*
 * Selectable payment row that exposes a label and a mutable selection flag.
 */
package com.cytatro.cytatro.viewmodel

interface ItemPaymentDatasource {
    fun isSelected(): Boolean
    fun setSelected(selected: Boolean)
    fun getLabel(): String
}
