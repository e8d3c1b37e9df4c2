// Stands for the camera SDK's lens mappers; Activation turns each version of the selected lens into its lens state.
package com.belrorix.camerakit.internal

object Mappers {

    /** The default mapper: hands each value on as it is (read from its one call shape, apply(input)). */
    @JvmField
    val DEFAULT: Function3 = Function3 { it }

    /** Maps a view's attach-state event to whether it is attached: a flag as it is, a view by its window (read from its one call shape). */
    @JvmField
    val VIEW_ATTACHED: Function3 = Function3 { event -> if (event is android.view.View) event.isAttachedToWindow else event as Boolean }

    /** Maps a lens query's result to its list of lenses (read from its one call shape: the lens-group lookup reads a list). */
    @JvmField
    val LENS_RESULT: Function3 = Function3 { result -> result as List<*> }

    /**
     * Maps the selected lens, as the repository gives it, to the state of that lens in the session
     * ([session]), selected through [services] with [source] as its tag; [applied] tells a re-apply.
     */
    class Activation : Function3 {
        @JvmField
        var applied = false

        @JvmField
        var session: LensComponents? = null

        @JvmField
        var services: LensCoreRepository? = null

        @JvmField
        var lens: NonEmptyString? = null

        @JvmField
        var source: String? = null

        override fun apply(value: Any?): Any = object : Observable3() {
            override fun subscribeActual(observer: StreamObserver) {
                val handle = object : Cancellable3 {
                    @Volatile
                    var cancelled = false

                    override fun cancel() {
                        cancelled = true
                    }

                    override fun isCancelled(): Boolean = cancelled
                }
                observer.onSubscribe(handle)
                if (!handle.cancelled) {
                    observer.onNext(ObservedState(value))
                }
                if (!handle.cancelled) {
                    observer.onComplete()
                }
            }
        }
    }
}
