/*
 * Adapts one object to several Android and Guava callback interfaces, with the integer kind
 * choosing which target type each callback casts to and what it does. Every method casts target to
 * the type its kind expects, so a kind paired with the wrong target fails with a
 * ClassCastException only when that callback fires. Future, camera and refresh callbacks forward
 * to the target's own state or helpers, while the inset callback writes padding onto the view it
 * receives.
 */
package app.camera2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import android.util.Log
import app.checkout.CameraAvailabilityMonitor
import app.jalrinia.WalletBindingTask
import app.screens.BillboardFragment
import app.screens.CandyBarDetailFragment
import app.screens.CheckoutFragment
import app.screens.InputFragment
import app.screens.LambdaAdapter
import app.screens.PurchaseHistoryFragment
import app.screens.TicketCompleteFragment
import app.screens.WalletCardDetailFragment
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.cytatro.R
import com.google.common.util.concurrent.ListenableFuture
import dialogs.ActionCallback
import completer.Completer as FutureCompleter
import futures.FutureResolver
import android.media.ImageReader
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.common.util.concurrent.AsyncFunction
import java.util.concurrent.Executor

/**
 * Callback object implementing several listener interfaces; [kind] selects the behaviour
 * and [target] is the object it acts on.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int
) : FutureResolver,
    ImageReader.OnImageAvailableListener,
    ActionCallback,
    OnApplyWindowInsetsListener,
    FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener,
    AsyncFunction<Any?, Void?>
{
    override fun attach(result: FutureCompleter): String? {
        // Kind 0 hands the completer to the waiter, which completes it later; any other kind
        // starts a task on the monitor's executor and returns at once, with the task carrying the
        // completer. In both cases the returned string is a fixed label for the pending result.
        when (kind) {
            0 -> {
                (target as ConvergenceWaiter).completer = result
                return "waitFor3AResult"
            }
            else -> {
                val monitor = target as CameraAvailabilityMonitor
                (monitor.executor as Executor).execute(WalletBindingTask(27, monitor, result))
                return "FetchData for CameraAvailability"
            }
        }
    }

    override fun apply(t: Any?): ListenableFuture<Void?> {
        // The cast checks only that the result is a ListenableFuture; its type argument is not
        // verified.
        return (target as LambdaAdapter).invoke(t) as ListenableFuture<Void?>
    }

    override fun onImageAvailable(imageProxy: ImageReader) {
        val zslControl = target as ZslControl
        try {
            // acquireLatestImage returns null when no new image is ready, and then nothing is
            // queued; if the reader cannot hand out another image it throws IllegalStateException,
            // which is logged and the frame is skipped.
            imageProxy.acquireLatestImage()?.let { image ->
                zslControl.ringBuffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            Log.w("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val phoneVal = (target as InputFragment).presenter
        // Nothing happens when the presenter or the fragment it holds in b is null; otherwise the
        // typed number is verified against the returned code.
        if (phoneVal != null) {
            // getString yields null when the key is absent, and that null is passed to verifyPhone
            // unchanged.
            val code = result.getString("com.cytatro.PhoneValidationFragment.VALIDATION_CODE")
            val fragment = phoneVal.b as InputFragment?
            if (fragment != null) {
                phoneVal.verifyPhone(fragment.getNumberInput(), code)
            }
        }
    }

    override fun onRefresh() {
        // Kind 4 reloads the wallet balance and any other kind refreshes the billboard data; a
        // null presenter or coordinator makes the refresh a no-op.
        when (kind) {
            4 -> {
                val frag = target as WalletCardDetailFragment
                frag.presenter?.loadWalletBalance()
            }
            else -> {
                val frag = target as BillboardFragment
                frag.popupCoordinator?.refreshData()
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Each branch only sets padding, and the insets are returned unchanged, so nothing is
        // consumed here.
        when (kind) {
            5 -> {
                val candyFragment = target as CandyBarDetailFragment
                val margin = candyFragment.resources.getDimensionPixelSize(R.dimen.Margin_xSmall)
                val bottomInset = insets.getInsets(2).bottom
                // Left and top padding are kept, the right padding becomes the small margin and
                // the bottom padding becomes the bottom of the type-2 insets.
                view.setPadding(view.paddingLeft, view.paddingTop, margin, bottomInset)
            }
            6 -> {
                val checkoutFragment = target as CheckoutFragment
                // Unlike kind 5, the left and top padding are reset to zero.
                view.setPadding(0, 0, checkoutFragment.resources.getDimensionPixelSize(R.dimen.Margin_xSmall), insets.getInsets(2).bottom)
            }
            8 -> {
                val purchaseFragment = target as PurchaseHistoryFragment
                // Example: a 56 px toolbar and a 24 px top inset give a top padding of 80 px,
                // while the other sides are kept.
                val topInset = insets.getInsets(519).top
                val height = purchaseFragment.resources.getDimensionPixelSize(R.dimen.height_toolbar)
                view.setPadding(view.paddingLeft, height + topInset, view.paddingRight, view.paddingBottom)
            }
            else -> {
                val ticketFragment = target as TicketCompleteFragment
                val windowInsetsParamsImpl = insets
                // Inside a PurchaseHistoryFragment no padding is applied. The top inset is used
                // only when it has no parent fragment.
                if (ticketFragment.parentFragment !is PurchaseHistoryFragment) {
                    val bottomInset = windowInsetsParamsImpl.getInsets(2).bottom
                    // With some other parent fragment, the top padding is set to zero and the
                    // bottom inset is still applied.
                    val topInset = if (ticketFragment.parentFragment == null) {
                        windowInsetsParamsImpl.getInsets(1).top
                    } else {
                        0
                    }
                    view.setPadding(view.paddingLeft, topInset, view.paddingRight, bottomInset)
                }
            }
        }
        return insets
    }
}
