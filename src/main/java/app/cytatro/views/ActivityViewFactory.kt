package app.cytatro.views

import android.app.Activity
import app.cinema.model.AuditoriumSeatViewModel
import com.bumptech.glide.c_2
import com.cytatro.R
import app.databinding.FilterDialogBinding
import app.databinding.MovieBinding
import app.databinding.PromotionsBinding

/**
 * Lazy initializer shared by several screens; kind picks what it builds. Kind 5 inflates
 * MovieActivity's binding, kind 8 PromotionsActivity's and kind 10 SelectCinemaActivity's (owner
 * is the activity). Kinds that other screens pass are added with their screens.
 */
class ActivityViewFactory(val owner: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            5 -> MovieBinding.inflate((owner as Activity).layoutInflater)
            8 -> PromotionsBinding.inflate((owner as Activity).layoutInflater)
            10 -> FilterDialogBinding.inflate((owner as Activity).layoutInflater)
            // The seat map's placeholder for a seat (owner), after its state; no state shows nothing.
            14 -> (owner as AuditoriumSeatViewModel).seatStatus?.let { c_2.y(it) } ?: R.color.transparent
            // The attestation screen's publishable key, from its arguments (owner).
            16 -> (owner as attestation.AttestationArgs).publishableKey
            else -> throw IllegalArgumentException("ActivityViewFactory kind $kind")
        }
}
