// Stand-in for a class of the crash reporter (its settings store), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package app.flags

/** Keeps its flags in the shared preferences [name] of [context]. */
class FlagStore(private val context: android.content.Context, private val name: String) {
    fun preferences(): android.content.SharedPreferences = context.getSharedPreferences(name, android.content.Context.MODE_PRIVATE)
}
