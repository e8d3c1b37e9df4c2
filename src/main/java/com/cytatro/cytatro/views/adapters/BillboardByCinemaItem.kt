/*
 * Sealed row type for the billboard-by-cinema list; implementations share this package.
 */
package com.cytatro.cytatro.views.adapters

sealed interface BillboardByCinemaItem
