/*
 * Pairs a `mode` number with an `enabled` flag, and uses them as a one-shot latch, a predicate, a
 * reactive mapping function and a guard for capture-request checks. `tryOpen` and `awaitOpen` form
 * the latch and synchronize on the instance. `c`, backing `test`, compares a `Boolean` against
 * `enabled`, and `a_6` uses `mode` to build a lens-event stream or wrap an item. Constructors set
 * `enabled` from the presence of device quirks. A companion rebuilds a capture configuration with
 * flash forced off, and `createConfirmation` builds payment confirmation parameters or a failure
 * result.
 */
package app.camera

import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk
import com.cytatro.R
import com.belrorix.camerakit.internal.ObservableFromCallable
import com.belrorix.camerakit.internal.FunctionTable
import com.belrorix.camerakit.internal.e62
import com.belrorix.camerakit.internal.Function3
import com.belrorix.camerakit.internal.LensComponents
import com.belrorix.camerakit.internal.LiveData
import com.belrorix.camerakit.internal.Observable3
import com.belrorix.camerakit.internal.OperatorSubscriber
import com.belrorix.camerakit.internal.fc_2
import com.belrorix.camerakit.internal.ii2
import com.belrorix.camerakit.internal.l70
import com.belrorix.camerakit.internal.oi1
import com.belrorix.camerakit.internal.Predicate
import com.belrorix.camerakit.internal.t91
import com.belrorix.camerakit.internal.wq_2
import com.belrorix.camerakit.internal.xk0
import app.payment2.t_2
import java.util.Collections
import config.MutableOptionsBundle
import config.OptionsBundle
import k0.m0_2
import k0.n0_2
import k0.u0_2
import mp.o_2
import mp.x_2
import xo.n_2
import xo.o7_2
import xo.q_2
import xo.r4_2
import xo.r7_2
import xo.u9_2
import xo.x4_2

class CameraFlashGate : Predicate, wq_2, Function3 {
    /**
     * Selects the branch in `c` and `a_6`, and which quirk the constructors consult.
     */
    @JvmField
    val mode: Int

    @JvmField
    var enabled: Boolean = false

    constructor(mode: Int, enabled: Boolean) {
        this.mode = mode
        this.enabled = enabled
    }

    /**
     * Only the first call flips `enabled`, wakes every thread blocked in `awaitOpen` and returns
     * true; every later call returns false.
     */
    @Synchronized
    fun tryOpen(): Boolean {
        return if (enabled) {
            false
        } else {
            enabled = true
            (this as java.lang.Object).notifyAll()
            true
        }
    }

    /**
     * The loop re-checks after each wake-up; once opened, it returns at once, and interruption
     * propagates.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun awaitOpen() {
        while (!enabled) {
            (this as java.lang.Object).wait()
        }
    }

    /**
     * The requests are scanned only when both flags are true; a request lacking `CONTROL_AE_MODE`
     * makes `!!` throw `NullPointerException`.
     */
    fun hasAutoFlashRequests(capture: ArrayList<*>, aeModeIsEnabled: Boolean): Boolean {
        return enabled && aeModeIsEnabled && capture.any {
            val aeMode = (it as CaptureRequest)[CaptureRequest.CONTROL_AE_MODE]!!
            aeMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH || aeMode == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH
        }
    }
    /**
     * Unlike the auto-flash check, a missing `FLASH_MODE` just counts as not torch.
     */
    fun hasFlashOnRequests(capture: ArrayList<*>, aeModeIsEnabled: Boolean): Boolean {
        return enabled && aeModeIsEnabled && capture.any {
            val flashMode = (it as CaptureRequest)[CaptureRequest.FLASH_MODE]
            flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH
        }
    }
    /**
     * For example, with `enabled` true: in mode 6, `test(true)` is true; in any other mode, it is
     * false.
     */
    fun c(o: Any?): Boolean {
        return when (mode) {
            6 -> {
                (o as Boolean) == enabled
            }
            else -> {
                (o as Boolean) != enabled
            }
        }
    }

    /**
     * In mode 7, lens events are scanned from `e62.a`, deduplicated and shared as `states`.
     * `states` feeds both `switchMap(xk0.w0)` and a mode-4 `ActionHolder`, whose default `a_6`
     * branch switches `states` per emitted `wo0`. `l70(t91.a)` is the fallback. Other modes wrap
     * the `ii2` item with `enabled`.
     */
    override fun a_6(o: Any?): Any? {
        when (mode) {
            7 -> {
                val lensCore = o as LensComponents
                val source = lensCore.getEventLog().events().scan(e62.a, FunctionTable.touchEventFilter)
                val states = OperatorSubscriber(source, 0).distinctUntilChanged().replayLatest().refCount()
                val dispatcher = fc_2(lensCore, 10)
                val combined = Observable3.merge(ObservableFromCallable(dispatcher), states.switchMap(xk0.w0))
                        .switchMap(ActionHolder(states, enabled, 4))
                val fallback = l70(t91.a)
                return LiveData(combined, fallback, 5).distinctUntilChanged()
            }
            else -> {
                val item = o as ii2
                return oi1(enabled, item)
            }
        }
    }

    override fun test(obj: Any?): Boolean = c(obj)

    override fun apply(value: Any?): Any? = a_6(value)

    companion object {
        @JvmStatic
        fun withFlashOff(target: n0_2): n0_2 {
            val builder = m0_2()
            with(builder) {
                c = target.c
                for (captureCallback in Collections.unmodifiableList(target.a)) {
                    d(captureCallback as u0_2)
                }
                c(target.b)
                val options = MutableOptionsBundle.create()
                options.insertOption(w.a_2.m0(CaptureRequest.FLASH_MODE), 0)
                c(w.a_2(OptionsBundle.from(options), 11))
                return e()
            }
        }
    }
    /**
     * Parameters are built only when the intent type and the pattern for that type both match
     * `clientSecret`. Otherwise it returns a failure whose message is the generic internal-error
     * string when `enabled` is set, or the error's own message otherwise. On success, the
     * callback's result is wrapped, and `shouldSavePaymentMethod` selects `Client` or null.
     */
    fun createConfirmation(clientSecret: String, intent: u9_2, confirmationOptions: n_2?, shouldSavePaymentMethod: Boolean, isInstantApp: Boolean, callback: (tl.d_2) -> Any?,): dp.d_2 {
        val params: tl.d_2? = if (intent is x4_2 && r4_2.c.matcher(clientSecret).matches()) {
            tl.b_2(clientSecret, intent, confirmationOptions)
        } else if (intent is r7_2 && o7_2.c.matcher(clientSecret).matches()) {
            tl.c_2(clientSecret, intent)
        } else {
            null
        }

        if (params == null) {
            val err = x_2(clientSecret, intent)
            val message = err.X
            return dp.b_2(err, if (enabled) nb.g_2.W(R.string.stripe_internal_error) else nb.g_2.X(message), t_2.a)
        }

        val confirmParams = callback.invoke(params) as q_2
        return dp.c_2(o_2(confirmParams), false, if (shouldSavePaymentMethod) mp.n_2.Client else null, isInstantApp)
    }

    /**
     * Mode 3 checks `UseTorchAsFlashQuirk`; every other mode checks `Preview3AThreadCrashQuirk`.
     */
    constructor(quirks: f9.c_2, mode: Int) {
        this.mode = mode
        enabled = when (mode) {
            3 -> quirks.c(UseTorchAsFlashQuirk::class.java)
            else -> quirks.c(Preview3AThreadCrashQuirk::class.java)
        }
    }

    /**
     * Reads global quirk lists: mode 2 checks the torch-closed quirk, 11 checks surface order, 4
     * leaves `enabled` false, and any other mode checks the still-capture flash quirk.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            2 -> enabled = a0.d_2.a.e(TorchIsClosedAfterImageCapturingQuirk::class.java) != null
            4 -> {}
            11 -> enabled = q0.a_2.a.e(SurfaceOrderQuirk::class.java) != null
            else -> enabled = a0.d_2.a.e(StillCaptureFlashStopRepeatingQuirk::class.java) != null
        }
    }
}
