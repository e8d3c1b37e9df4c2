/*
 * Shows one news article held by the activity-scoped NewsDetailViewModel. onCreateView binds six
 * required views or throws with the name of the first missing one. onViewCreated creates the
 * presenter, hands it that view model, logs a screen view and makes the close button and poster
 * navigate back. onStart fills the title, date, poster and HTML content from the article each time
 * the fragment starts. onDestroyView drops the presenter and binding, so onStart does nothing
 * until onViewCreated has run for a new view.
 */
package app.screens

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import com.cytatro.R
import app.user.Analytics
import androidx.viewbinding.ViewBindings
import app.cinema.ui.BillboardSelectionFragment as NewsDetailPresenter
import app.databinding.MovieDetailBinding2
import org.joda.time.format.DateTimeFormat
import app.jalrinia.DrawHelpers
import app.viewmodel2.NewsDetailViewModel
import app.ui.ViewRef
import app.ui.views.ActivityDelegateFragment
import app.image.loadImage
import java.util.Locale

class NewsDetailFragment : ActivityDelegateFragment(), ViewRef {


    /**
     * Set in onViewCreated and cleared in onDestroyView. While it is null, onStart fills nothing.
     */
    @JvmField var presenter: NewsDetailPresenter?  = null

    var binding: MovieDetailBinding2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_new_detail, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.button_fragment_promotion_detail_close
        // Each lookup first records its id in `missingId`, so the throw names the first view not
        // found.
        val closeButton = ViewBindings.findChildViewById<View>(view, R.id.button_fragment_promotion_detail_close) as ImageButton?
        if (closeButton != null) {
            missingId = R.id.guidelineToolbar
            // The guideline is only checked for presence and is not stored in the binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.guidelineToolbar) as Guideline?) != null) {
                missingId = R.id.image_fragment_promotion_detail_poster
                val posterImage = ViewBindings.findChildViewById<View>(view, R.id.image_fragment_promotion_detail_poster) as ImageView?
                if (posterImage != null) {
                    missingId = R.id.text_fragment_promotion_detail_content
                    val contentText = ViewBindings.findChildViewById<View>(view, R.id.text_fragment_promotion_detail_content) as AppCompatTextView?
                    if (contentText != null) {
                        missingId = R.id.text_fragment_promotion_detail_title
                        val titleText = ViewBindings.findChildViewById<View>(view, R.id.text_fragment_promotion_detail_title) as AppCompatTextView?
                        if (titleText != null) {
                            missingId = R.id.text_item_page_new_date
                            val dateText = ViewBindings.findChildViewById<View>(view, R.id.text_item_page_new_date) as AppCompatTextView?
                            if (dateText != null) {
                                val rootView = view as ConstraintLayout
                                // The views go in as close button, poster, content, title and
                                // date. onStart and onViewCreated reach them through the binding's
                                // property names, cast back.
                                binding = MovieDetailBinding2(rootView, closeButton, posterImage, contentText, titleText, dateText, 3)
                                return rootView
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter's `b` back-reference is cleared before it is dropped. That reference is
        // also what onStart reads back as the fragment.
        presenter?.b = null
        presenter = null
        binding = null

    }

    override fun onStart() {
        super.onStart()
        presenter?.let { presenter ->
            val fragment = presenter.b as NewsDetailFragment?
            if (fragment != null) {
                // The cast relies on the view model assigned in onViewCreated. A null article
                // leaves every view unchanged.
                val newDetailItem = (presenter.viewModel as NewsDetailViewModel).article.value
                if (newDetailItem != null) {
                    fragment.binding?.run {
                        val contentText = textMovieInfo as AppCompatTextView
                        // With no poster URL the image view is not loaded. Otherwise it loads with
                        // cytatro_placeholder passed as the placeholder resource.
                        newDetailItem.posterUrl?.let {
                            (imageviewMoviePoster as ImageView).loadImage(it, R.drawable.cytatro_placeholder)
                        }
                        (textMovieRating as AppCompatTextView).text = newDetailItem.title
                        // The pattern prints a two-digit day, the literal "de", the full month
                        // name and the year. Under the Spanish locale below, the month name is
                        // Spanish. A null publish date shows as an empty string.
                        val formatter = DateTimeFormat.forPattern("dd 'de' MMMM yyyy")
                        (textMovieTitle as AppCompatTextView).text = newDetailItem.formattedPublishDate?.let { formatter.withLocale(Locale("es")).print(it) } ?: ""
                        // A null content becomes an empty string before HTML conversion.
                        // LinkMovementMethod makes links in the converted text respond to taps.
                        contentText.text = DrawHelpers.fromHtml(0, newDetailItem.content ?: "")
                        contentText.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val presenter = NewsDetailPresenter(this, 3)
        // The provider is keyed on the activity from getBaseActivity, so the article set elsewhere
        // in that activity is visible here.
        presenter.viewModel = ViewModelProvider(getBaseActivity())[NewsDetailViewModel::class.java]
        logAnalytics()
        this.presenter = presenter
        binding?.run {
            (buttonMovieTrailer as ImageButton).setOnClickListener {
                activity?.onBackPressed()
            }
            (imageviewMoviePoster as ImageView).setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Logs the screen view event of the article detail.
     */
    private fun logAnalytics() {
        val params = Bundle()
        params.putString("SCREEN", "ARTICLE_DETAIL")
        // When firebaseAnalytics is null, the safe call skips logging and nothing else happens.
        Analytics.firebaseAnalytics?.logEvent("screen_view_article_detail", params)
    }

}
