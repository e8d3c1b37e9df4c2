/*
 * Single-callback listener that receives a selected SeatItem.
 */
package com.cytatro.cytatro.views.others

import adapters.SeatItem

interface SeatItemListener {
    fun onSeatSelected(item: SeatItem)
}
