/*
 * Shares one binding class among several layouts, recorded in variant, each storing a root plus
 * five child views in fields whose names match the widgets only in some variants. bindMovieDetail
 * is the one factory: it finds five required children under an inflated root and throws a
 * NullPointerException naming the first missing ID. It then builds variant 8. Other constructors
 * fix variants 0, 1, 2 and 5 from their parameter types, while two general ones take the variant
 * from the caller. getRoot casts the root to the type of its variant.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.cytatro.R;

public final class MovieDetailBinding2 implements ViewBinding {

    // Tells which of the merged layouts this binding holds.
    public final int variant;

    /**
     * ViewGroup so ConstraintLayout, RelativeLayout and ScrollView roots all fit.
     */
    public final ViewGroup rootView;

    /**
     * Each slot is typed View because its class differs by variant. buttonMovieTrailer, for
     * example, is an image button in variant 8, a check box in 0, an image view in 1, an
     * auto-complete text view in 2 and a LinearLayout in 5.
     */
    public final View buttonMovieTrailer;
    public final View imageviewMoviePoster;
    public final View textMovieInfo;
    public final View textMovieRating;
    public final View textMovieTitle;

    /**
     * General constructor; the caller's variant must select a getRoot case whose cast fits
     * rootView, so a ScrollView root needs 5 and a RelativeLayout root needs 4.
     */
    public MovieDetailBinding2(
            ViewGroup rootView,
            ImageButton buttonMovieTrailer,
            ImageView imageviewMoviePoster,
            AppCompatTextView textMovieInfo,
            AppCompatTextView textMovieRating,
            AppCompatTextView textMovieTitle, int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.buttonMovieTrailer = buttonMovieTrailer;
        this.imageviewMoviePoster = imageviewMoviePoster;
        this.textMovieInfo = textMovieInfo;
        this.textMovieRating = textMovieRating;
        this.textMovieTitle = textMovieTitle;
    }

    /**
     * Second general constructor with its own mapping: listItemPage goes to buttonMovieTrailer,
     * dissatisfiedButton to imageviewMoviePoster and textSummaryMovie to textMovieRating. Its root
     * is a ConstraintLayout, so any variant except 4 or 5 keeps getRoot's cast valid.
     */
    public MovieDetailBinding2(ConstraintLayout rootView, View listItemPage, AppCompatTextView textMovieInfo, AppCompatTextView textSummaryMovie, AppCompatTextView textMovieTitle, AppCompatTextView dissatisfiedButton, int variant) {
        this.variant = variant;
        this.rootView = rootView;

        this.textMovieInfo = textMovieInfo;
        this.textMovieRating = textSummaryMovie;
        this.textMovieTitle = textMovieTitle;
        this.imageviewMoviePoster = dissatisfiedButton;
        this.buttonMovieTrailer = listItemPage;
    }

    /**
     * The cast never changes the returned object, only checks it; variants 4 and 5 expect
     * RelativeLayout and ScrollView, and every other value expects ConstraintLayout.
     */
    @Override
    public View getRoot() {

        switch (variant) {
            case 0: return (ConstraintLayout) rootView;
            case 1: return (ConstraintLayout) rootView;
            case 2: return (ConstraintLayout) rootView;
            case 3: return (ConstraintLayout) rootView;
            case 4: return (RelativeLayout) rootView;
            case 5: return (ScrollView) rootView;
            case 6: return (ConstraintLayout) rootView;
            case 7: return (ConstraintLayout) rootView;
            default: return (ConstraintLayout) rootView;
        }
    }

    /**
     * Lookups run in the order trailer, poster, info, rating, title. The root is cast to
     * ConstraintLayout only in the constructor call, after all five are found.
     */
    public static MovieDetailBinding2 bindMovieDetail(View rootView) {
        final var trailerId = R.id.button_movie_trailer;
        final var buttonMovieTrailer = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, trailerId);
        if (buttonMovieTrailer == null) {
            final var resourceName = rootView.getResources().getResourceName(trailerId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var posterId = R.id.imageview_movie_poster;
        final var imageviewMoviePoster = (AppCompatImageView) ViewBindings.findChildViewById(rootView, posterId);
        if (imageviewMoviePoster == null) {
            final var resourceName = rootView.getResources().getResourceName(posterId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var infoId = R.id.text_movie_info;
        final var textMovieInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, infoId);
        if (textMovieInfo == null) {
            final var resourceName = rootView.getResources().getResourceName(infoId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var ratingId = R.id.text_movie_rating;
        final var textMovieRating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ratingId);
        if (textMovieRating == null) {
            final var resourceName = rootView.getResources().getResourceName(ratingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var titleId = R.id.text_movie_title;
        final var textMovieTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, titleId);
        if (textMovieTitle == null) {
            final var resourceName = rootView.getResources().getResourceName(titleId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The AppCompatImageView in third place does not fit the other general constructor's
        // text-view parameter, so this call selects the ViewGroup/ImageButton/ImageView
        // constructor. Variant 8 then falls to getRoot's default ConstraintLayout case.
        return new MovieDetailBinding2(
                (ConstraintLayout) rootView,
                buttonMovieTrailer,
                imageviewMoviePoster,
                textMovieInfo,
                textMovieRating,
                textMovieTitle, 8
        );
    }

    /**
     * Fixed variant 5, matching getRoot's ScrollView case; three LinearLayouts fill the title,
     * trailer and poster slots.
     */
    public MovieDetailBinding2(ScrollView rootView, LinearLayout textMovieTitle, LinearLayout buttonMovieTrailer,
            LinearLayout imageviewMoviePoster, AppCompatTextView textMovieInfo, AppCompatTextView textMovieRating) {
        this.variant = 5;
        this.rootView = rootView;
        this.textMovieTitle = textMovieTitle;
        this.buttonMovieTrailer = buttonMovieTrailer;
        this.imageviewMoviePoster = imageviewMoviePoster;
        this.textMovieInfo = textMovieInfo;
        this.textMovieRating = textMovieRating;
    }

    /**
     * Fixed variant 0; the poster slot holds a RecyclerView here.
     */
    public MovieDetailBinding2(ConstraintLayout rootView, AppCompatTextView textMovieInfo,
            AppCompatCheckBox buttonMovieTrailer, RecyclerView imageviewMoviePoster, AppCompatTextView textMovieRating,
            AppCompatTextView textMovieTitle) {
        this.variant = 0;
        this.rootView = rootView;
        this.textMovieInfo = textMovieInfo;
        this.buttonMovieTrailer = buttonMovieTrailer;
        this.imageviewMoviePoster = imageviewMoviePoster;
        this.textMovieRating = textMovieRating;
        this.textMovieTitle = textMovieTitle;
    }

    /**
     * Fixed variant 1; rating holds an image view and title a button, so code treating those slots
     * as text must check the variant.
     */
    public MovieDetailBinding2(ConstraintLayout rootView, AppCompatImageView textMovieRating,
            AppCompatButton textMovieTitle, AppCompatImageView buttonMovieTrailer,
            AppCompatImageView imageviewMoviePoster, AppCompatTextView textMovieInfo) {
        this.variant = 1;
        this.rootView = rootView;
        this.textMovieRating = textMovieRating;
        this.textMovieTitle = textMovieTitle;
        this.buttonMovieTrailer = buttonMovieTrailer;
        this.imageviewMoviePoster = imageviewMoviePoster;
        this.textMovieInfo = textMovieInfo;
    }

    /**
     * Fixed variant 2; textMovieTitle holds a constraint Group and the poster slot a RecyclerView.
     */
    public MovieDetailBinding2(ConstraintLayout rootView, AppCompatImageView textMovieInfo,
            AppCompatButton textMovieRating, Group textMovieTitle, RecyclerView imageviewMoviePoster,
            AppCompatAutoCompleteTextView buttonMovieTrailer) {
        this.variant = 2;
        this.rootView = rootView;
        this.textMovieInfo = textMovieInfo;
        this.textMovieRating = textMovieRating;
        this.textMovieTitle = textMovieTitle;
        this.imageviewMoviePoster = imageviewMoviePoster;
        this.buttonMovieTrailer = buttonMovieTrailer;
    }
}
