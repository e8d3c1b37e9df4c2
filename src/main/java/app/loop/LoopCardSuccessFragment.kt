/*
 * Shows a success screen after a loyalty card action. The view is inflated and checked child by
 * child, and the subtitle and image follow the category of a view model shared through the hosting
 * activity. The stored card's image is shown while a fresh card is requested. onCreateView must
 * build the binding before onViewCreated reads it, and onDestroyView resets the binding and the
 * presenter.
 */
package app.loop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.cytatro.R
import app.cinema.model.LoyaltyCardViewModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import app.cinema.ui.CouponsFragment
import app.databinding.MovieDetailBinding2
import app.user.UserManagerFunctionCallbacks
import androidx.viewbinding.ViewBindings
import app.viewmodel2.IEActionType
import app.viewmodel2.ProductGroupViewModel
import app.cinema2.ImageOrErrorCallback
import app.ui.views.BaseFragment
import app.imaging.LazyFactory.loadImage

class LoopCardSuccessFragment : BaseFragment() {
    private var presenter: CouponsFragment? = null
    var binding: MovieDetailBinding2? = null
    /**
     * Store, factory and extras all come from the hosting activity (indices 0, 2 and 1), so the
     * view model is scoped to the activity. Any fragment there asking for ProductGroupViewModel
     * the same way gets the same instance. It is created on first read in onViewCreated, when
     * requireActivity succeeds.
     */
    private val viewModel: ProductGroupViewModel by ViewModelLazy(
        ProductGroupViewModel::class,
        FragmentDataProvider<ViewModelStore>(this, 0),
        FragmentDataProvider<ViewModelProvider.Factory>(this, 2),
        FragmentDataProvider<CreationExtras>(this, 1)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_loop_card_success, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.button_loop_card_close
        val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.button_loop_card_close)
        if (closeButton != null) {
            missingId = R.id.button_see_loop_card
            val seeCardButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_see_loop_card)
            if (seeCardButton != null) {
                missingId = R.id.guideline_end
                // The two guidelines and the title are only checked for presence and are not
                // passed to the binding.
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_end) != null) {
                    missingId = R.id.guideline_start
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_start) != null) {
                        missingId = R.id.image_loop_card
                        val cardImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_loop_card)
                        if (cardImage != null) {
                            missingId = R.id.image_loop_card_success
                            val successImage =
                                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_loop_card_success)
                            if (successImage != null) {
                                missingId = R.id.text_loop_card_subtitle
                                val subtitleText =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_loop_card_subtitle)
                                if (subtitleText != null) {
                                    missingId = R.id.text_loop_card_title
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_loop_card_title) != null) {
                                        // The root must be a ConstraintLayout, or this cast
                                        // throws.
                                        val layout = view as ConstraintLayout
                                        binding = MovieDetailBinding2(layout, closeButton, seeCardButton, cardImage,
                                            successImage, subtitleText)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Any missing view aborts onCreateView, so the fragment never shows a partial layout.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.b = null
        // Later binding?.let and binding?.apply calls skip their work once this is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            val image = imageviewMoviePoster as AppCompatImageView
            val text: TextView = textMovieInfo as AppCompatTextView
            // Sign-up, renewal and any other category share the card success image, and only
            // migration uses its own image. Only renewal and migration have their own subtitle.
            when(viewModel.category) {
                IEActionType.SIGN_UP -> {
                    text.text = getString(R.string.loop_sign_up_success_subtitle)
                    image.setImageResource(R.drawable.ic_loop_card_success)
                }
                IEActionType.MIGRATION -> {
                    text.text = getString(R.string.loop_migration_success_subtitle)
                    image.setImageResource(R.drawable.ic_loop_migration_card_success)
                }

                IEActionType.RENEWAL -> {
                    text.text = getString(R.string.loop_renewal_success_subtitle)
                    image.setImageResource(R.drawable.ic_loop_card_success)
                }

                else -> {
                    text.text = getString(R.string.loop_sign_up_success_subtitle)
                    image.setImageResource(R.drawable.ic_loop_card_success)
                }
            }
            (textMovieTitle as AppCompatButton).setOnClickListener(GuestCloseClickListener(this@LoopCardSuccessFragment, 0))
            (textMovieRating as AppCompatImageView).setOnClickListener(GuestCloseClickListener(this@LoopCardSuccessFragment, 1))
        }

        // Intercept back presses while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }.isEnabled = true

        // The presenter is built here but stored only at the end, after the card request is sent.
        val presenter = CouponsFragment(this, 3)
        val card = UserManager.instance.card
        val cardViewModel = if (card != null) LoyaltyCardViewModel(card) else null
        // With no stored card, or no card view model, a loading indicator is shown instead of
        // the card image.
        if (cardViewModel == null) {
            showLoading(null)
        } else {
            binding?.let {
                loadImage(it.buttonMovieTrailer as AppCompatImageView, cardViewModel.frontImgUrl, R.drawable.cytatro_placeholder)
            }
        }
        // Whichever branch ran above, the card is requested again through UserManager. The index-1
        // callback is passed first and the index-0 callback second.
        val loopCallback = ImageOrErrorCallback(this, 0)
        val loopCallbackError = ImageOrErrorCallback(this, 1)
        UserManager.instance.getMeIECard(UserManagerFunctionCallbacks(loopCallbackError, loopCallback))
        this.presenter = presenter
    }
}
