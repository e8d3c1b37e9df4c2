package handlers

/** Takes a result that a callback hands on. */
fun interface ResultHandler {
    fun handle(result: Any?)
}
