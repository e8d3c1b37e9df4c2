// Stand-in for the billing library's argument check, under the name the app's code imports (billing is not
// rebuilt): a value that must be there.
package app.billing

object BillingUtils {
    /** Fails when [value] is null. */
    @JvmStatic
    fun checkValue(value: Any?) {
        requireNotNull(value)
    }
}
