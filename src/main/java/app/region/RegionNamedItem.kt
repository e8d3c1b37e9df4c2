package app.region

/** An item looked up by its region's name; [fetch] loads it and returns when done. */
interface RegionNamedItem {
    suspend fun fetch()
}
