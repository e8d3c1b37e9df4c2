package app.selection

/** The items picked so far; app.screens.ActionRunnable (code 3) copies them into a set. */
class SelectionState(@JvmField val items: Collection<Any?>)
