package app.sessions

/** Holds the handler that a session's selection goes to (app.screens.ActionRunnable, code 3). */
class SessionHolder(@JvmField val target: Any?)
