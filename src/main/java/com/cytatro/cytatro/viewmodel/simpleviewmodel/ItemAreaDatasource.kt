/*
 * Area row contract that exposes a single name string.
 */
package com.cytatro.cytatro.viewmodel.simpleviewmodel

interface ItemAreaDatasource {
    fun getName(): String
}
