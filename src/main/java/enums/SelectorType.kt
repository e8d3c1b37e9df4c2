package enums

/**
 * What the select-cinema screen picks: a cinema for the billboard home, a zone for the cinemas
 * map, or a zone for the billboard by zone. SelectCinemaClickListener goes by ordinal, in this
 * order; the name travels as the SELECT_CINEMA_TYPE extra.
 */
enum class SelectorType {
    CINEMA,
    ZONE_CINEMAS,
    ZONE_BILLBOARD_ZONE
}
