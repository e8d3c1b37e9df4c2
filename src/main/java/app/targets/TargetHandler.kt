package app.targets

/** What a [app.sessions.SessionHolder] hands a session's selection to. */
interface TargetHandler
