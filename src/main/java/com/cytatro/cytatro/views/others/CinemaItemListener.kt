/*
 * Single-method listener receiving the ItemAreaDatasource of a chosen cinema.
 */
package com.cytatro.cytatro.views.others

import com.cytatro.cytatro.viewmodel.simpleviewmodel.ItemAreaDatasource

interface CinemaItemListener {
    fun onCinemaSelected(areaDatasource: ItemAreaDatasource)
}
