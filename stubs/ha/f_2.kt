// Stand-in for a minified screen of an embedded SDK, under the name the app's code names (not served
// in this form): the names it shows.
package ha

class f_2 {
    @JvmField
    var names: List<String?>? = null
}
