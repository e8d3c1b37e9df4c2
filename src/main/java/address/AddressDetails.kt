package address

/** How an address field is shown: whether it takes only digits, and what it is called. */
class AddressDetails(@JvmField val isNumeric: Boolean, @JvmField val nameType: NameType)
