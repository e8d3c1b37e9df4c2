// Stand-in for a minified class of androidx DataStore, under the name the app's code names (DataStore
// is not served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package r5

/** The store is closed for good, with [b] as the cause. */
class g0_2(@JvmField val b: Throwable) : x0_2(Int.MAX_VALUE)
