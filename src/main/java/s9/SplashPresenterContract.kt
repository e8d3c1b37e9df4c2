package s9

/**
 * What SplashActivity asks of its presenter once its views are in place.
 */
interface SplashPresenterContract {
    fun start()
}
