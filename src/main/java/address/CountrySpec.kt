package address

/** The address fields that a country uses, in form order. */
class CountrySpec(private val fieldList: List<FieldSpec>) {
    fun fields(): List<FieldSpec> = fieldList
}
