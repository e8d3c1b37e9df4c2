/*
 * Wraps one of several layouts in one binding made of a root and six child-view slots, with
 * variant recording which layout it is. The static bind methods find each required child by ID
 * under an inflated root and throw a NullPointerException naming the first absent one. They then
 * pass the views to a constructor whose parameter types fix the variant. In the toolbar variant
 * the slots hold views unrelated to their names, so code reading a slot must check variant first.
 * getRoot casts the shared root back to the container type that variant uses.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.cytatro.R;

public final class FeaturedMovieBinding implements ViewBinding {

    // Tells which of the merged layouts this binding holds.
    public final int variant;

    /**
     * Declared ViewGroup so ConstraintLayout, FrameLayout and Toolbar roots share one field.
     */
    public final ViewGroup rootView;

    /**
     * Slots are typed View because different variants put different widget classes in them; for
     * example the trailer slot holds an AppCompatButton in variants 3 and 4, an
     * AppCompatImageButton in 2 and 6, and an EmojiAppCompatTextView in 5.
     */
    public final View buttonFeaturedMovieBuy;
    public final View buttonFeaturedMovieTrailer;
    public final View layoutFeaturedMovie;
    public final View imageHomePosterFeaturedMovie;
    public final View textFeaturedMovie;
    public final View textFeaturedMovieTitle;

    /**
     * General constructor taking the variant from the caller; unlike the View-typed slots, the
     * trailer argument must be an AppCompatImageButton. The variant must select a getRoot case
     * whose cast fits rootView.
     */
    public FeaturedMovieBinding(
            ViewGroup rootView,
            AppCompatImageButton buttonFeaturedMovieTrailer,
            View buttonFeaturedMovieBuy,
            View layoutFeaturedMovie,
            View imageHomePosterFeaturedMovie,
            View textFeaturedMovie,
            View textFeaturedMovieTitle,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.buttonFeaturedMovieTrailer = buttonFeaturedMovieTrailer;
        this.buttonFeaturedMovieBuy = buttonFeaturedMovieBuy;
        this.layoutFeaturedMovie = layoutFeaturedMovie;
        this.imageHomePosterFeaturedMovie = imageHomePosterFeaturedMovie;
        this.textFeaturedMovie = textFeaturedMovie;
        this.textFeaturedMovieTitle = textFeaturedMovieTitle;
    }

    /**
     * Returns the same rootView object in every case, and the cast only checks its class. Variants
     * 0 and 2 to 5 expect a ConstraintLayout and 1 a FrameLayout; any other value, including 6
     * from the toolbar constructor, expects a Toolbar.
     */
    @Override
    public View getRoot() {
        switch (variant) {
            case 0: return (ConstraintLayout) rootView;
            case 1: return (FrameLayout) rootView;
            case 2: return (ConstraintLayout) rootView;
            case 3: return (ConstraintLayout) rootView;
            case 4: return (ConstraintLayout) rootView;
            case 5: return (ConstraintLayout) rootView;
            default: return (Toolbar) rootView;
        }
    }

    /**
     * Produces variant 4. Five children are required and checked in the order buy, trailer,
     * poster, featured text, title; the first missing one is named in the exception.
     */
    public static FeaturedMovieBinding bindFeaturedMovie(View rootView) {

        final var textViewId = R.id.button_featured_movie_buy;
        final var buttonFeaturedMovieBuy = (AppCompatButton) ViewBindings.findChildViewById(rootView, textViewId);

        if (buttonFeaturedMovieBuy == null) {
            final var resourceName = rootView.getResources().getResourceName(textViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // A view under this ID that is not an AppCompatButton fails the cast with
        // ClassCastException before the null check can run.
        final var buttonFeaturedMovieTrailer =
                (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.button_featured_movie_trailer);

        if (buttonFeaturedMovieTrailer == null) {
            final var resourceName = rootView.getResources().
                    getResourceName(R.id.button_featured_movie_trailer);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root cast sits between lookups, so a root that is not a ConstraintLayout throws only
        // after the buy and trailer buttons have been found.
        final var layout = (ConstraintLayout) rootView;

        final var imageHomePosterFeaturedMovie =
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_home_poster_featured_movie);

        if (imageHomePosterFeaturedMovie == null) {
            final var resourceName = rootView.getResources().
                    getResourceName(R.id.image_home_poster_featured_movie);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var featuredTextId = R.id.textFeaturedMovie;
        // This cast needs the emoji text view class; an ordinary AppCompatTextView under this ID
        // would throw ClassCastException.
        final var textFeaturedMovie = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, featuredTextId);

        if (textFeaturedMovie == null) {
            final var resourceName = rootView.getResources().getResourceName(featuredTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var titleTextId = R.id.textFeaturedMovieTitle;
        final var textFeaturedMovieTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, titleTextId);

        if (textFeaturedMovieTitle == null) {
            final var resourceName = rootView.getResources().getResourceName(titleTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The argument types (ConstraintLayout, two AppCompatButtons, ConstraintLayout,
        // AppCompatImageView, EmojiAppCompatTextView, AppCompatTextView) select the variant-4
        // constructor. The root is passed twice, so it also fills layoutFeaturedMovie.
        return new FeaturedMovieBinding(
                layout,
                buttonFeaturedMovieBuy,
                buttonFeaturedMovieTrailer,
                layout,
                imageHomePosterFeaturedMovie,
                textFeaturedMovie,
                textFeaturedMovieTitle
        );

    }

    /**
     * Produces variant 6 from a Toolbar root. Children are checked in the order title button,
     * timer image, timer text, title text, left menu, and the Toolbar cast happens only after the
     * first four are found.
     */
    public static FeaturedMovieBinding bindToolbar(View rootView) {

        final var toolbarButtonTitleImageview =
                (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.button_title_toolbar);

        if (toolbarButtonTitleImageview == null) {
            final var resourceName = rootView.getResources().getResourceName(R.id.button_title_toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var imageTimerToolbar =
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_timer_toolbar);

        if (imageTimerToolbar == null) {
            final var resourceName = rootView.getResources().getResourceName(R.id.image_timer_toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var toolbarTextTimerTextview =
                (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_timer_toolbar);

        if (toolbarTextTimerTextview == null) {
            final var resourceName = rootView.getResources().getResourceName(R.id.text_timer_toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var toolbarTitleTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_toolbar_title);
        if (toolbarTitleTextview == null) {
            final var resourceName = rootView.getResources().getResourceName(R.id.text_toolbar_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var toolbar = (Toolbar) rootView;

        final var toolbarMenuLeft =
                (ActionMenuView) ViewBindings.findChildViewById(rootView, R.id.toolbar_menu_left);

        if (toolbarMenuLeft == null) {
            final var resourceName = rootView.getResources().getResourceName(R.id.toolbar_menu_left);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Through the variant-6 constructor, the trailer slot receives the title button, buy the
        // timer image, title the timer text, layout the toolbar title text, poster the Toolbar
        // itself, and featured text the left ActionMenuView.
        return new FeaturedMovieBinding(
                toolbar,
                toolbarButtonTitleImageview,
                imageTimerToolbar,
                toolbarTextTimerTextview,
                toolbarTitleTextview,
                toolbar,
                toolbarMenuLeft
        );
    }

    /**
     * Fixed variant 6, which getRoot's default case casts to Toolbar, matching the root type this
     * constructor requires.
     */
    public FeaturedMovieBinding(Toolbar rootView, AppCompatImageButton buttonFeaturedMovieTrailer,
            AppCompatImageView buttonFeaturedMovieBuy, AppCompatTextView textFeaturedMovieTitle,
            AppCompatTextView layoutFeaturedMovie, Toolbar imageHomePosterFeaturedMovie,
            ActionMenuView textFeaturedMovie) {
        this.variant = 6;
        this.rootView = rootView;
        this.buttonFeaturedMovieTrailer = buttonFeaturedMovieTrailer;
        this.buttonFeaturedMovieBuy = buttonFeaturedMovieBuy;
        this.textFeaturedMovieTitle = textFeaturedMovieTitle;
        this.layoutFeaturedMovie = layoutFeaturedMovie;
        this.imageHomePosterFeaturedMovie = imageHomePosterFeaturedMovie;
        this.textFeaturedMovie = textFeaturedMovie;
    }

    /**
     * Fixed variant 3 with a ConstraintLayout root; text views fill the title, layout, poster and
     * featured-text slots here.
     */
    public FeaturedMovieBinding(ConstraintLayout rootView, AppCompatButton buttonFeaturedMovieBuy,
            AppCompatButton buttonFeaturedMovieTrailer, AppCompatTextView textFeaturedMovieTitle,
            AppCompatTextView layoutFeaturedMovie, AppCompatTextView imageHomePosterFeaturedMovie,
            AppCompatTextView textFeaturedMovie) {
        this.variant = 3;
        this.rootView = rootView;
        this.buttonFeaturedMovieBuy = buttonFeaturedMovieBuy;
        this.buttonFeaturedMovieTrailer = buttonFeaturedMovieTrailer;
        this.textFeaturedMovieTitle = textFeaturedMovieTitle;
        this.layoutFeaturedMovie = layoutFeaturedMovie;
        this.imageHomePosterFeaturedMovie = imageHomePosterFeaturedMovie;
        this.textFeaturedMovie = textFeaturedMovie;
    }

    /**
     * Fixed variant 4, the target of bindFeaturedMovie's call; the root and layoutFeaturedMovie
     * may be the same object.
     */
    public FeaturedMovieBinding(ConstraintLayout rootView, AppCompatButton buttonFeaturedMovieBuy,
            AppCompatButton buttonFeaturedMovieTrailer, ConstraintLayout layoutFeaturedMovie,
            AppCompatImageView imageHomePosterFeaturedMovie, EmojiAppCompatTextView textFeaturedMovie,
            AppCompatTextView textFeaturedMovieTitle) {
        this.variant = 4;
        this.rootView = rootView;
        this.buttonFeaturedMovieBuy = buttonFeaturedMovieBuy;
        this.buttonFeaturedMovieTrailer = buttonFeaturedMovieTrailer;
        this.layoutFeaturedMovie = layoutFeaturedMovie;
        this.imageHomePosterFeaturedMovie = imageHomePosterFeaturedMovie;
        this.textFeaturedMovie = textFeaturedMovie;
        this.textFeaturedMovieTitle = textFeaturedMovieTitle;
    }

    /**
     * Fixed variant 5. The parameter order differs from variant 4: the title text is third, a
     * RecyclerView fills the featured-text slot, and an emoji text view fills the trailer slot, so
     * arguments must follow this order.
     */
    public FeaturedMovieBinding(ConstraintLayout rootView, AppCompatButton buttonFeaturedMovieBuy,
            AppCompatTextView textFeaturedMovieTitle, RecyclerView textFeaturedMovie,
            EmojiAppCompatTextView buttonFeaturedMovieTrailer, AppCompatTextView layoutFeaturedMovie,
            AppCompatTextView imageHomePosterFeaturedMovie) {
        this.variant = 5;
        this.rootView = rootView;
        this.buttonFeaturedMovieBuy = buttonFeaturedMovieBuy;
        this.textFeaturedMovieTitle = textFeaturedMovieTitle;
        this.textFeaturedMovie = textFeaturedMovie;
        this.buttonFeaturedMovieTrailer = buttonFeaturedMovieTrailer;
        this.layoutFeaturedMovie = layoutFeaturedMovie;
        this.imageHomePosterFeaturedMovie = imageHomePosterFeaturedMovie;
    }

    /**
     * Fixed variant 2: the trailer slot takes an AppCompatImageButton, buy an
     * EmojiAppCompatButton, and the featured-text slot a RecyclerView.
     */
    public FeaturedMovieBinding(ConstraintLayout rootView, AppCompatImageButton buttonFeaturedMovieTrailer,
            EmojiAppCompatButton buttonFeaturedMovieBuy, AppCompatTextView textFeaturedMovieTitle,
            RecyclerView textFeaturedMovie, AppCompatTextView layoutFeaturedMovie,
            AppCompatTextView imageHomePosterFeaturedMovie) {
        this.variant = 2;
        this.rootView = rootView;
        this.buttonFeaturedMovieTrailer = buttonFeaturedMovieTrailer;
        this.buttonFeaturedMovieBuy = buttonFeaturedMovieBuy;
        this.textFeaturedMovieTitle = textFeaturedMovieTitle;
        this.textFeaturedMovie = textFeaturedMovie;
        this.layoutFeaturedMovie = layoutFeaturedMovie;
        this.imageHomePosterFeaturedMovie = imageHomePosterFeaturedMovie;
    }

}
