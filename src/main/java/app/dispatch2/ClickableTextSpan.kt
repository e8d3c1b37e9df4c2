/*
 * Handles taps on text spans by command. Command 0 copies the coupon view model's description into
 * the bound description view, and any other command passes the link view model's url to a String
 * callback.
 */
package app.dispatch2

import android.text.style.ClickableSpan
import android.view.View
import app.cinema.model.CouponViewModel
import app.cinema.model.LinkViewModel
import com.cytatro.databinding.FragmentCouponDetailBinding

internal class ClickableTextSpan(
    val commandId: Int,
    val callableInstance: Any?,
    val targetResource: Any? ): ClickableSpan() {

    override fun onClick(view: View) {

        when(commandId){
            0 -> {
                val binding =  callableInstance as FragmentCouponDetailBinding
                val viewModel = targetResource as CouponViewModel
                binding.textCouponDescription.text = viewModel.description
            } else -> {
                // The function-type cast checks only that this is a function, so a callback
                // expecting another parameter type fails on invoke.
                val onTapHandler = callableInstance as (String)->Unit
                val linkViewModel =
                    targetResource as LinkViewModel
                onTapHandler.invoke( linkViewModel.url)
            }
        }
    }
}
