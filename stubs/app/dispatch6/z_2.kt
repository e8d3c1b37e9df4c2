// Stand-in for a minified lambda of androidx DataStore, under the name the app's code names (DataStore
// is not served in this form). Kind 8 runs [block] when the producer closes.
package app.dispatch6

class z_2(private val block: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        block()
    }
}
