// Stand-in for an SDK's dependency bundle (minified in the code; not rebuilt), under the name the
// app's code reads: the providers a repository is built from.
package support

class ProviderTuple(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val inputMapper: Any?,
    @JvmField val outputMapper: Any?,
    @JvmField val scheduler: Any?
)
