package app.saveable

/**
 * A LiveData map chosen by [kind]: 27 turns the selected seats' indexes into how many seats are
 * selected (none selected, or no list yet, gives 0).
 */
class SwitchFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        27 -> (value as List<*>?)?.size ?: 0
        else -> throw UnsupportedOperationException("SwitchFunction kind $kind")
    }
}
