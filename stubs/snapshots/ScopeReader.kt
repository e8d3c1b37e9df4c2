// Stand-in for a minified snapshot reader of the UI toolkit, under the name the app's code names (the
// toolkit is a renderer and is not rebuilt): kind 3 reads the scope's animation duration scale, which
// is 1 unless the scope's context carries a scale.
package snapshots

import kotlinx.coroutines.CoroutineScope
import runtime.DurationScale

class ScopeReader(private val scope: CoroutineScope, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = scope.coroutineContext[DurationScale.Key]?.scale ?: 1.0f
}
