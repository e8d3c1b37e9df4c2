package contracts

/** The cinema selection screen under the name its presenter uses. */
typealias SelectCinemaView = app.contracts.CinemaListView
