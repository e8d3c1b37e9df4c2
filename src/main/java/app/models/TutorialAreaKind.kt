package app.models

import com.cytatro.R

/**
 * The steps of the app's tutorials: each marks one view of the screen showing it (the home,
 * the navigation drawer, the billboard by zone), with the title and text its page shows.
 */
enum class TutorialAreaKind(val title: Int, val subtitle: Int) {
    HOME(R.string.tutorial_home_title, R.string.tutorial_home_subtitle),
    NAVIGATION(R.string.tutorial_navigation_title, R.string.tutorial_navigation_subtitle),
    LIST_VIEW(R.string.tutorial_list_view_title, R.string.tutorial_list_view_subtitle),
    SEARCH(R.string.tutorial_search_title, R.string.tutorial_search_subtitle),
    MENU(R.string.tutorial_menu_title, R.string.tutorial_menu_subtitle),
    IE(R.string.tutorial_ie_title, R.string.tutorial_ie_subtitle),
    SELECT_YOUR_CINEMA(R.string.tutorial_select_cinema_title, R.string.tutorial_select_cinema_subtitle),
    SELECT_ZONE(R.string.tutorial_select_zone_title, R.string.tutorial_select_zone_subtitle),
    FILTER(R.string.tutorial_filter_title, R.string.tutorial_filter_subtitle)
}
