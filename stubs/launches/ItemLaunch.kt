// Stand-in for a block of Compose foundation, under the name the app's code imports (Compose foundation is
// not on the class path): the coroutine launched for one item taken from a channel; it hands the item on.
package launches

import foundation.ItemTarget
import kotlinx.coroutines.CoroutineScope
import runtime.State

class ItemLaunch(
    @JvmField val item: Any?,
    @JvmField val target: ItemTarget,
    @JvmField val first: State,
    @JvmField val second: State,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.handle(item, first, second)
    }
}
