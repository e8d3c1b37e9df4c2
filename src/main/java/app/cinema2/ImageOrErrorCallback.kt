/*
 * A one-argument callback whose kind decides how the argument is read. Kind 0 treats it as a
 * loyalty card and loads its front image, with a placeholder, into the success fragment's image
 * view. Any other kind treats it as a TrinumError and shows it. Both paths hide the loading state
 * first.
 */
package app.cinema2

import androidx.appcompat.widget.AppCompatImageView
import app.cinema.model.LoyaltyCardViewModel
import app.loop.LoopCardSuccessFragment
import com.cytatro.R
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.imaging.LazyFactory

class ImageOrErrorCallback(
    val target: LoopCardSuccessFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val card: LoyaltyCardViewModel? = p1 as LoyaltyCardViewModel?
                target.let { loop ->
                    loop.hideLoading()
                    // A null card only hides loading, and no image is loaded.
                    card?.let { loyaltyCard ->
                        loop.binding?.let { binding ->
                            LazyFactory.loadImage(
                                binding.buttonMovieTrailer as AppCompatImageView,
                                loyaltyCard.frontImgUrl,
                                R.drawable.cytatro_placeholder
                            )
                        }
                    }
                }
            }

            else -> {
                // The caller must pass an error whenever kind is not 0, or this cast throws.
                val err: TrinumError = p1 as TrinumError
                target.let {
                    it.hideLoading()
                    it.showActivityError(err)
                }
            }
        }
    }
}
