/*
 * Single-callback listener that receives the chosen SessionItem.
 */
package com.cytatro.cytatro.views.others

import items.SessionItem

interface SessionItemListener {
    fun onSessionSelected(item: SessionItem)
}
