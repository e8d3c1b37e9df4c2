package app.events

/** The argument an event listener is called with. */
class EventArg
