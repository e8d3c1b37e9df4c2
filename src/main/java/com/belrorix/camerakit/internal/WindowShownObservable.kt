// The SDK's signal that a view's window is shown: completes (with no items) once the view is attached to a
// window, at once when it already is.
package com.belrorix.camerakit.internal

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

class WindowShownObservable(@JvmField val view: View) : Observable3() {

    override fun subscribeActual(observer: StreamObserver) {
        val cancelled = AtomicBoolean(false)
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                if (cancelled.compareAndSet(false, true)) observer.onComplete()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        }
        observer.onSubscribe(object : Cancellable3 {
            override fun cancel() {
                cancelled.set(true)
                view.removeOnAttachStateChangeListener(listener)
            }

            override fun isCancelled(): Boolean = cancelled.get()
        })
        if (view.isAttachedToWindow) {
            if (cancelled.compareAndSet(false, true)) observer.onComplete()
        } else {
            view.addOnAttachStateChangeListener(listener)
        }
    }
}
