// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.events

/** Turns the screen's content into the form values that listeners receive. */
object ValuesMapper {
    /** The content's non-null fields by name, then [extra]'s entries. */
    fun toMap(content: ScreenContent, extra: Map<String, Any?>?): Map<String, Any?> {
        val values = LinkedHashMap<String, Any?>()
        content.title?.let { values["title"] = it }
        content.selection?.let { values["selection"] = it }
        content.subtitle?.let { values["subtitle"] = it }
        content.details?.let { values["details"] = it }
        if (extra != null) {
            values.putAll(extra)
        }
        return values
    }
}
