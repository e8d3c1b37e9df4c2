// Stand-in for the analytics SDK's measurement service, under the name the app's code names (analytics
// services are not rebuilt): a plain local copy of the service that app.handlers.MultiHandler uses.
package measurement

/** The measurement service: its state, log, event recorder and session timer. */
class MeasurementService(@JvmField var enabled: Boolean = true) {
    @JvmField
    val state = MeasurementState()

    @JvmField
    val logger = MeasurementLogger()

    @JvmField
    val eventRecorder = EventRecorder()

    private val sessionHandler = SessionHandler()

    fun isEnabled(): Boolean = enabled

    fun sessionHandler(): SessionHandler = sessionHandler

    companion object {
        @JvmStatic
        fun checkState(state: MeasurementState?) {
            checkNotNull(state) { "Component not created" }
        }

        @JvmStatic
        fun checkLogger(logger: MeasurementLogger?) {
            checkNotNull(logger) { "Component not created" }
        }

        @JvmStatic
        fun checkRecorder(recorder: EventRecorder?) {
            checkNotNull(recorder) { "Component not created" }
        }
    }
}
