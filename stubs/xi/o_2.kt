// Stand-in for a minified class of the Firebase sessions SDK, under the name the app's code names (the SDK
// is not served in this form and is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package xi

/** The sessions SDK's entry: [a] the app it belongs to, [b] its settings. */
class o_2(@JvmField val a: App, @JvmField val b: Settings) {
    /** The app: [j] its lifecycle listeners; a() fails once the app is deleted. */
    class App {
        @JvmField val j = java.util.concurrent.CopyOnWriteArrayList<Any?>()
        @JvmField var deleted = false

        fun a() {
            check(!deleted) { "FirebaseApp was deleted" }
        }
    }

    /** The settings: [a] the local and [b] the remote source of the enabled flag. */
    class Settings(@JvmField val a: Source, @JvmField val b: Source) {
        /** Brings the remote settings up to date; there is no settings server here, so they stay as they are. */
        suspend fun b() {
        }
    }

    /** A source of the enabled flag; null when it sets none. */
    class Source(@JvmField var enabled: Boolean?) {
        fun a(): Boolean? = enabled
    }
}
