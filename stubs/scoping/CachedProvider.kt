// Stand-in for a class of a dependency injection library (a provider that makes its value once), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package scoping

class CachedProvider private constructor(private val source: Source) {
    /** Gives a value each time it is asked. */
    fun interface Source {
        fun get(): Any?
    }

    private var made = false
    private var value: Any? = null

    @Synchronized
    fun get(): Any? {
        if (!made) {
            value = source.get()
            made = true
        }
        return value
    }

    companion object {
        @JvmStatic
        fun of(source: Source): CachedProvider = CachedProvider(source)
    }
}
