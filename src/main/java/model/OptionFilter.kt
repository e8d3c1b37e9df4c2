package model

/** Keeps the options whose group and option ids its matcher accepts. */
class OptionFilter(@JvmField val matcher: Matcher) {
    fun interface Matcher {
        fun matches(groupId: String, optionId: String): Boolean
    }
}
