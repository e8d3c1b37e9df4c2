// Stand-in for a class of Firebase's common checks (not served on Maven Central), under the name the
// app's code names. It holds only the members app.multi.helper.MultiRoleHelper uses.
package checks

object Arguments {
    /** Throws when [value] is null or empty. */
    @JvmStatic
    fun checkString(value: String?): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null")
        return value
    }
}
