// Stand-in for a minified class of androidx DataStore, under the name the app's code names (DataStore
// is not served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package r5

/** A state of the store's data; [a] is its version. */
sealed class x0_2(@JvmField val a: Int)
