/*
 * Cinema row contract exposing an id and a name as strings.
 */
package com.cytatro.cytatro.viewmodel.simpleviewmodel

interface ItemCinemaAltDatasource {

    fun getId(): String
    fun getName(): String
}
