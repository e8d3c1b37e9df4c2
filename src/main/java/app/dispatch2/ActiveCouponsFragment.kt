/*
 * Shows the user's active coupons and a colored counter of how many there are. onCreateView looks
 * up the required child views in a fixed order and keeps them in a FeaturedMovieBinding. If a view
 * is absent, it throws and names that view's id. onViewCreated requests coupons from UserManager
 * only when the shared view model has no category yet. It then observes the mapped category data
 * for the view's lifetime and attaches the adapter and the back click handler. updateCounter works
 * only while binding is set, which is from onCreateView until onDestroyView clears the binding and
 * the callback.
 */
package app.dispatch2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView

import app.cinema.ui.CouponsFragment
import app.cinema.ui.FunctionObserver
import app.databinding.FeaturedMovieBinding
import app.ui.ViewRef
import app.ui.views.ActivityDelegateFragment
import app.ui4.CouponAdapter
import app.user.FunctionUserManagerListener
import androidx.viewbinding.ViewBindings
import app.utils.LiveDataUtils
import app.viewmodel2.CouponCategoryViewModel
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.UserManager
import coupons.ResponseHandler
import gif.encoder.DispatchFunction
import mappers.StateMapper

class ActiveCouponsFragment : ActivityDelegateFragment(), ViewRef {

    /**
     * activityViewModels scopes this view model to the host activity, so categoryLive outlives
     * this fragment's view, and a value already loaded skips the coupon request in onViewCreated.
     */
    val viewModel: CouponCategoryViewModel by activityViewModels()
    /**
     * Holds a value only between onCreateView and onDestroyView; updateCounter and onViewCreated
     * return early while it is null.
     */
    var binding: FeaturedMovieBinding? = null
    /**
     * Built on first access; tapping a coupon passes that coupon's id to DispatchLambda(this, 0).
     */
    val couponsAdapter by lazy {
        CouponAdapter { DispatchLambda(this, 0).invoke(it.id) }
    }
    private val emptyStateAdapter by lazy {
        CouponAdapter { DispatchLambda(this, 0).invoke(it.id) }
    }
    /**
     * Kept only so onDestroyView can detach the callback created in onViewCreated.
     */
    private var couponsCallback: CouponsFragment? = null

    fun updateCounter(count: Int, color: String?) {
        val binding = binding ?: return
        // A null color, or a string that Color.parseColor rejects such as "abc", falls back
        // through runCatching to R.color.green; a string like "#FF0000" is used as given.
        val targetColor = color
            ?.let { colorString -> runCatching { Color.parseColor(colorString) }.getOrNull() }
            ?: requireContext().getColor(R.color.green)
        val counterButton = binding.buttonFeaturedMovieBuy as AppCompatButton
        counterButton.text = count.toString()
        // The number is set at once, and the runnable is queued on the button to run later with
        // the resolved color and count.
        counterButton.post(CounterUpdateRunnable(this, targetColor, count, counterButton))

        val formattedText = resources.getQuantityString(R.plurals.coupons_active_counter, count, count)
        val extraTextView = binding.textFeaturedMovieTitle as AppCompatTextView
        // Colors the number inside the counter text
        val spannable = android.text.SpannableString(formattedText).apply {
            // The span starts at the first character that equals the count's leading digit. For
            // count 12, that is the first '1' in the text, and the end adds countDigits(12); if
            // that returns 2, the span covers "12". A matching digit earlier in the text would
            // move the span there.
            val startIndex = formattedText.indexOfFirst { it == count.toString().firstOrNull() }
            val endIndex = LiveDataUtils.countDigits(count) + startIndex
            setSpan(
                android.text.style.ForegroundColorSpan(targetColor),
                startIndex,
                endIndex,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        extraTextView.text = android.text.SpannedString.valueOf(spannable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_active_coupons, container, false)
        // Id of the first required view missing from the layout
        var missingId = R.id.button_back
        val backButton = ViewBindings.findChildViewById<View>(view, R.id.button_back) as AppCompatImageButton?
        if (backButton != null) {
            missingId = R.id.button_coupons_active_count
            val counterButton =
                ViewBindings.findChildViewById<View>(view, R.id.button_coupons_active_count) as AppCompatButton?
            if (counterButton != null) {
                missingId = R.id.emoji_coupons_active_empty
                // The emoji and the two empty-state texts are only checked for presence; they are
                // not passed into the binding.
                if ((ViewBindings.findChildViewById<View>(view, R.id.emoji_coupons_active_empty)
                            as EmojiAppCompatTextView?) != null
                ) {
                    missingId = R.id.group_active_coupons_empty
                    val emptyGroup = ViewBindings.findChildViewById<View>(view, R.id.group_active_coupons_empty) as Group?
                    if (emptyGroup != null) {
                        missingId = R.id.group_coupons_active
                        val activeGroup = ViewBindings.findChildViewById<View>(view, R.id.group_coupons_active) as Group?
                        if (activeGroup != null) {
                            missingId = R.id.recycler_coupons_active
                            val recycler =
                                ViewBindings.findChildViewById<View>(view, R.id.recycler_coupons_active) as RecyclerView?
                            if (recycler != null) {
                                missingId = R.id.text_coupons_active_count
                                val counterText = ViewBindings.findChildViewById<View>(
                                    view,
                                    R.id.text_coupons_active_count
                                ) as AppCompatTextView?
                                if (counterText != null) {
                                    missingId = R.id.text_coupons_active_empty_subtitle
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.text_coupons_active_empty_subtitle)
                                                as AppCompatTextView?) != null
                                    ) {
                                        missingId = R.id.text_coupons_active_empty_title
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.text_coupons_active_empty_title)
                                                    as AppCompatTextView?) != null
                                        ) {
                                            // The cast requires the inflated root of
                                            // fragment_active_coupons to be a ConstraintLayout.
                                            val layout = view as ConstraintLayout
                                            binding = FeaturedMovieBinding(
                                                layout, backButton, counterButton, emptyGroup,
                                                activeGroup, recycler, counterText, 0
                                            )
                                            return layout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a lookup failed; getResourceName turns the id into its resource name
        // for the message.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the callback's b before dropping it, so the callback keeps no reference from this
        // destroyed view.
        couponsCallback?.let { it.b = null }
        couponsCallback = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val callback = CouponsFragment(this, 3)
        val categoryLive = viewModel.categoryLive
        // Only when no category has been loaded yet does it show loading and start the request,
        // with the two ResponseHandler variants as the listener's two functions.
        if (categoryLive.value == null) {
            (callback.b as ActivityDelegateFragment?)?.showLoading(null)
            val listener = FunctionUserManagerListener(
                ResponseHandler(callback, 0),
                ResponseHandler(callback, 1)
            )
            UserManager.instance.getCoupons(listener)
        }

        val filterFunc = StateMapper(28)
        val transformed = viewModel.categoryLive.map(filterFunc)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so a
        // recreated view registers a new observer.
        transformed.observe(
            viewLifecycleOwner,
            FunctionObserver(12, DispatchFunction(5, callback, this))
        )

        couponsCallback = callback

        val binding = binding ?: return
        (binding.textFeaturedMovie as RecyclerView).apply {
            setHasFixedSize(true)
            adapter = couponsAdapter
        }
        (binding.buttonFeaturedMovieTrailer as AppCompatImageButton).setOnClickListener(ActiveCouponsClickListener(this, 0))
    }
}
