package app.models

/**
 * The tutorials the app shows once each. The name travels as the tutorial fragment's
 * TUTORIAL_TYPE argument; the ordinal picks the flag that marks it seen, so the order stays.
 */
enum class TutorialType {
    HOME,
    NAVIGATION_DRAWER,
    PROFILE_IE_DETAIL,
    PROFILE_IE_LOGGED,
    BILLBOARD_BY_ZONE,
    CINEMAS
}
