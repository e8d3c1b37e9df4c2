// The SDK's dispatchers of the lens components: where their work runs (one shared background worker).
package com.belrorix.camerakit.internal

import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class ComponentDispatchers private constructor() {

  private val backgroundDispatcher by lazy {
    val threads = WorkerThreadFactory()
    // A daemon thread, so pending work never keeps the process alive.
    BackgroundDispatcher(Executors.newSingleThreadScheduledExecutor { task ->
      threads.newThread(task).apply { isDaemon = true }
    })
  }

  fun background(): BackgroundDispatcher = backgroundDispatcher

  companion object {
    @JvmField
    val SHARED = ComponentDispatchers()
  }
}

/** The dispatchers that the components' work is launched on. */
fun LensComponents.dispatchers(): ComponentDispatchers = ComponentDispatchers.SHARED

/** Launches work on one executor; the launch is a stream that completes once the work has run. */
class BackgroundDispatcher(@JvmField val executor: ScheduledExecutorService) {

  fun launch(task: Runnable?, options: LaunchOptions, callbacks: LaunchCallbacks): Observable3 =
    object : Observable3() {
      override fun subscribeActual(observer: StreamObserver) {
        val future = FutureTask<Unit>(Runnable {
          try {
            task?.run()
          } catch (e: Throwable) {
            callbacks.onFailed(e)
            observer.onError(e)
            return@Runnable
          }
          callbacks.onDone()
          observer.onComplete()
        }, Unit)
        observer.onSubscribe(object : Cancellable3 {
          override fun cancel() {
            future.cancel(false)
          }

          override fun isCancelled(): Boolean = future.isCancelled
        })
        executor.schedule(future, options.delayMillis, TimeUnit.MILLISECONDS)
      }
    }
}
