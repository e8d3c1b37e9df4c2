// Stand-in for a block of Compose UI's window recomposer, under the name the app's code imports (Compose is
// a renderer and is not rebuilt): it keeps a duration scale at the values a flow gives.
package scale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import platform.DurationScale

class ScaleCollector(
    @JvmField val scaleFlow: StateFlow<Float>,
    @JvmField val durationScale: DurationScale,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scaleFlow.collect { durationScale.scaleFactor.update(it) }
    }
}
