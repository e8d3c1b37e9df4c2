package app.buttons

/** Takes the events that a screen's callbacks send. */
fun interface EventSink {
    fun send(event: Any?)
}
