/*
 * Click listener that receives a nullable item of any type.
 */
package com.cytatro.cytatro.views.others

interface ItemListener<T> {
    fun onItemClick(item: Any?)
}
