package presenters

import androidx.fragment.app.m_2
import screens.SearchScreen

/** Drives the search screen: b is the screen while its view lives. */
class SearchPresenter(screen: SearchScreen) : m_2<SearchScreen>(screen, 3)
