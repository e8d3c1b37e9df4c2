/*
 * Holds typed references to a checkout view tree: a ConstraintLayout root, a SimpleFrameBinding
 * for the toolbar area, two image buttons, nine Groups, three images, a RecyclerView, three plain
 * Views, one editable field and forty text views. Instances come only from the public constructor,
 * which stores each argument in the field of the same name. getRoot returns the stored root. Every
 * field is public and final, so callers read views directly and the set of views cannot change
 * after construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CheckoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Unlike the other screen bindings here, whose toolbarBinding is a FeaturedMovieBinding, this
   * one holds a SimpleFrameBinding, whose only view is a FrameLayout root.
   */
  public final SimpleFrameBinding toolbarBinding;

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton helpButton;

  /**
   * Setting a ConstraintLayout Group's visibility applies it to every view the Group references,
   * so each of these nine Groups shows or hides a whole set of views at once. The referenced IDs
   * come from the layout, not from this class.
   */
  public final Group firstGroup;

  public final Group secondGroup;

  public final Group thirdGroup;

  public final Group fourthGroup;

  public final Group fifthGroup;

  public final Group sixthGroup;

  public final Group seventhGroup;

  public final Group eighthGroup;

  /**
   * The constructor takes these three images after the eighth Group and before the ninth, so
   * positional callers must keep that order.
   */
  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final AppCompatImageView thirdImage;

  public final Group ninthGroup;

  /**
   * A RecyclerView shows nothing until a caller gives it both a LayoutManager and an adapter; this
   * binding sets neither.
   */
  public final RecyclerView itemsRecycler;

  /**
   * The three views are typed only as View, so widget-specific methods need a cast by the caller.
   */
  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public final AppCompatTextView thirdText;

  /**
   * This is the only editable view in the binding; its text is an Editable that changes as the
   * user types, so read it at the moment it is needed.
   */
  public final AppCompatEditText inputField;

  /**
   * From here to fortiethText every field is an AppCompatTextView, told apart only by ordinal
   * names that match the constructor parameters one for one.
   */
  public final AppCompatTextView fourthText;

  public final AppCompatTextView fifthText;

  public final AppCompatTextView sixthText;

  public final AppCompatTextView seventhText;

  public final AppCompatTextView eighthText;

  public final AppCompatTextView ninthText;

  public final AppCompatTextView tenthText;

  public final AppCompatTextView eleventhText;

  public final AppCompatTextView twelfthText;

  public final AppCompatTextView thirteenthText;

  public final AppCompatTextView fourteenthText;

  public final AppCompatTextView fifteenthText;

  public final AppCompatTextView sixteenthText;

  public final AppCompatTextView seventeenthText;

  public final AppCompatTextView eighteenthText;

  public final AppCompatTextView nineteenthText;

  public final AppCompatTextView twentiethText;

  public final AppCompatTextView twentyFirstText;

  public final AppCompatTextView twentySecondText;

  public final AppCompatTextView twentyThirdText;

  public final AppCompatTextView twentyFourthText;

  public final AppCompatTextView twentyFifthText;

  public final AppCompatTextView twentySixthText;

  public final AppCompatTextView twentySeventhText;

  public final AppCompatTextView twentyEighthText;

  public final AppCompatTextView twentyNinthText;

  public final AppCompatTextView thirtiethText;

  public final AppCompatTextView thirtyFirstText;

  public final AppCompatTextView thirtySecondText;

  public final AppCompatTextView thirtyThirdText;

  public final AppCompatTextView thirtyFourthText;

  public final AppCompatTextView thirtyFifthText;

  public final AppCompatTextView thirtySixthText;

  public final AppCompatTextView thirtySeventhText;

  public final AppCompatTextView thirtyEighthText;

  public final AppCompatTextView thirtyNinthText;

  public final AppCompatTextView fortiethText;

  /**
   * Takes sixty-one arguments in the same order as the fields are declared. Many neighbors share a
   * type (nine Groups, forty text views), so swapping two of them compiles without error and binds
   * the wrong view.
   */
  public CheckoutBinding(ConstraintLayout rootView, SimpleFrameBinding toolbarBinding,
      AppCompatImageButton backButton, AppCompatImageButton helpButton, Group firstGroup,
      Group secondGroup, Group thirdGroup, Group fourthGroup, Group fifthGroup, Group sixthGroup,
      Group seventhGroup, Group eighthGroup, AppCompatImageView firstImage,
      AppCompatImageView secondImage, AppCompatImageView thirdImage, Group ninthGroup,
      RecyclerView itemsRecycler, View firstView, View secondView, View thirdView,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
      AppCompatEditText inputField, AppCompatTextView fourthText, AppCompatTextView fifthText,
      AppCompatTextView sixthText, AppCompatTextView seventhText, AppCompatTextView eighthText,
      AppCompatTextView ninthText, AppCompatTextView tenthText, AppCompatTextView eleventhText,
      AppCompatTextView twelfthText, AppCompatTextView thirteenthText,
      AppCompatTextView fourteenthText, AppCompatTextView fifteenthText,
      AppCompatTextView sixteenthText, AppCompatTextView seventeenthText,
      AppCompatTextView eighteenthText, AppCompatTextView nineteenthText,
      AppCompatTextView twentiethText, AppCompatTextView twentyFirstText,
      AppCompatTextView twentySecondText, AppCompatTextView twentyThirdText,
      AppCompatTextView twentyFourthText, AppCompatTextView twentyFifthText,
      AppCompatTextView twentySixthText, AppCompatTextView twentySeventhText,
      AppCompatTextView twentyEighthText, AppCompatTextView twentyNinthText,
      AppCompatTextView thirtiethText, AppCompatTextView thirtyFirstText,
      AppCompatTextView thirtySecondText, AppCompatTextView thirtyThirdText,
      AppCompatTextView thirtyFourthText, AppCompatTextView thirtyFifthText,
      AppCompatTextView thirtySixthText, AppCompatTextView thirtySeventhText,
      AppCompatTextView thirtyEighthText, AppCompatTextView thirtyNinthText,
      AppCompatTextView fortiethText) {
    // Each field receives the argument of the same name, with no null check, so a null argument
    // shows up only when a caller later uses that field.
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.backButton = backButton;
    this.helpButton = helpButton;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.fourthGroup = fourthGroup;
    this.fifthGroup = fifthGroup;
    this.sixthGroup = sixthGroup;
    this.seventhGroup = seventhGroup;
    this.eighthGroup = eighthGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.ninthGroup = ninthGroup;
    this.itemsRecycler = itemsRecycler;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.inputField = inputField;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
    this.nineteenthText = nineteenthText;
    this.twentiethText = twentiethText;
    this.twentyFirstText = twentyFirstText;
    this.twentySecondText = twentySecondText;
    this.twentyThirdText = twentyThirdText;
    this.twentyFourthText = twentyFourthText;
    this.twentyFifthText = twentyFifthText;
    this.twentySixthText = twentySixthText;
    this.twentySeventhText = twentySeventhText;
    this.twentyEighthText = twentyEighthText;
    this.twentyNinthText = twentyNinthText;
    this.thirtiethText = thirtiethText;
    this.thirtyFirstText = thirtyFirstText;
    this.thirtySecondText = thirtySecondText;
    this.thirtyThirdText = thirtyThirdText;
    this.thirtyFourthText = thirtyFourthText;
    this.thirtyFifthText = thirtyFifthText;
    this.thirtySixthText = thirtySixthText;
    this.thirtySeventhText = thirtySeventhText;
    this.thirtyEighthText = thirtyEighthText;
    this.thirtyNinthText = thirtyNinthText;
    this.fortiethText = fortiethText;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, not the toolbar frame or any inner
   * view.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
