/*
 * Inflates the movie screen and builds its binding, grouping some views into small nested holders.
 * The filter bar holder has its label, the empty state holder has its retry button, and the header
 * holder has the poster, title, rating and watchlist button. inflate looks the views up one by
 * one, some from the root and some inside a parent it has just found. Every miss breaks to one
 * throw naming the ID tried last. MovieBinding's constructor is private, so inflate is the only
 * way to obtain an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

/**
 * Binds res/layout/activity_movie.xml, MovieActivity's screen: the toolbar, the filter bar and the
 * panel (layout_movie_container) it opens, the filter button,
 * the ribbon list, the empty state with its retry button and the scroll view holding the movie's
 * header and the versions container (container_movie).
 */
public final class MovieBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * This field is built from the toolbar view through FeaturedMovieBinding.bindToolbar, the same
     * way the main, promotions and area selection screens build theirs.
     */
    public final FeaturedMovieBinding toolbarMovie;
    public final FilterBar filterBar;
    public final FrameLayout filterPanel;
    public final AppCompatButton filterButton;
    public final RecyclerView recyclerView;
    public final EmptyState emptyStateContainer;
    public final NestedScrollView scrollView;
    /**
     * The poster, title, rating and watchlist button are reachable only through this holder's
     * fields. inflate finds them under the header, which it finds under the scroll view.
     */
    public final Header headerBinding;

    /** The filter bar: its root and the label whose arrow tells whether the filter panel is open. */
    public static final class FilterBar {
        public final LinearLayout rootView;
        public final AppCompatTextView filterLabel;

        FilterBar(LinearLayout rootView, AppCompatTextView filterLabel) {
            this.rootView = rootView;
            this.filterLabel = filterLabel;
        }
    }

    /** The movie's header: poster, title, rating and the watchlist button. */
    public static final class Header {
        public final LinearLayout rootView;
        public final AppCompatImageView ivPoster;
        public final AppCompatTextView tvMovieTitle;
        public final AppCompatTextView tvRating;
        public final AppCompatImageButton ibWatchlist;

        /**
         * Like the other holders' constructors, this one is package-private, so only code in
         * app.databinding can build a holder.
         */
        Header(LinearLayout rootView, AppCompatImageView ivPoster, AppCompatTextView tvMovieTitle,
               AppCompatTextView tvRating, AppCompatImageButton ibWatchlist) {
            this.rootView = rootView;
            this.ivPoster = ivPoster;
            this.tvMovieTitle = tvMovieTitle;
            this.tvRating = tvRating;
            this.ibWatchlist = ibWatchlist;
        }
    }

    /** The empty state block: its root and the retry button. */
    public static final class EmptyState {
        public final LinearLayout rootView;
        public final AppCompatButton retryButton;

        EmptyState(LinearLayout rootView, AppCompatButton retryButton) {
            this.rootView = rootView;
            this.retryButton = retryButton;
        }
    }

    /**
     * The constructor is private, so every instance comes from inflate and has all of its views
     * found.
     */
    private MovieBinding(LinearLayout rootView, FeaturedMovieBinding toolbarMovie, FilterBar filterBar,
                         FrameLayout filterPanel, AppCompatButton filterButton,
                         RecyclerView recyclerView, EmptyState emptyStateContainer, NestedScrollView scrollView,
                         Header headerBinding) {
        this.rootView = rootView;
        this.toolbarMovie = toolbarMovie;
        this.filterBar = filterBar;
        this.filterPanel = filterPanel;
        this.filterButton = filterButton;
        this.recyclerView = recyclerView;
        this.emptyStateContainer = emptyStateContainer;
        this.scrollView = scrollView;
        this.headerBinding = headerBinding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MovieBinding inflate(LayoutInflater inflater) {
        // The cast runs right after inflating, before any lookup. A root that is not a
        // LinearLayout therefore fails with ClassCastException rather than the missing-ID error.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_movie, null, false);
        int id;
        // Each step records its ID before the lookup, so the throw after the block names the first
        // view that is missing. A successful path returns from inside the block and never reaches
        // the throw.
        missingId: {
            id = R.id.toolbar_movie;
            View toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null) break missingId;
            id = R.id.layout_movie_filter_bar;
            LinearLayout filterBar = ViewBindings.findChildViewById(root, id);
            if (filterBar == null) break missingId;
            id = R.id.text_movie_filter_label;
            // The label is searched only below filterBar, not from the root. It must therefore sit
            // inside the filter bar, and a label with this ID placed elsewhere counts as missing.
            AppCompatTextView filterLabel = ViewBindings.findChildViewById(filterBar, id);
            if (filterLabel == null) break missingId;
            id = R.id.layout_movie_container;
            FrameLayout filterPanel = ViewBindings.findChildViewById(root, id);
            if (filterPanel == null) break missingId;
            id = R.id.button_movie_filter;
            AppCompatButton filterButton = ViewBindings.findChildViewById(root, id);
            if (filterButton == null) break missingId;
            id = R.id.recycler_movie;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) break missingId;
            id = R.id.layout_movie_empty_state;
            LinearLayout emptyState = ViewBindings.findChildViewById(root, id);
            if (emptyState == null) break missingId;
            id = R.id.button_movie_retry;
            // This search is scoped to emptyState, so the retry button counts only when it sits
            // within the empty state layout.
            AppCompatButton retryButton = ViewBindings.findChildViewById(emptyState, id);
            if (retryButton == null) break missingId;
            id = R.id.scroll_movie;
            NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
            if (scrollView == null) break missingId;
            id = R.id.layout_movie_header;
            // The header is searched under scrollView, and the header's views are then searched
            // under the header. Moving the header out of the scroll view makes inflate throw at
            // this ID.
            LinearLayout header = ViewBindings.findChildViewById(scrollView, id);
            if (header == null) break missingId;
            id = R.id.image_movie_header_poster;
            AppCompatImageView poster = ViewBindings.findChildViewById(header, id);
            if (poster == null) break missingId;
            id = R.id.text_movie_header_title;
            // Title and rating use header.findViewById, which also checks the header itself before
            // walking its children depth-first. The poster and watchlist lookups instead use
            // ViewBindings.findChildViewById, which searches only below the header.
            AppCompatTextView title = header.findViewById(id);
            if (title == null) break missingId;
            id = R.id.text_movie_header_rating;
            AppCompatTextView rating = header.findViewById(id);
            if (rating == null) break missingId;
            id = R.id.button_movie_header_watchlist;
            AppCompatImageButton watchlist = ViewBindings.findChildViewById(header, id);
            if (watchlist == null) break missingId;
            // bindToolbar wraps the raw toolbar view. The nested holders are built only here,
            // after every lookup has succeeded, so a partly built binding is never returned.
            return new MovieBinding(root, FeaturedMovieBinding.bindToolbar(toolbar),
                    new FilterBar(filterBar, filterLabel), filterPanel, filterButton, recyclerView,
                    new EmptyState(emptyState, retryButton), scrollView,
                    new Header(header, poster, title, rating, watchlist));
        }
        // getResourceName turns the numeric ID into its resource name for the message. It throws
        // Resources.NotFoundException if the ID has no name.
        String missingName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
