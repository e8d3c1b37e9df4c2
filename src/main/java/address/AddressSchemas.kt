package address

/** The address fields of each country that the app sells in, by country code. */
object AddressSchemas {
    @JvmField
    val byCountry: Map<String, CountrySpec> = mapOf(
        "MX" to CountrySpec(
            listOf(
                FieldSpec(AddressFieldType.AddressLine1, true, null),
                FieldSpec(AddressFieldType.AddressLine2, false, null),
                FieldSpec(AddressFieldType.Locality, true, AddressDetails(false, NameType.City)),
                FieldSpec(AddressFieldType.AdministrativeArea, true, AddressDetails(false, NameType.State)),
                FieldSpec(AddressFieldType.PostalCode, true, null),
            ),
        ),
    )
}
