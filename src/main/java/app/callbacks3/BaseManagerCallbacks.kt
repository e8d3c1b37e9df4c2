package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.BaseManager
import com.teldarex.trinum.trinumdal.service.TrinumError

// Default callback bodies for BaseManagerInterface; they do nothing.
fun dispatchStart(bmi: BaseManager.BaseManagerInterface?) {}
fun dispatchFinish(bmi: BaseManager.BaseManagerInterface?) {}
fun dispatchError(bmi: BaseManager.BaseManagerInterface?, e: TrinumError) {}

/**
 * These forwarders only reach the no-op defaults above.
 */
fun forwardBaseStart(bmi: BaseManager.BaseManagerInterface) = dispatchStart(bmi)
fun forwardBaseFinish(bmi: BaseManager.BaseManagerInterface) = dispatchFinish(bmi)
fun forwardBaseError(bmi: BaseManager.BaseManagerInterface, e: TrinumError) = dispatchError(bmi, e)

// Calls onError, passing a new TrinumError when bit 0 of mask marks the argument as defaulted.
fun dispatchErrorWithDefault(bmi: BaseManager.BaseManagerInterface, e: TrinumError?, mask: Int, marker: Any?) {
    // A non-null marker means a super call with defaulted arguments, which this path cannot serve,
    // so it throws.
    if (marker != null) {
        throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onError")
    }
    // If bit 0 of mask is set, e was defaulted and a new TrinumError replaces it. Otherwise e must
    // be non-null, or e!! throws.
    bmi.onError(if ((mask and 1) != 0) TrinumError() else e!!)
}
