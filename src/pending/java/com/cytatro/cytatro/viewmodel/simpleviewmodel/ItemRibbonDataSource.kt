/*
 * Ribbon contract pairing display text with a RibbonType.
 */
package com.cytatro.cytatro.viewmodel.simpleviewmodel

import ribbon.RibbonType

interface ItemRibbonDataSource {

    fun getText(): String

    fun getType(): RibbonType

}
