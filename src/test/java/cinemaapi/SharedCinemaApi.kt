package cinemaapi

import com.cytatro.R
import com.teldarex.trinum.trinumdal.TrinumDal
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Points the data layer at the shared cinema API stand-in the way the app's start (AppStartup) does:
 * the application of a test may have been created before the stand-in ran and set cinema.api.host.
 */
fun useSharedCinemaApi() {
    CinemaApiServer.shared()
    val app = RuntimeEnvironment.getApplication()
    TrinumDal.init(app, TrinumDal.TrinumConfig(
            apiSchema = app.getString(R.string.api_schema),
            apiHost = System.getProperty("cinema.api.host") ?: app.getString(R.string.api_host),
            apiPath = app.getString(R.string.api_path),
            apiVersion = app.getString(R.string.api_version),
            apiConsumerKey = app.getString(R.string.api_consumer_key)))
}

/** Runs the main looper until [done] holds (at most 15 s), then once more for what it posted. */
fun await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
    ShadowLooper.idleMainLooper()
}
