/*
 * Title and subtitle contract, extended by the movie billboard row contract.
 */
package com.cytatro.cytatro.viewmodel.simpleviewmodel

interface ItemBillboardDatasource {
    fun getTitle(): String
    fun getSubtitle(): String
}
