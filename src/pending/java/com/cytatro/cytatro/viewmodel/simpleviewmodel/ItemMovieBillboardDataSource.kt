/*
 * Billboard row adding poster and trailer URLs and an optional rating.
 */
package com.cytatro.cytatro.viewmodel.simpleviewmodel

import models.Rating

interface ItemMovieBillboardDataSource : ItemBillboardDatasource {

    fun getPosterUrl(): String

    fun getTrailerUrl(): String

    fun getRating(): Rating?

}
