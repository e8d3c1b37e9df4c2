// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s text input session, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package y3

/** The input session: it keeps the last value and options it was given. */
class y_2 {
    @JvmField
    var value: Any? = null

    @JvmField
    var options: j_2? = null

    fun a(value: Any?, options: j_2) {
        this.value = value
        this.options = options
    }
}
