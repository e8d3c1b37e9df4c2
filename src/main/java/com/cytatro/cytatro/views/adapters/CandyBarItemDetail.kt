/*
 * Sealed detail row type declaring no members; implementations share this package.
 */
package com.cytatro.cytatro.views.adapters

sealed interface CandyBarItemDetail {

}
