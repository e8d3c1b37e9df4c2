// Stand-in for the analytics SDK's pending events of one batch key, under the name the app's code
// names (the analytics service is not rebuilt; nothing is sent): it keeps the events it is given.
package events

import config.SessionConfigLoader
import settings.SessionSettings

class AltCinemaViewModel(
    @JvmField val config: SessionConfigLoader.Config,
    @JvmField val settings: SessionSettings,
) {
    private val events = ArrayList<SeatViewModel>()

    @Synchronized
    fun addEvent(event: SeatViewModel) {
        events.add(event)
    }

    @Synchronized
    fun eventCount(): Int = events.size
}
