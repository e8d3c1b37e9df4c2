// The SDK's stream that follows a task: once the task's stream completes, it emits the value (kind 0).
package com.belrorix.camerakit.internal

class TaskStream(
  @JvmField val kind: Int,
  @JvmField val task: Observable3,
  @JvmField val value: Any
) : Observable3() {

  override fun subscribeActual(observer: StreamObserver) {
    task.subscribe(ValueAfterTask(observer, value))
  }

  private class ValueAfterTask(
    private val downstream: StreamObserver,
    private val value: Any
  ) : StreamObserver, Cancellable3 {
    @Volatile
    private var upstream: Cancellable3? = null

    @Volatile
    private var cancelled = false

    override fun onSubscribe(disposable: Cancellable3) {
      upstream = disposable
      downstream.onSubscribe(this)
    }

    // The task's own items are not passed on; only its end counts.
    override fun onNext(t: Any?) {}

    override fun onError(t: Throwable?) {
      if (!cancelled) downstream.onError(t)
    }

    override fun onComplete() {
      if (cancelled) return
      downstream.onNext(value)
      downstream.onComplete()
    }

    override fun cancel() {
      cancelled = true
      upstream?.cancel()
    }

    override fun isCancelled(): Boolean = cancelled
  }
}
