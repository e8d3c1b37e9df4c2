// Stand-in for a class of Glide (a supplier of a lazily made value), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package suppliers

interface ValueSupplier {
    fun get(): Any?
}
