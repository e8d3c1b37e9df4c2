/*
 * Covers many layouts with one binding class: a root and eight child slots, with variant recording
 * which layout it is. Six constructors fix the variant from their parameter types (0, 2, 4, 7, 9
 * and 10), and two general ones take it from the caller. None of the constructors look up views;
 * callers find them and pass them in. getRoot casts the shared root to the container type of the
 * stored variant.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.badoualy.stepperindicator.StepperIndicator;
import com.otaliastudios.zoom.ZoomLayout;

import androidx.viewbinding.ViewBinding;

public final class StepperFormBinding implements ViewBinding {

    // Tells which of the merged layouts this binding holds.
    public final int variant;

    /**
     * ViewGroup so LinearLayout, RelativeLayout, FrameLayout and ConstraintLayout roots can share
     * it.
     */
    public final ViewGroup rootView;

    /**
     * Slots are View where the widget class varies by variant; only stepTitle and stepSubtitle are
     * AppCompatTextView in every constructor.
     */
    public final View nextButton;
    public final View inputName;
    public final AppCompatTextView stepTitle;
    public final AppCompatTextView stepSubtitle;
    public final View inputEmail;
    public final View inputPhone;
    public final View inputExtra;
    public final View stepIndicator;

    /**
     * General constructor. Its positional order puts inputExtra, inputPhone and inputEmail before
     * stepIndicator, and the variant must select a getRoot case whose cast fits rootView.
     */
    public StepperFormBinding(
            ViewGroup rootView,
            AppCompatImageView nextButton,
            RecyclerView inputName,
            AppCompatTextView stepTitle,
            AppCompatTextView stepSubtitle,
            AppCompatTextView inputExtra,
            AppCompatTextView inputPhone,
            AppCompatTextView inputEmail,
            TextView stepIndicator, int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.inputName = inputName;
        this.stepTitle = stepTitle;
        this.stepSubtitle = stepSubtitle;
        this.inputExtra = inputExtra;
        this.inputPhone = inputPhone;
        this.inputEmail = inputEmail;
        this.stepIndicator = stepIndicator;
    }

    /**
     * Second general constructor, for ConstraintLayout roots: the six View arguments come first
     * and the two text views last. Valid variants are those whose getRoot case is
     * ConstraintLayout: 0, 1, 3, 4, 5, 8, 10 or any unlisted value.
     */
    public StepperFormBinding(
            ConstraintLayout rootView,
            View nextButton,
            View inputName,
            View inputExtra,
            View inputPhone,
            View inputEmail,
            View stepIndicator,
            AppCompatTextView stepTitle,
            AppCompatTextView stepSubtitle, int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.inputName = inputName;
        this.stepTitle = stepTitle;
        this.stepSubtitle = stepSubtitle;
        this.inputExtra = inputExtra;
        this.inputPhone = inputPhone;
        this.inputEmail = inputEmail;
        this.stepIndicator = stepIndicator;
    }

    /**
     * Fixed variant 2 with a LinearLayout root; stepIndicator holds a ZoomLayout and two
     * RecyclerViews fill inputPhone and inputEmail.
     */
    public StepperFormBinding(
            LinearLayout rootView,
            AppCompatImageView nextButton,
            AppCompatImageView inputName,
            RecyclerView inputPhone,
            RecyclerView inputEmail,
            AppCompatTextView stepTitle,
            AppCompatTextView stepSubtitle,
            AppCompatTextView inputExtra,
            ZoomLayout stepIndicator
    ) {
        this.variant = 2;
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.inputEmail = inputEmail;
        this.stepTitle = stepTitle;
        this.stepSubtitle = stepSubtitle;
        this.inputExtra = inputExtra;
        this.stepIndicator = stepIndicator;
    }

    /**
     * Fixed variant 4; edit texts sit in inputName, inputEmail and stepIndicator, while inputExtra
     * and inputPhone hold text views.
     */
    public StepperFormBinding(
            ConstraintLayout rootView,
            AppCompatButton nextButton,
            AppCompatEditText inputName,
            AppCompatEditText inputEmail,
            AppCompatEditText stepIndicator,
            AppCompatTextView stepTitle,
            AppCompatTextView stepSubtitle,
            AppCompatTextView inputExtra,
            AppCompatTextView inputPhone
    ) {
        this.variant = 4;
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.inputName = inputName;
        this.inputEmail = inputEmail;
        this.stepIndicator = stepIndicator;
        this.stepTitle = stepTitle;
        this.stepSubtitle = stepSubtitle;
        this.inputExtra = inputExtra;
        this.inputPhone = inputPhone;
    }

    /**
     * Fixed variant 9 with a RelativeLayout root, matching getRoot's case 9; inputEmail and
     * stepIndicator are LinearLayouts.
     */
    public StepperFormBinding(
            RelativeLayout rootView,
            AppCompatEditText inputName,
            AppCompatEditText inputExtra,
            AppCompatEditText inputPhone,
            AppCompatButton nextButton,
            AppCompatTextView stepTitle,
            AppCompatTextView stepSubtitle,
            LinearLayout inputEmail,
            LinearLayout stepIndicator
    ) {
        this.variant = 9;
        this.rootView = rootView;
        this.inputName = inputName;
        this.inputExtra = inputExtra;
        this.inputPhone = inputPhone;
        this.nextButton = nextButton;
        this.stepTitle = stepTitle;
        this.stepSubtitle = stepSubtitle;
        this.inputEmail = inputEmail;
        this.stepIndicator = stepIndicator;
    }

    /**
     * Fixed variant 0; the only constructor where stepIndicator is a StepperIndicator, and here
     * inputName is a button.
     */
    public StepperFormBinding(ConstraintLayout rootView, AppCompatButton nextButton, AppCompatTextView stepTitle, StepperIndicator stepIndicator, AppCompatTextView stepSubtitle, AppCompatTextView inputExtra, AppCompatTextView inputPhone, AppCompatTextView inputEmail, AppCompatButton inputName) {
        this.variant = 0;
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.stepTitle = stepTitle;
        this.stepIndicator = stepIndicator;
        this.stepSubtitle = stepSubtitle;
        this.inputExtra = inputExtra;
        this.inputPhone = inputPhone;
        this.inputEmail = inputEmail;
        this.inputName = inputName;
    }

    /**
     * Fixed variant 10; inputPhone holds a constraint Group and stepIndicator an
     * EmojiAppCompatTextView.
     */
    public StepperFormBinding(ConstraintLayout rootView, AppCompatImageButton inputName, AppCompatButton nextButton, Group inputPhone, AppCompatImageView inputEmail, AppCompatTextView stepTitle, AppCompatTextView stepSubtitle, AppCompatTextView inputExtra, EmojiAppCompatTextView stepIndicator) {
        this.variant = 10;
        this.rootView = rootView;
        this.inputName = inputName;
        this.nextButton = nextButton;
        this.inputPhone = inputPhone;
        this.inputEmail = inputEmail;
        this.stepTitle = stepTitle;
        this.stepSubtitle = stepSubtitle;
        this.inputExtra = inputExtra;
        this.stepIndicator = stepIndicator;
    }

    /**
     * Fixed variant 7 with a RelativeLayout root. Apart from the two titles, only inputName is
     * typed, also as a RelativeLayout; the other slots accept any View.
     */
    public StepperFormBinding(RelativeLayout rootView, AppCompatTextView stepTitle, AppCompatTextView stepSubtitle, View nextButton, RelativeLayout inputName, View inputExtra, View inputPhone, View inputEmail, View stepIndicator) {
        this.variant = 7;
        this.rootView = rootView;
        this.stepTitle = stepTitle;
        this.stepSubtitle = stepSubtitle;
        this.nextButton = nextButton;
        this.inputName = inputName;
        this.inputExtra = inputExtra;
        this.inputPhone = inputPhone;
        this.inputEmail = inputEmail;
        this.stepIndicator = stepIndicator;
    }

    /**
     * Each case returns rootView unchanged after checking its class. Variant 6 expects a
     * FrameLayout, 2 a LinearLayout, and 7 and 9 a RelativeLayout; all other values, including
     * anything above 10, expect a ConstraintLayout.
     */
    @Override
    public View getRoot() {

        switch (variant) {
            case 0: return (ConstraintLayout) rootView;
            case 1: return (ConstraintLayout) rootView;
            case 2: return (LinearLayout) rootView;
            case 3: return (ConstraintLayout) rootView;
            case 4: return (ConstraintLayout) rootView;
            case 5: return (ConstraintLayout) rootView;
            case 6: return (FrameLayout) rootView;
            case 7: return (RelativeLayout) rootView;
            case 8: return (ConstraintLayout) rootView;
            case 9: return (RelativeLayout) rootView;
            case 10: return (ConstraintLayout) rootView;
            default: return (ConstraintLayout) rootView;
        }
    }

}
