/*
 * Handles the results of the package purchase flow, with the action chosen by kind. For kind 1,
 * the package id that comes in is matched in the presenter's package list. The package and the
 * cinema shown in the selector are recorded, and a loading indicator is shown. Then a single-item
 * payment request is built from the user's name, the email and the cinema id, and sent to
 * UserManager, whose reply goes to LoopPurchaseCallback. Kind 0 hides loading and shows the error
 * message, and any other kind opens the given url.
 */
package app.loop

import android.widget.TextView
import app.cinema.model.CinemaViewModel
import app.cinema2.LoopPurchaseCallback
import com.teldarex.trinum.trinumdal.input.LoopPackageItemInputModel
import com.teldarex.trinum.trinumdal.input.LoopUserDataInputModel
import com.teldarex.trinum.trinumdal.input.PostLoopPackagesPaymentInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager

/**
 * Callbacks of [LoopPackagesFragment], chosen by [kind]: 0 shows an error,
 * 1 starts the payment of the package with the given id and any other value opens the given url.
 */
class LoopInscriptionCallback(val presenter: LoopPackagesFragment, val kind: Int) :
    Function1<Any?, Unit> {
    /**
     * The type of p1 depends on kind: a String package id for 1, a Throwable for 0 and a String
     * url otherwise. Any other type fails at the cast.
     */
    override fun invoke(p1: Any?) {

        when (kind) {
            1 -> {
                val packageId = p1 as String
                // Without a presenter nothing happens, and loading has not been shown yet.
                val presenter = presenter.presenter ?: return

                // Find the selected package model from the presenter's list
                val selectedModel = presenter.packageList?.find { it.id == packageId }

                // An id that is not in the list, or a null list, ends the call silently before
                // loading is shown.
                if (selectedModel != null) {
                    presenter.selectedPackage = selectedModel
                    presenter.cinemaName = (presenter.b as LoopPackagesFragment?)?.binding?.buttonMovieTrailer?.let { (it as TextView).text }?.toString()

                    // Create the payment intent for the selected package
                    (presenter.b as LoopPackagesFragment?)?.showLoading(null)

                    // After showLoading, each early return hides loading first so the indicator
                    // does not stay on screen.
                    val user = UserManager.instance.user ?: run {
                        (presenter.b as LoopPackagesFragment?)?.hideLoading()
                        return
                    }
                    // For example, a first name of "Ana" and a last name of "Ruiz" give "Ana
                    // Ruiz".
                    val names = user.firstName + " " + user.lastName
                    val email = UserManager.instance.user?.email ?: run {
                        (presenter.b as LoopPackagesFragment?)?.hideLoading()
                        return
                    }

                    // The cinema id is looked up by the name shown in the cinema selector
                    val cinemaId = (presenter.items as List<*>).find {
                        (it as CinemaViewModel).name == (presenter.b as LoopPackagesFragment?)?.binding?.buttonMovieTrailer?.let { view -> (view as TextView).text }?.toString()
                    }?.let { (it as CinemaViewModel).id }
                    // The cinema is matched by comparing the selector's text with each item's
                    // name. If nothing matches, for example when no cinema was picked, the payment
                    // is not started.
                    if (cinemaId == null) {
                        (presenter.b as LoopPackagesFragment?)?.hideLoading()
                        (presenter.b as LoopPackagesFragment?)?.showErrorMessage("Cine no válido")
                        return
                    }

                    // The only line item is the selected package with quantity 1 at its own price.
                    val items = listOf(
                        LoopPackageItemInputModel(
                            selectedModel.id,
                            1,
                            selectedModel.price
                        ))

                    val paymentInput = PostLoopPackagesPaymentInputModel(
                        items,
                        cinemaId,
                        LoopUserDataInputModel(names, email)
                    )

                    // The reply is handled in LoopPurchaseCallback, which gets the same names and
                    // email that were sent in the request.
                    UserManager.instance.postLoopPackagesStripeCreatePaymentIntent(
                        paymentInput,
                        LoopPurchaseCallback(
                            presenter,
                            selectedModel,
                            names,
                            email
                        )
                    )
                }
            }

            0 -> {
                // Error callback
                val error = p1 as Throwable
                val fragment = presenter
                // Loading is hidden first. An error with a null message shows no text.
                fragment.hideLoading()
                error.message?.let { fragment.showErrorMessage(it) }
            }

            else -> {
                val p = p1 as String
                val presenter = presenter.presenter ?: return
                (presenter.b as LoopPackagesFragment?)?.let {
                    app.utils.LiveDataUtils.openUrl(it.getBaseActivity(), p)
                }
                return
            }
        }
    }
}
