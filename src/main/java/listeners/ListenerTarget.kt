package listeners

/** What a listener registration hands its events to (held by TypedWrapper's kind 28). */
interface ListenerTarget
