package address

/** The kinds of field that an address form can have. */
enum class AddressFieldType {
    AddressLine1,
    AddressLine2,
    Locality,
    AdministrativeArea,
    PostalCode,
}
