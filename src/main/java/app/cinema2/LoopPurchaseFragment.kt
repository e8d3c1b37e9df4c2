/*
 * Keeps the state of a Loop package purchase on a screen presenter and starts its server requests.
 * selectPackage turns a package name into an id taken from items and requests that package's data.
 * checkPaymentStatus queries the saved transactionId, and LoopStatusCallback either re-arms
 * pollTask on pollHandler or finishes. stopPolling clears both poll fields, so pollHandler must be
 * set again before another round can be scheduled.
 */
package app.cinema2

import android.os.Handler
import app.cinema.model.CinemaViewModel
import app.loop.LoopPackagesFragment
import app.presenter.DispatchRunnable
import app.user.UserManagerLoopPackagesCallbacks
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.LoopPackageModel
import androidx.fragment.app.ScreenPresenter

/**
 * Estado de la compra de paquetes Loop: paquete seleccionado, transacción Stripe
 * y polling del estado del pago.
 */
class LoopPurchaseFragment(
    source: Any?,
    type: Int
) : ScreenPresenter<Any>(source, type) {

    // --- Paquetes disponibles ---
    @kotlin.jvm.JvmField
    var packageList: List<LoopPackageModel>? = null

    // --- Paquete seleccionado por el usuario ---
    @kotlin.jvm.JvmField
    var selectedPackage: LoopPackageModel? = null

    // --- Estado de pago Stripe ---
    @kotlin.jvm.JvmField
    var transactionId: String? = null

    @kotlin.jvm.JvmField
    var items: Any? = null

    @kotlin.jvm.JvmField
    var cinemaName: String? = null

    // --- Polling de estado del pago ---
    @kotlin.jvm.JvmField
    var pollHandler: Handler? = null

    @kotlin.jvm.JvmField
    var pollTask: DispatchRunnable? = null

    /**
     * Picks the first item whose name matches, so with duplicate names the first one wins. A miss
     * or a null id hides loading and sends nothing. items must be a non-null Iterable of
     * CinemaViewModel up to the match, or a cast throws.
     */
    fun selectPackage(packageName: String) {
        (this.b as LoopPackagesFragment?)?.showLoading(null)
        val model = (items as Iterable<*>)
            .firstOrNull { item -> (item as CinemaViewModel).name == packageName } as CinemaViewModel?
        val packageId = model?.id ?: run {
            (this.b as LoopPackagesFragment?)?.hideLoading()
            return
        }
        UserManager.instance.getLoopPackages(
            packageId,
            UserManagerLoopPackagesCallbacks(
                LoopPackagesCallback(this, 0),
                LoopPackagesCallback(this, 1)
            )
        )
    }

    /**
     * Consulta el estado del pago Stripe de la transacción actual.
     */
    fun checkPaymentStatus() {
        // The property is copied to a local so that the null check and the request use the same
        // value.
        val tid = transactionId
        if (tid == null) {
            stopPolling()
            (this.b as LoopPackagesFragment?)?.hideLoading()
            return
        }
        UserManager.instance.postLoopPackagesStripePaymentStatus(tid, LoopStatusCallback(this))
    }

    fun stopPolling() {
        val task = pollTask
        // The task is removed before the fields are cleared, because afterwards no handler
        // reference is left to cancel it with.
        if (task != null) pollHandler?.removeCallbacks(task)
        pollTask = null
        pollHandler = null
    }
}
