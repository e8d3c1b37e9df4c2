package app.models

/**
 * Which billboard a billboard screen shows: one cinema's, or a zone's. The name travels as the
 * BILLBOARD_TYPE argument.
 */
enum class BillboardType {
    BILLBOARD_BY_CINEMA,
    BILLBOARD_BY_ZONE
}
