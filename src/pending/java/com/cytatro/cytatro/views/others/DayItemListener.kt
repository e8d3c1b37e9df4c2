/*
 * Listener given the selected DayItem together with its list position.
 */
package com.cytatro.cytatro.views.others

import items.DayItem

interface DayItemListener {
    fun onDaySelected(item: DayItem, position: Int)
}
