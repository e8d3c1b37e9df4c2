// Stand-in for a class of the crash reporter (where its installation id comes from), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package identity

interface IdSource {
    fun id(): String?
}
