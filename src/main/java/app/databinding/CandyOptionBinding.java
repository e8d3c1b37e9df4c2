/*
 * Holds one of several inflated layouts behind a single binding with a root ViewGroup and two
 * child-view slots, whose contents depend on the variant number. Static bind methods look up
 * required children by ID under an already-inflated root and throw a NullPointerException naming
 * the first one that is missing. They then build the binding with a fixed variant; the
 * constructors can also be called directly. getRoot later casts the stored root to the container
 * type tied to that variant, so the variant and the root's class must agree.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.cytatro.R;

import me.relex.circleindicator.CircleIndicator2;

public final class CandyOptionBinding implements ViewBinding {

    // Tells which of the merged layouts this binding holds.
    public final int variant;

    /**
     * Typed ViewGroup so every variant can share the field; getRoot narrows it back according to
     * variant.
     */
    public final ViewGroup rootView;

    /**
     * Contents vary by variant: the root itself for 8, the delete button for 6, the amount text
     * for 9, the info text for 5, and a RecyclerView for 7.
     */
    public final View itemList;
    /**
     * Also variant-dependent: the poster image for 8, the commentary edit text for 6, the info
     * text for 9, the name text for 5, and a CircleIndicator2 for 7.
     */
    public final View pageIndicator;

    /**
     * General constructor: the caller supplies the variant, which must select a getRoot case whose
     * cast fits rootView, otherwise getRoot throws ClassCastException.
     */
    public CandyOptionBinding(
            ViewGroup rootView,
            View itemList,
            View pageIndicator, int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.itemList = itemList;
        this.pageIndicator = pageIndicator;
    }

    /**
     * Every case returns the same rootView object; the cast only checks its class, and a
     * mismatching variant makes it throw. Any value outside 0 to 9 falls to the RelativeLayout
     * cast.
     */
    @Override
    public View getRoot() {

        switch (variant) {
            case 0: return (CoordinatorLayout) rootView;
            case 1: return (FrameLayout) rootView;
            case 2: return (RelativeLayout) rootView;
            case 3: return (FrameLayout) rootView;
            case 4: return (ConstraintLayout) rootView;
            case 5: return (ConstraintLayout) rootView;
            case 6: return (FrameLayout) rootView;
            case 7: return (LinearLayout) rootView;
            case 8: return (ConstraintLayout) rootView;
            case 9: return (LinearLayout) rootView;
            default: return (RelativeLayout) rootView;
        }
    }

    /**
     * Variant 8: the root must be a ConstraintLayout and is stored both as rootView and as
     * itemList, with the poster image in pageIndicator.
     */
    public static CandyOptionBinding bindFeaturedPromo(View rootView) {

        // The cast runs before any lookup, so a root of another class fails with
        // ClassCastException before a child is searched.
        final var layout = (ConstraintLayout) rootView;

        final var posterId = R.id.image_home_poster_featured_promo;
        // Casting null is legal in Java, so a missing view reaches the null check below, while a
        // found view of another class fails the cast first.
        final var imageHomePosterFeaturedMovie = (AppCompatImageView) ViewBindings.findChildViewById(rootView, posterId);
        if (imageHomePosterFeaturedMovie == null) {
            final var resourceName = rootView.getResources().getResourceName(posterId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new CandyOptionBinding(layout, layout, imageHomePosterFeaturedMovie, 8);
    }

    /**
     * Variant 6: FrameLayout root, with the delete button in itemList and the commentary edit text
     * in pageIndicator. The delete button is looked up first, so if both are missing the exception
     * names it.
     */
    public static CandyOptionBinding bindCandyOption(View rootView) {
        final var deleteId = R.id.button_candy_option_commentary_delete;
        final var buttonCandyOptionCommentaryDelete = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, deleteId);
        if (buttonCandyOptionCommentaryDelete == null) {
            final var resourceName = rootView.getResources().getResourceName(deleteId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var commentaryId = R.id.edittext_candy_option_commentary;
        final var edittextCandyOption = (AppCompatEditText) ViewBindings.findChildViewById(rootView, commentaryId);
        if (edittextCandyOption == null) {
            final var resourceName = rootView.getResources().getResourceName(commentaryId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new CandyOptionBinding((FrameLayout) rootView, buttonCandyOptionCommentaryDelete, edittextCandyOption, 6);
    }

    /**
     * Variant 9: LinearLayout root with the amount text in itemList and the info text in
     * pageIndicator; the root cast happens last, after both children are found.
     */
    public static CandyOptionBinding bindItemFooter(View rootView) {

        final var amountId = R.id.text_item_footer_ie_amount;
        final var amount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, amountId);
        if (amount == null) {
            final var resourceName = rootView.getResources().getResourceName(amountId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var infoId = R.id.text_item_footer_ie_info;
        final var info = (AppCompatTextView) ViewBindings.findChildViewById(rootView, infoId);
        if (info == null) {
            final var resourceName = rootView.getResources().getResourceName(infoId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new CandyOptionBinding((LinearLayout) rootView, amount, info, 9);
    }

    /**
     * Fixed variant 7 with a LinearLayout root, where itemList holds a RecyclerView and
     * pageIndicator a CircleIndicator2; note the indicator comes before the list in the argument
     * order.
     */
    public CandyOptionBinding(LinearLayout rootView, CircleIndicator2 pageIndicator, RecyclerView itemList) {
        this.variant = 7;
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.itemList = itemList;
    }

    /**
     * Variant 5, item_movie_detail: pageIndicator holds the name text and itemList the info text.
     */
    public static CandyOptionBinding bindView(View rootView) {
        // Name is checked before info, so a layout missing both reports the name ID.
        final var nameId = R.id.text_movie_detail_name;
        final var name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, nameId);
        if (name == null) {
            final var resourceName = rootView.getResources().getResourceName(nameId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final var infoId = R.id.text_movie_detail_info;
        final var info = (AppCompatTextView) ViewBindings.findChildViewById(rootView, infoId);
        if (info == null) {
            final var resourceName = rootView.getResources().getResourceName(infoId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CandyOptionBinding((ConstraintLayout) rootView, info, name, 5);
    }
}
