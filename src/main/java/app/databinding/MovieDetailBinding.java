/*
 * Holds views for two layouts under one type. Each constructor fixes variant and stores its
 * arguments, and getRoot casts the shared ViewGroup root back to that variant's type. Fields whose
 * widget type differs between the layouts are typed View or Object, so callers must check variant
 * before casting them. For example, blockOne is a Group in variant 0 and an AppCompatEditText in
 * variant 1.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Shared by two layouts: variant 0 has a NestedScrollView root, variant 1 a ConstraintLayout root.
 */
public final class MovieDetailBinding implements ViewBinding {
  /**
   * Set to 0 or 1 by whichever constructor ran and never changed. It is the only field that tells
   * which concrete types the View and Object fields hold.
   */
  public final int variant;

  public final ViewGroup rootView;

  public final AppCompatButton primaryButton;

  public final AppCompatTextView titleText;

  public final AppCompatTextView synopsisText;

  /**
   * Typed Object because variant 0 stores an AppCompatButton here and variant 1 an
   * CandyOptionBinding.
   */
  public final Object secondaryAction;

  /**
   * blockOne and blockTwo hold Groups in variant 0 and AppCompatEditTexts in variant 1.
   */
  public final View blockOne;

  public final View blockTwo;

  /**
   * An AppCompatImageView in variant 0 and an AppCompatEditText in variant 1.
   */
  public final View blockThree;

  /**
   * Typed Object because variant 0 stores a CandyOptionBinding and variant 1 an
   * AppCompatEditText.
   */
  public final Object blockFour;

  public final Group contentGroup;

  public final AppCompatTextView genreChip;

  public final AppCompatTextView ratingChip;

  public final AppCompatTextView releaseDateChip;

  public final AppCompatTextView statusLabel;

  public final AppCompatTextView footnoteText;

  /**
   * Typed Object because variant 0 stores a CandyOptionBinding and variant 1 an
   * AppCompatTextView.
   */
  public final Object blockFive;

  /**
   * A RecyclerView in variant 0 and an AppCompatTextView in variant 1.
   */
  public final View blockSix;

  /**
   * This parameter order differs from the variant 1 constructor. Both take long runs of
   * AppCompatTextView arguments, where a swap compiles but binds the wrong view.
   */
  public MovieDetailBinding(NestedScrollView rootView, AppCompatButton primaryButton,
      Group contentGroup, Group blockOne, Group blockTwo, AppCompatImageView blockThree,
      CandyOptionBinding blockFour, CandyOptionBinding blockFive, RecyclerView blockSix,
      AppCompatButton secondaryAction, AppCompatTextView titleText,
      AppCompatTextView synopsisText, AppCompatTextView genreChip, AppCompatTextView ratingChip,
      AppCompatTextView releaseDateChip, AppCompatTextView statusLabel,
      AppCompatTextView footnoteText) {
    this.variant = 0;
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.contentGroup = contentGroup;
    this.blockOne = blockOne;
    this.blockTwo = blockTwo;
    this.blockThree = blockThree;
    this.blockFour = blockFour;
    this.blockFive = blockFive;
    this.blockSix = blockSix;
    this.secondaryAction = secondaryAction;
    this.titleText = titleText;
    this.synopsisText = synopsisText;
    this.genreChip = genreChip;
    this.ratingChip = ratingChip;
    this.releaseDateChip = releaseDateChip;
    this.statusLabel = statusLabel;
    this.footnoteText = footnoteText;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        // This cast cannot fail for an object built by the variant 0 constructor, since that
        // constructor accepts only a NestedScrollView root.
        return (NestedScrollView) rootView;
      default:
        // Any variant other than 0 lands here. Only the variant 1 constructor sets such a value,
        // and it accepts only a ConstraintLayout root.
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Here contentGroup is the only Group argument, while blockOne through blockFour are edit texts
   * and blockFive and blockSix are text views.
   */
  public MovieDetailBinding(ConstraintLayout rootView, AppCompatButton primaryButton,
      AppCompatTextView titleText, AppCompatTextView synopsisText,
      CandyOptionBinding secondaryAction, AppCompatEditText blockOne,
      AppCompatEditText blockTwo, AppCompatEditText blockThree, AppCompatEditText blockFour,
      Group contentGroup, AppCompatTextView genreChip, AppCompatTextView ratingChip,
      AppCompatTextView releaseDateChip, AppCompatTextView statusLabel,
      AppCompatTextView footnoteText, AppCompatTextView blockFive, AppCompatTextView blockSix) {
    this.variant = 1;
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.synopsisText = synopsisText;
    this.secondaryAction = secondaryAction;
    this.blockOne = blockOne;
    this.blockTwo = blockTwo;
    this.blockThree = blockThree;
    this.blockFour = blockFour;
    this.contentGroup = contentGroup;
    this.genreChip = genreChip;
    this.ratingChip = ratingChip;
    this.releaseDateChip = releaseDateChip;
    this.statusLabel = statusLabel;
    this.footnoteText = footnoteText;
    this.blockFive = blockFive;
    this.blockSix = blockSix;
  }
}
