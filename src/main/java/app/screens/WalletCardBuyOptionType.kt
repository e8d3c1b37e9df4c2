package app.screens

/**
 * Which list WalletCardBuyOptionsFragment shows: the card categories, a category's buy options,
 * or an option's styles. It travels as a fragment argument.
 */
enum class WalletCardBuyOptionType {
    CATEGORIES,
    OPTIONS,
    STYLES
}
