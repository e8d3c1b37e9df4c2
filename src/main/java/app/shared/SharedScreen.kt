package app.shared

/** A presenter that a screen hands out to the parts that drive it. */
interface SharedScreen
