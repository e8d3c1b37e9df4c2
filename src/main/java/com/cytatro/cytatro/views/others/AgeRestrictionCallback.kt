package com.cytatro.cytatro.views.others

/** Told when the user confirms that everyone attending is old enough for the film's rating. */
interface AgeRestrictionCallback {
    fun onAgeConfirmed()
}
