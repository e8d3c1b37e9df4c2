package app.dispatch2

import android.text.style.ClickableSpan
import android.view.View
import app.cinema.model.CouponViewModel
import app.cinema.model.LinkViewModel
import app.databinding.CouponDetailBinding

/**
 * commandId 0 shows the coupon detail text in the binding. Any other value passes the link's url
 * to the tap handler.
 */
internal class ClickableTextSpan(
    val commandId: Int,
    val callableInstance: Any?,
    val targetResource: Any? ): ClickableSpan() {

    override fun onClick(view: View) {

        when(commandId){
            0 -> {
                val binding =  callableInstance as CouponDetailBinding
                val viewModel = targetResource as CouponViewModel
                binding.detailText.text = viewModel.detail
            } else -> {
                val onTapHandler = callableInstance as (String)->Unit
                val linkViewModel =
                    targetResource as LinkViewModel
                onTapHandler.invoke( linkViewModel.url)
            }
        }
    }
}
