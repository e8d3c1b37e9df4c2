// Stand-in for a minified class of the YouTube player library, under the name the app's code names
// (the library is not served in this form): the bridge from the player's web page to the player
// (a), whose listeners are told of each event.
package el

class h_2(@JvmField val a: Owner) {
    /** The player that the events are about, with the listeners registered on it. */
    interface Owner {
        fun getInstance(): Any

        fun getListeners(): Collection<Listener>
    }

    /** A listener of the player's events. */
    interface Listener {
        /** The id of the video that was loaded. */
        fun e(player: Any, videoId: String?)

        /** The playback quality changed. */
        fun b(player: Any, quality: c_2?)

        /** The playback rate changed. */
        fun d(player: Any, rate: d_2?)
    }
}
