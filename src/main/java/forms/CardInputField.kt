package forms

/** The fields of the card entry screen, in the order the screen pairs them with its inputs. */
enum class CardInputField {
    NAME,
    CVV,
    EXPIRATION,
    NUMBER,
}
