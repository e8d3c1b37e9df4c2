/*
 * Layout marker pairing an item code with coordinates, built by SelectionCallback.
 */
package app.checkout

import layout.Coordinates

data class UpdatePaymentMethodVisibility(
    val itemCode: String,
    val coordinates: Coordinates,
) : LayoutMarker
