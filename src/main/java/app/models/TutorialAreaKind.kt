package app.models

/**
 * The steps of the app's tutorials: each marks one view of the screen showing it (the home,
 * the navigation drawer, the billboard by zone).
 */
enum class TutorialAreaKind {
    HOME,
    NAVIGATION,
    LIST_VIEW,
    SEARCH,
    MENU,
    IE,
    SELECT_YOUR_CINEMA,
    SELECT_ZONE,
    FILTER
}
