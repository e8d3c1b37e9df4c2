package app.cinema.model

/**
 * Where a gift wallet card is sent.
 */
enum class DeliveryMethod {
    EMAIL,
    WHATSAPP
}
