/*
 * Serves several callback interfaces from one object, where each entry point casts target to the
 * type it expects and reads value as its own integer. Which entry point is valid depends on what
 * target was built with; any other entry point fails at its cast with ClassCastException.
 */
package app.billboard

import android.hardware.camera2.TotalCaptureResult
import android.view.View
import android.view.ViewParent

import app.accessibility.ViewCommand
import app.billing.BillingReflection
import app.camera2.StreamController
import app.capture.CaptureResultCheck
import app.viewutil.OnApplyWindowInsetsListener
import app.viewutil.ViewStateStore
import app.viewutil.WindowInsetsCompat

import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import com.belrorix.camerakit.internal.aj0
import com.belrorix.camerakit.internal.kd2
import com.belrorix.camerakit.internal.qq1
import com.belrorix.camerakit.internal.qu0

import java.io.IOException
import java.lang.ref.Reference
import java.util.WeakHashMap

/** Shared callback for several interfaces; each entry point interprets [value] and [target] for its own use. */
class CallbackAdapter : BillingReflection, kd2, io.sentry.instrumentation.file.a_2,
    OnApplyWindowInsetsListener, ViewCommand {

    @JvmField
    val value: Int

    @JvmField
    val target: Any?

    constructor(value: Int, activity: BillboardByZoneActivity?) {
        this.value = value
        target = activity
    }

    override fun apply(o: Any?): ListenableFuture<*> {
        val controller = target as StreamController
        val result = o as TotalCaptureResult
        // The controller's state is set to DONE before the result is forwarded, so the two steps
        // happen in that order.
        if (CaptureResultCheck.matches(value, result)) {
            controller.state = StreamController.DONE
        }
        return controller.resultCallback.onResult(result)
    }

    override fun b(receiver: aj0) {
        receiver.G(target as qu0, value)
    }

    @Throws(IOException::class)
    override fun call(): Any {
        val stream = target as io.sentry.instrumentation.file.d_2
        // Any IOException from the write propagates to the caller, and 1 is returned only after
        // the write succeeds.
        stream.a.write(value)
        return 1
    }

    override fun perform(view: View): Boolean {
        val behavior = target as SideSheetBehavior<*>
        val state = value
        // Dragging (1) and settling (2) are states the behavior drives itself, so asking for
        // either throws.
        if (state == 1 || state == 2) {
            throw IllegalArgumentException(
                qq1.k(StringBuilder("STATE_"), if (state == 1) "DRAGGING" else "SETTLING", " should not be set externally.")
            )
        }
        val viewRef: Reference<*>? = behavior.p
        // If no sheet view is referenced, or it has been collected, the state goes straight to
        // behavior.s.
        if (viewRef != null && viewRef.get() != null) {
            val sheetView = behavior.p.get() as View
            val settle = RunnableAdapter(behavior, state, 0)
            val parent: ViewParent? = sheetView.parent
            // While the parent is mid-layout and the view is attached, settling is posted to run
            // later; otherwise it runs at once.
            if (parent != null && parent.isLayoutRequested) {
                val viewStates: WeakHashMap<*, *> = ViewStateStore.viewStates
                if (sheetView.isAttachedToWindow) {
                    sheetView.post(settle)
                    return true
                }
            }
            settle.run()
            return true
        }
        behavior.s(state)
        return true
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as BillboardByZoneActivity
        val bottomInset = insets.impl.getInsets(2).bottom
        // With value 8, left padding is 8, right is 24, and bottom is the Margin_xxSmall size plus
        // the bottom inset.
        view.setPadding(
            value, 0, value * 3,
            activity.resources.getDimensionPixelSize(R.dimen.Margin_xxSmall) + bottomInset
        )
        return insets
    }

    /**
     * Arguments come in the order target then value, the reverse of the activity constructor.
     */
    constructor(target: Any?, value: Int) {
        this.target = target
        this.value = value
    }

}
