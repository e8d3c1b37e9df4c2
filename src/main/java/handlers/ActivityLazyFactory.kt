package handlers

import android.app.Activity
import app.checkout.PaymentSheetLambda
import app.databinding.ActivityOnlyRecyclerBinding
import app.ui4.HomeAdapter
import app.viewmodel2.CallbackDispatcher

/**
 * Lazy initializer of the now screen; owner is the NowActivity. Kind 0 inflates its binding; kind
 * 1 builds its list adapter, where a session tap opens that session's dialog and a header tap
 * shows or hides the movie's details.
 */
class ActivityLazyFactory(val owner: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> ActivityOnlyRecyclerBinding.inflate((owner as Activity).layoutInflater)
            else -> {
                val toggleDetails = CallbackDispatcher(owner, 9)
                HomeAdapter(
                    { nowId, cinemaId, sessionId -> PaymentSheetLambda(receiver = owner, switchIndex = 6).b(nowId, cinemaId, sessionId) },
                    { nowId -> toggleDetails(nowId) }
                )
            }
        }
}
