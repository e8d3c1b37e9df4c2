// Stand-in for a class of the crash reporter (a value store of bounded length), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package storage

/** Keeps one string of at most [maxLength] characters; longer ones are cut. */
class LimitedStore(@JvmField val maxLength: Int) {
    @JvmField
    var value: String? = null

    fun set(value: String?) {
        this.value = if (value != null && value.length > maxLength) value.substring(0, maxLength) else value
    }
}
