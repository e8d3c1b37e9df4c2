// Stand-in for a minified class of androidx DataStore, under the name the app's code names (DataStore
// is not served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package r5

/** Data that was read: [b] is the value. */
class c_2(@JvmField val b: Any?, version: Int) : x0_2(version)
