/*
 * Listener notified when a movie filter is applied or reset.
 */
package com.cytatro.cytatro.views.others

interface MovieFilterListener {
    fun onFilterApplied()
    fun onFilterReset()
}
