// Stand-in for the analytics SDK's stored events, under the name the app's code names (the
// analytics service is not rebuilt): the events kept for each batch key.
package events

class CandyBarScreen {
    @JvmField
    val eventMap: HashMap<SeatRowViewModel, List<SeatViewModel>> = HashMap()
}
