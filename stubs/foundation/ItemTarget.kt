// Stand-in for a piece of Compose foundation, under the name the app's code imports (Compose foundation is
// not on the class path): what an item taken from a channel is handed to, with the two states it reads.
package foundation

import runtime.State

fun interface ItemTarget {
    suspend fun handle(item: Any?, first: State, second: State)
}
