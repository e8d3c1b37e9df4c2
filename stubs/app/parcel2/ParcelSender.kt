// Stand-in for a part of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): reads the current value of its source's state.
package app.parcel2

import kotlinx.coroutines.flow.StateFlow

class ParcelSender(@JvmField val source: Source) {
    fun interface Source {
        fun current(): StateFlow<*>
    }
}
