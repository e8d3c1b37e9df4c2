package address

/** Builds the address form of a country from its fields. */
object AddressSchemaFactory {
    fun create(countryCode: String, fields: List<FieldSpec>): AddressSchema = AddressSchema(countryCode, fields)
}

/** The address form of one country: its code and its fields in order. */
class AddressSchema(@JvmField val countryCode: String, @JvmField val fields: List<FieldSpec>)
