package tasks

import lists.RecyclerHolder

/** A runnable posted with a holder and a position; kind 7 scrolls the holder's list to the position. */
class IndexedRunnable(private val holder: Any?, private val index: Int, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (holder as RecyclerHolder).recyclerView?.scrollToPosition(index)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
