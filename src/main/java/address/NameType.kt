package address

/** What an address field is called on the form. */
enum class NameType {
    City,
    State,
}
