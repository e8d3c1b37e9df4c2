package com.cytatro.cytatro.views.others

import items.SeatItem

/**
 * Receives the tapped SeatItem only; no position is passed, unlike DayItemListener.
 */
interface SeatItemListener {
    fun onSeatSelected(item: SeatItem)
}
