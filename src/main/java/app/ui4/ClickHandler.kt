/*
 * Serves as one click listener for many screens: kind selects a branch, and first and second are
 * cast to the types that branch needs, so a wrong pairing throws ClassCastException only when the
 * view is clicked. Kinds 0 to 8 each have their own branch, and any other value falls to the last
 * one, which expects a Job and a CandyBarSplashFragment. Several branches just forward an id or
 * item to a callback held by an adapter. Others update views, view models or fragment results
 * directly.
 */
package app.ui4

import android.content.Intent
import android.text.InputType
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.widget.AppCompatEditText
import app.camera2.FilterClickListener
import app.checkout4.CandyBarSplashFragment
import app.cinema.model.DeliveryMethod
import app.cinema.model.LabelItem
import app.cinema.model.TicketCandyCartItemViewModel
import kotlinx.coroutines.Job
import app.databinding.BillboardFragmentBinding
import app.databinding.MovieDetailBinding
import app.filters.Selectable
import app.screens.BillboardFragment
import app.screens.TicketCompleteFragment
import app.screens.PhoneValidationDialogFragment
import app.screens.WalletBuyCardFormFragment
import app.utils.LiveDataUtils
import app.views.ViewUtils
import com.cytatro.R
import com.cytatro.databinding.FragmentWalletBuyCardFormBinding

class ClickHandler(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                // Forwards the tapped Selectable, unchanged, to the owning FilterSectionAdapter's
                // listener.
                val function = first as FilterSectionAdapter
                val vm = second as Selectable
                function.onFilterClick.onFilterSelected(vm)
            }

            1 -> {
                val vm = first as TicketCandyCartItemViewModel
                val adapter = second as CandyCartItemAdapter
                // Items that are not editable ignore the click; only editable ones report their
                // cartItemId.
                if (vm.isEditable) {
                    adapter.onItemClick(vm.cartItemId)
                }
            }

            2 -> {
                val adapter = first as ExtraButtonsAdapter
                val label = second as LabelItem
                val fragment = adapter.fragment
                // label.id must be a String; any other type throws ClassCastException before the
                // lookup starts.
                val labelId = label.id as String

                val presenter = fragment.mPresenter

                // The label is looked up again by id in the presenter's buildTicketData() result,
                // so its code and description come from the current extra buttons rather than from
                // the clicked instance. If no entry matches, the click does nothing.
                var foundLabel: Any? = null
                val items = presenter.buildTicketData().extraButtons
                for (item in items) {
                    if ((item as LabelItem).id as String == labelId) {
                        foundLabel = item
                        break
                    }
                }

                val labelItem = foundLabel as LabelItem?
                if (labelItem == null) return

                val link = labelItem.code
                // A non-blank code that passes the check starts an activity with
                // FLAG_ACTIVITY_CLEAR_TOP; otherwise the description is opened only when
                // URLUtil.isValidUrl accepts it.
                if (!link.isNullOrBlank() && io.sentry.config.a_2.p(link)) {
                    // With no TicketCompleteFragment in presenter.b, the click has no effect.
                    val b2 = presenter.b as TicketCompleteFragment?
                    if (b2 != null) {
                        val intent = io.sentry.config.a_2.t(b2.requireActivity(), link)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        b2.requireActivity().startActivity(intent)
                    }
                } else {
                    val d = labelItem.description ?: ""
                    if (URLUtil.isValidUrl(d)) {
                        val b2 = presenter.b as TicketCompleteFragment?
                        b2?.context?.let { ctx ->
                            LiveDataUtils.openUrl(ctx, d)
                        }
                    }
                }
            }

            3 -> {
                val function = (first as MoviePosterAdapter).listener
                function.invoke((second as ImageItem).itemId)
            }

            4 -> {
                val function = (first as FilterAdapter).listener
                function.invoke((second as FilterItem).type)
            }

            5 -> {
                val function = (first as ImageCarouselAdapter).clickListener
                function.invoke((second as CarouselImageItem).id)
            }

            6 -> {
                val fragment = first as BillboardFragment
                val binding = second as BillboardFragmentBinding

                // Resets the home search: the sections are repopulated, the delete icon is hidden,
                // and the query is cleared and unfocused through the binding passed in as second.
                fragment.popupCoordinator?.populateSections()

                val searchIcon = binding.buttonHomeDeleteFilter
                val searchText = binding.edittextHomeFilter
                ViewUtils.hide(searchIcon)
                searchText.text?.clear()
                searchText.clearFocus()

                // fragment.binding is checked at each use. If it is null, those view updates are
                // skipped, but the keyboard is still hidden.
                fragment.binding?.let { it.scrollHome.smoothScrollTo(0, 1000) }
                fragment.binding?.let { ViewUtils.show(it.headerView) }
                fragment.binding?.let {
                    // The search icon is restored as the start drawable, and the results container
                    // is shown again.
                    it.edittextHomeFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_search,
                        0,
                        0,
                        0
                    )
                    ViewUtils.show(it.resultsContainer)
                }
                fragment.applyWindowInsets()
            }

            7 -> {
                val fragment = first as PhoneValidationDialogFragment
                val input = second as AppCompatEditText
                // If the arguments lack the request key, the click throws IllegalStateException
                // before any result is sent.
                val requestKey = fragment.requireArguments().getString("com.cytatro.PhoneValidationFragment.REQUEST_KEY")
                    ?: throw IllegalStateException("Missing request key in PhoneValidationFragment")
                val bundle = com.bumptech.glide.c_2.s(
                    Pair("com.cytatro.PhoneValidationFragment.VALIDATION_CODE", input.text.toString())
                )
                // The entered code is sent under VALIDATION_CODE before the dialog is dismissed.
                fragment.parentFragmentManager.setFragmentResult(requestKey, bundle)
                fragment.dismiss()
            }

            8 -> {
                val binding = first as FragmentWalletBuyCardFormBinding
                val fragment = second as WalletBuyCardFormFragment
                // Both gift buttons share this handler, and any view other than the email button
                // counts as the WhatsApp choice.
                val isEmail = view.id == R.id.button_wallet_buy_card_form_gift_email

                val emailButton = binding.buttonWalletBuyCardFormGiftEmail
                val phoneButton = binding.buttonWalletBuyCardFormGiftWhatsapp
                val inputText = binding.editTextWalletBuyCardFormGiftEmail
                val typeText = binding.textWalletBuyCardFormGiftType
                val hintText = binding.errorDestination

                emailButton.isSelected = isEmail
                phoneButton.isSelected = !isEmail

                val hintRes = if (isEmail) R.string.email else R.string.phone
                typeText.setText(hintRes)
                inputText.setHint(hintRes)
                hintText.setText(if (isEmail) R.string.message_error_email else R.string.message_error_phone)
                // The text is cleared on each switch, so a value typed for one method never stays
                // when the input type changes to the other.
                inputText.text?.clear()
                inputText.inputType = if (isEmail) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else InputType.TYPE_CLASS_PHONE

                // With no presenter, only the views change and the view model keeps its previous
                // delivery method.
                fragment.presenter?.let {
                    it.viewModel.deliveryMethod.value =
                        if (isEmail) DeliveryMethod.EMAIL else DeliveryMethod.WHATSAPP
                }
            }

            else -> {
                val job = first as Job
                val fragment = second as CandyBarSplashFragment

                // The job is cancelled only while it is still active; the detail then opens
                // whether or not the job had already finished.
                if (job.isActive) {
                    job.cancel(null)
                }
                fragment.openCandyBarDetail()
            }
        }
    }
}
