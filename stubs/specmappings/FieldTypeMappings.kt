// Stand-in for the card payment SDK's field type table, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package specmappings

import formspecs.FieldType

/** Maps a placeholder's field type to its branch: 1 for the address without country. */
object FieldTypeMappings {
    @JvmField
    val fieldTypeIndex = IntArray(FieldType.values().size).also { it[FieldType.BillingAddressWithoutCountry.ordinal] = 1 }
}
