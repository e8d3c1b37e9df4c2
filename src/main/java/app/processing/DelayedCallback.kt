package app.processing

/** A callback that is run once a wait has passed. */
class DelayedCallback(val callback: () -> Unit)
