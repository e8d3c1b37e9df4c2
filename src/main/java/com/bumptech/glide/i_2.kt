/*
 * Keeps one AltCinemaViewModel state per SeatRowViewModel key, and every method holds the instance
 * lock. a(events) reads the key-to-events map of a CandyBarScreen and adds each event to that
 * key's state, which d creates on first use. d builds a state only when SessionConfigLoader
 * returns a config, so keys without a config get no state and their events are dropped. b looks up
 * a state without creating one, c totals the event counts, and e exposes the keys.
 */
package com.bumptech.glide

import config.SessionConfigLoader
import app.crash2.CrashGuard
import events.AltCinemaViewModel
import events.CandyBarScreen
import events.SeatRowViewModel
import events.SeatViewModel
import app.AppContextProvider
import settings.SessionSettings

// Every variant starts with an empty state map.
class i_2(variant: Int) {
    /**
     * The methods here only add entries and never remove them, so a key keeps its first state for
     * the life of this object.
     */
    @JvmField
    val a: HashMap<SeatRowViewModel, AltCinemaViewModel> = HashMap()

    /**
     * Returns without change if CrashGuard already tracks events, or if reading eventMap throws;
     * the throwable is then reported to CrashGuard and entries stays null.
     */
    @Synchronized
    fun a(events: CandyBarScreen) {
        // Stays null when the events object is flagged by the crash guard.
        var entries: Set<Map.Entry<SeatRowViewModel, List<SeatViewModel>>>? = null
        if (!CrashGuard.isTracked(events)) {
            try {
                entries = events.eventMap.entries
            } catch (th: Throwable) {
                CrashGuard.reportCrash(th, events)
            }
        }

        // The elvis return ends the call when no entries could be read.
        for ((accessTokenAppId, eventList) in entries ?: return) {
            val state = d(accessTokenAppId)

            // d returns null only when no config loaded, and that key's events are skipped.
            if (null == state) {
                continue
            }

            for (event in eventList) {
                state.addEvent(event)
            }
        }
    }

    @Synchronized
    fun b(accessTokenAppIdPair: SeatRowViewModel): AltCinemaViewModel? {
        return a[accessTokenAppIdPair]
    }

    /**
     * Sums over all states, so states holding 2 and 5 events give 7, and an empty map gives 0.
     */
    @Synchronized
    fun c(): Int {
        var count = 0
        for (state in a.values) {
            count += state.eventCount()
        }
        return count
    }

    /**
     * A missing state is not stored when the config is null, so the next call tries the load
     * again.
     */
    @Synchronized
    fun d(accessTokenAppIdPair: SeatRowViewModel): AltCinemaViewModel? {
        var state = a[accessTokenAppIdPair]

        if (null == state) {
            // Retrieve the config for the session.
            val context = AppContextProvider.getContext()
            val config = SessionConfigLoader.load(context)
            if (config != null) {
                state = AltCinemaViewModel(config, SessionSettings.fromContext(context))
            }
        }

        if (null == state) {
            return null
        }

        a.put(accessTokenAppIdPair, state)
        return state
    }

    /**
     * This is the map's live key view, so later puts show in it and removing a key through it
     * drops that state.
     */
    @Synchronized
    fun e(): MutableSet<SeatRowViewModel> = a.keys
}
