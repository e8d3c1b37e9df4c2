/*
 * Shows the promotion selected in an activity-scoped SelectableListViewModel, with its title,
 * subtitle, thumbnail and HTML content. onCreateView binds the layout by hand, and onViewCreated
 * builds a BillboardSelectionFragment presenter holding that view model. onResume then copies the
 * selected item into the bound views each time the screen resumes, so a changed selection shows on
 * return. onDestroyView clears the presenter's b, the presenter and the binding, so nothing is
 * updated until a new view is created.
 */
package app.screens

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.cinema.ui.BillboardSelectionFragment
import app.databinding.MovieDetailBinding2
import app.image.loadImage
import app.ui.ViewRef
import app.jalrinia.DrawHelpers.fromHtml
import app.ui.views.ActivityDelegateFragment
import app.user.Analytics
import androidx.viewbinding.ViewBindings
import app.viewmodel2.SelectableListViewModel
import com.cytatro.R

class PromotionDetailFragment : ActivityDelegateFragment(), ViewRef {

    /**
     * Set only between onCreateView and onDestroyView, which is why every use goes through ?.
     */
    var binding: MovieDetailBinding2? = null
    @JvmField var presenter: BillboardSelectionFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_promotion_detail, container, false)
        // Look up every required view; the first one missing is reported by its resource name.
        var id = R.id.button_fragment_promotion_detail_close
        // Worked case: if the close button and footer are found but the poster image is not, id
        // still holds image_fragment_promotion_detail_poster when the nested checks fall through,
        // and that name goes into the exception.
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.button_fragment_promotion_detail_close)
        if (closeButton != null) {
            id = R.id.footer_toolbar
            // The footer toolbar must be present, but it is not kept in the binding.
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.footer_toolbar) != null) {
                id = R.id.image_fragment_promotion_detail_poster
                val posterImage = ViewBindings.findChildViewById<ImageView>(view, R.id.image_fragment_promotion_detail_poster)
                if (posterImage != null) {
                    id = R.id.text_fragment_promotion_detail_content
                    val contentText = ViewBindings.findChildViewById<AppCompatTextView>(view,
                            R.id.text_fragment_promotion_detail_content)
                    if (contentText != null) {
                        id = R.id.text_fragment_promotion_detail_subtitle
                        val subtitleText = ViewBindings.findChildViewById<AppCompatTextView>(view,
                                R.id.text_fragment_promotion_detail_subtitle)
                        if (subtitleText != null) {
                            id = R.id.text_fragment_promotion_detail_title
                            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view,
                                    R.id.text_fragment_promotion_detail_title)
                            if (titleText != null) {
                                // The layout's root must be a RelativeLayout; any other root type
                                // throws ClassCastException here.
                                val layout = view as RelativeLayout
                                binding = MovieDetailBinding2(layout, closeButton, posterImage, contentText, subtitleText, titleText, 4)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // b is cleared before the presenter reference is dropped, so the presenter, if still
        // referenced elsewhere, no longer reaches this fragment.
        presenter?.b = null
        presenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new presenter is built for each created view. Because the view model comes from the
        // base activity, every fragment asking with that activity gets the same
        // SelectableListViewModel, and that shared instance supplies the selected promotion.
        val presenter = BillboardSelectionFragment(this, 3)
        presenter.viewModel = ViewModelProvider(getBaseActivity())[SelectableListViewModel::class.java]
        val bundle = Bundle()
        bundle.putString("SCREEN", "PROMOTION_DETAIL")
        // With firebaseAnalytics null the screen view is simply not logged.
        Analytics.firebaseAnalytics?.logEvent("screen_view_promotion_detail", bundle)
        // The presenter is stored before any listener is attached, so it is in place before a
        // click can arrive.
        this.presenter = presenter
        binding?.apply {
            // Poster clicks go to LinkClickListener with type 0, and the trailer button's clicks
            // with type 1.
            imageviewMoviePoster.setOnClickListener(LinkClickListener(this@PromotionDetailFragment, 0))
            buttonMovieTrailer.setOnClickListener(LinkClickListener(this@PromotionDetailFragment, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        // Both lookups are nullable: with no selected item, or with b or its binding null, the
        // views keep their previous content.
        presenter?.apply {
            (viewModel as SelectableListViewModel).selectedItem?.also { promo ->
                (b as PromotionDetailFragment?)?.binding?.also {
                    val textView = it.textMovieInfo as AppCompatTextView
                    // loadImage runs only for a non-null thumb; otherwise the image view is left
                    // as it was.
                    promo.thumb?.also { img -> (it.imageviewMoviePoster as ImageView).loadImage(img, R.drawable.cytatro_placeholder) }
                    (it.textMovieTitle as AppCompatTextView).text = promo.title
                    (it.textMovieRating as AppCompatTextView).text = promo.subtitle
                    // LinkMovementMethod makes links in the HTML content clickable; null content
                    // is shown as an empty string through orEmpty.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.text = fromHtml(0, promo.content.orEmpty())
                }
            }
        }
    }

}
