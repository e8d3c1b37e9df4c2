package presenters

import androidx.fragment.app.ScreenPresenter
import screens.SearchScreen

/** Drives the search screen: b is the screen while its view lives. */
class SearchPresenter(screen: SearchScreen) : ScreenPresenter<SearchScreen>(screen, 3)
