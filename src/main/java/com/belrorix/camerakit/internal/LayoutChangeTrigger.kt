// The SDK's layout trigger: after each upstream item it emits that item, then Unit again on every global
// layout of the view's window (as when the keyboard opens or closes), until the next item or disposal.
package com.belrorix.camerakit.internal

import android.view.View
import android.view.ViewTreeObserver
import java.util.concurrent.atomic.AtomicBoolean

class LayoutChangeTrigger(@JvmField val view: View) : ProcessorFactory {

    override fun create(obs: Observable3): EventCallback =
        obs.switchMap(Function3 { item -> GlobalLayouts(view).startWith(item) })

    /** Emits Unit on each global layout of [view] while subscribed. */
    private class GlobalLayouts(private val view: View) : Observable3() {
        override fun subscribeActual(observer: StreamObserver) {
            val cancelled = AtomicBoolean(false)
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                if (!cancelled.get()) observer.onNext(Unit)
            }
            observer.onSubscribe(object : Cancellable3 {
                override fun cancel() {
                    if (cancelled.compareAndSet(false, true)) view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }

                override fun isCancelled(): Boolean = cancelled.get()
            })
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }
}
