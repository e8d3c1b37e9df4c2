// Stand-in for a library's queue of waiting requests, under the name the app's code imports (its
// library is not served in this form): the requests still waiting, from which a cancelled one is
// removed.
package requests

class AssetPackCarouselViewHolder {
    @JvmField
    val requests: MutableList<QueuedRequest> = ArrayList()

    fun remove(request: QueuedRequest): Boolean = requests.remove(request)
}
