package app.resources

/** Something held open until [release] is called. */
fun interface Resource {
    fun release()
}
