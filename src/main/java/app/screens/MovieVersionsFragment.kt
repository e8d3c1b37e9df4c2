/*
 * Builds the movie versions screen: onCreateView looks up each required view by id and bundles
 * them into FragmentMovieVersionsBinding, throwing if any is missing. onViewCreated then wires two
 * recyclers and four filter click targets from that binding. The host activity is cast to
 * DayItemListener, ItemConsumer and, through MovieFilterClickListener, MovieFilterListener, so it
 * must implement all three. The binding exists only between onCreateView and onDestroyView, so
 * code that reads it must handle null.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R
import androidx.viewbinding.ViewBindings
import app.events.DayItemListener
import app.events.RtlEdgeSpacingDecoration
import app.events.ItemConsumer
import app.databinding.FragmentMovieVersionsBinding
import app.ui4.MovieDateAdapter
import app.ui4.MovieVersionAdapter
import app.ui.views.ActivityDelegateFragment

class MovieVersionsFragment : ActivityDelegateFragment() {
    /**
     * Non-null only while the view exists: it is set at the end of onCreateView and cleared in
     * onDestroyView.
     */
    var binding: FragmentMovieVersionsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_movie_versions, parent, false)

        // id of the first required view that is missing from the layout
        var missingId = R.id.button_movie_filter_format
        // Each lookup first records its id in missingId, then leaves this block through return@run
        // on null, so after the block missingId names the first missing view. For example, if only
        // the language button is absent, missingId ends as R.id.button_movie_filter_lang.
        run {
            val buttonFormat = ViewBindings.findChildViewById<View>(v, R.id.button_movie_filter_format) as AppCompatImageButton?
                ?: return@run
            missingId = R.id.button_movie_filter_lang
            val buttonLanguage = ViewBindings.findChildViewById<View>(v, R.id.button_movie_filter_lang) as AppCompatImageButton?
                ?: return@run
            missingId = R.id.item_movie_filter_format
            val layoutFormat = ViewBindings.findChildViewById<View>(v, R.id.item_movie_filter_format) as LinearLayout?
                ?: return@run
            missingId = R.id.item_movie_filter_language
            val layoutLanguage = ViewBindings.findChildViewById<View>(v, R.id.item_movie_filter_language) as LinearLayout?
                ?: return@run
            missingId = R.id.recyclerMovieDays
            val recyclerDays = ViewBindings.findChildViewById<View>(v, R.id.recyclerMovieDays) as RecyclerView?
                ?: return@run
            missingId = R.id.recyclerMovieVersions
            val recyclerVersions = ViewBindings.findChildViewById<View>(v, R.id.recyclerMovieVersions) as RecyclerView?
                ?: return@run
            missingId = R.id.separator_movie_versions_format
            val separatorFormat = ViewBindings.findChildViewById<View>(v, R.id.separator_movie_versions_format)
                ?: return@run
            missingId = R.id.separator_movie_versions_lang
            val separatorLanguage = ViewBindings.findChildViewById<View>(v, R.id.separator_movie_versions_lang)
                ?: return@run
            missingId = R.id.text_movie_format_filters_labels
            val textFormatFilters = ViewBindings.findChildViewById<View>(v, R.id.text_movie_format_filters_labels) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_movie_format_title
            val textFormatTitle = ViewBindings.findChildViewById<View>(v, R.id.text_movie_format_title) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_movie_language_filters_labels
            val textLanguageFilters = ViewBindings.findChildViewById<View>(v, R.id.text_movie_language_filters_labels) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_movie_language_title
            val textLanguageTitle = ViewBindings.findChildViewById<View>(v, R.id.text_movie_language_title) as AppCompatTextView?
                ?: return@run
            missingId = R.id.text_movie_no_sessions
            val textNoSessions = ViewBindings.findChildViewById<View>(v, R.id.text_movie_no_sessions) as TextView?
                ?: return@run

            // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
            val root = v as LinearLayout
            binding = FragmentMovieVersionsBinding(
                root, buttonFormat, buttonLanguage, layoutFormat, layoutLanguage, recyclerDays,
                recyclerVersions, separatorFormat, separatorLanguage, textFormatFilters, textFormatTitle,
                textLanguageFilters, textLanguageTitle, textNoSessions
            )
            // This returns from onCreateView itself because run is inline, so the throw below is
            // reached only when a lookup failed.
            return root
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds none after its view is destroyed; later
        // binding?.let calls then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUI()
    }

    private fun initUI() {
        // Not skipped here in practice, because onCreateView either set binding or threw before
        // this runs.
        binding?.let { views ->
            // init recyclers' layout managers
            views.recyclerDays.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                setHasFixedSize(true)
                // The host activity must implement DayItemListener; the adapter also receives the
                // binding through MovieVersionsViewAction with type 1.
                adapter = MovieDateAdapter(activity as DayItemListener, MovieVersionsViewAction(views, 1))
                // The qualified this selects the fragment's resources, because inside run an
                // unqualified resources would resolve to the RecyclerView's.
                addItemDecoration(
                    RtlEdgeSpacingDecoration(
                        this@MovieVersionsFragment.resources.getDimensionPixelSize(R.dimen.Margin_Small)
                    )
                )
            }
            views.recyclerVersions.run {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                // The host activity must implement ItemConsumer, or setup throws
                // ClassCastException.
                adapter = MovieVersionAdapter(context, activity as ItemConsumer)
            }

            // init listeners
            views.layoutLanguage.setOnClickListener(MovieFilterClickListener(this@MovieVersionsFragment, 0))
            // Types 1 and 2 both open the format filter, and type 3 falls to the else branch, so
            // each filter row and its button lead to the same filter.
            views.layoutFormat.setOnClickListener(MovieFilterClickListener(this@MovieVersionsFragment, 1))
            views.buttonFormat.setOnClickListener(MovieFilterClickListener(this@MovieVersionsFragment, 2))
            views.buttonLanguage.setOnClickListener(MovieFilterClickListener(this@MovieVersionsFragment, 3))
        }
    }
}
