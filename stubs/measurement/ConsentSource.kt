// Stand-in for the analytics SDK's measurement service, under the name the app's code names (analytics
// services are not rebuilt): a plain local copy of the consent sources that app.handlers.MultiHandler uses.
package measurement

/** Where a consent setting came from; [code] is the character it is stored under. */
enum class ConsentSource {
    UNSET,
    MANIFEST,
    INITIALIZATION,
    API,
    TCF;

    /** '-' for UNSET, else the digit of its place: MANIFEST is '1'. */
    val code: Char
        get() = if (this == UNSET) '-' else '0' + ordinal
}
