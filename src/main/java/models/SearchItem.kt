package models

/** One search result (a movie, cinema or event) known by its name. */
class SearchItem(@JvmField val id: String?, @JvmField val name: String?) {

    /** True when the name holds the query, ignoring case. A null name matches nothing. */
    fun matches(query: String): Boolean = name?.contains(query, ignoreCase = true) == true

    override fun toString(): String = name ?: ""
}
