package app.models

/**
 * The sections of the billboard home. Adapters and analytics read the ordinal, so the order
 * stays as it is.
 */
enum class ScreenType {
    Movies,
    Promotions,
    Upcoming,
    Presale,
    POSTER,
    Popularity,
    Exclusive,
    Near
}
