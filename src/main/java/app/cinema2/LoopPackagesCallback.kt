/*
 * Callback for the loop packages request. Kind 0 means p1 is a GetLoopPackagesResponse, and any
 * other value means it is a TrinumError. On success it stores the packages in the purchase
 * fragment, then switches the packages fragment between its empty-state group and its package
 * list. On error it hides loading and shows the message, doing nothing visible when b is null.
 */
package app.cinema2

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.loop.LoopPackagesFragment
import com.teldarex.trinum.trinumdal.responses.GetLoopPackagesResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.viewutil.visibleIf

class LoopPackagesCallback(
    val fragment: LoopPurchaseFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val response: GetLoopPackagesResponse = p1 as GetLoopPackagesResponse
                fragment.let { loop ->
                    (loop.b as LoopPackagesFragment?)?.hideLoading()
                    // A null packages field is stored as an empty list, so packageList is never
                    // null after a response.
                    loop.packageList = response.packages ?: emptyList()
                    (loop.b as LoopPackagesFragment?)?.let { view ->
                        response.packages?.let { packages ->
                            if (packages.isNotEmpty()) {
                                view.binding?.let { binding ->
                                    (binding.textMovieTitle as Group).visibleIf(false)
                                }
                                view.binding?.let { binding ->
                                    (binding.imageviewMoviePoster as RecyclerView).visibleIf(true)
                                }
                                // Only the non-empty branch updates the adapter, so an empty
                                // response leaves the previous packages in it, hidden.
                                view.adapter.value.packages = packages
                            } else {
                                view.binding?.let { binding ->
                                    (binding.textMovieTitle as Group).visibleIf(true)
                                }
                                view.binding?.let { binding ->
                                    (binding.imageviewMoviePoster as RecyclerView).visibleIf(false)
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val err: TrinumError = p1 as TrinumError
                fragment.let { loop ->
                    (loop.b as LoopPackagesFragment?)?.hideLoading()
                    (loop.b as LoopPackagesFragment?)?.showErrorMessage(err.message)
                }
            }
        }
    }
}
