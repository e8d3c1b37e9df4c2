package app.models

/**
 * The tutorials the app shows once each. The name travels as the tutorial fragment's
 * TUTORIAL_TYPE argument; the ordinal picks the flag that marks it seen, so the order stays.
 */
enum class TutorialType {
    HOME,
    NAVIGATION_DRAWER,
    IE,
    IE_LOGGED,
    BILLBOARD_BY_ZONE,
    CINEMAS
}
