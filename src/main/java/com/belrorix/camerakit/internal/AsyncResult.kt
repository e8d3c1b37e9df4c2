package com.belrorix.camerakit.internal

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** Stands for the camera SDK's one-shot async result (its Single): the work runs when it is subscribed, and one value or one error goes to the observer. */
abstract class AsyncResult : Observable4() {
    /** Subscribes the source on [executor], so its work runs there. */
    fun runOn(executor: Executor): AsyncResult {
        val source = this
        return object : AsyncResult() {
            override fun subscribeActual(observer: an1) {
                executor.execute { source.subscribe(observer) }
            }
        }
    }

    /** Hands this result's value to [next]; an async result that [next] gives is waited for. */
    fun then(next: Function3): AsyncResult = ChainedResult(this, next, 0)

    /** One subscription's handle: once disposed, nothing more is handed on, and the source it holds is cancelled. */
    class Handle : sa2 {
        private val disposed = AtomicBoolean()
        private val upstream = AtomicReference<Runnable?>()

        override fun c() {
            if (disposed.compareAndSet(false, true)) upstream.getAndSet(null)?.run()
        }

        override fun x(): Boolean = disposed.get()

        /** Holds [cancel] of the source now running, in place of the one before; once disposed, it is run at once. */
        fun set(cancel: Runnable) {
            upstream.set(cancel)
            if (disposed.get()) upstream.getAndSet(null)?.run()
        }
    }

    /** Hands an inner source's value or error to [downstream] while [handle] is live. */
    class Forward(private val downstream: an1, private val handle: Handle) : an1 {
        override fun g(disposable: sa2) = handle.set(disposable::c)

        override fun c_3(value: Any?) {
            if (!handle.x()) downstream.c_3(value)
        }

        override fun e(error: Throwable) {
            if (!handle.x()) downstream.e(error)
        }
    }

    companion object {
        /** A result that gives [value] at once. */
        @JvmStatic
        fun of(value: Any?): AsyncResult =
            object : AsyncResult() {
                override fun subscribeActual(observer: an1) {
                    val handle = Handle()
                    observer.g(handle)
                    if (!handle.x()) observer.c_3(value)
                }
            }

        /** Hands [value] on through [forward]: an async source is subscribed, anything else is the value itself. */
        @JvmStatic
        fun emit(value: Any?, forward: Forward) {
            if (value is Observable4) value.subscribe(forward) else forward.c_3(value)
        }
    }
}
