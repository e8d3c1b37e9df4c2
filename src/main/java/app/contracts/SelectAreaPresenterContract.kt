package app.contracts

/** What SelectAreaByMapActivity and its spinners ask of their presenter. */
interface SelectAreaPresenterContract {
    /** Selects the state with this name; null or an unknown name clears the selection. */
    fun selectState(stateName: String?)

    /** Selects the zone with this name; null or an unknown name clears the selection. */
    fun selectZone(areaName: String?)

    /** Starts following the screen's states, zones and selections. */
    fun observeViewModel()
}
