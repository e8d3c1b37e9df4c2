// Stand-in for a class of Glide (names of its trace sections), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package tracing

object TraceNames {
    /** A section name as the platform takes it: at most 127 characters. */
    @JvmStatic
    fun sectionName(name: String): String = if (name.length > 127) name.substring(0, 127) else name
}
