package app.cinema.model

import base.BaseViewModel

/**
 * One attribute row of a movie version (its primary and secondary attributes).
 */
class MovieVersionAttribute(type: Int) : BaseViewModel(type)
