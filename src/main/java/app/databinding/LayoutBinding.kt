/*
 * Holds the registration form's views under the constraint layout that getRoot returns. The caller
 * passes every view in, and nothing here looks up or checks a view. Each text input has a matching
 * error text field named after it, and the four check boxes sit beside genreErrorText. This class
 * links none of them, so showing the right error next to the right field is up to the caller. Many
 * parameters share a type, so a swapped argument still compiles.
 */
package app.databinding

import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** The loop registration form; LoopRegistrationFragment looks its views up and hands them in. */
class LayoutBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val scrollViewBottomSpaceView: Space,
    @JvmField val sendButton: AppCompatButton,
    @JvmField val femaleCheckBox: AppCompatCheckBox,
    @JvmField val maleCheckBox: AppCompatCheckBox,
    @JvmField val nonBinaryCheckBox: AppCompatCheckBox,
    @JvmField val notSpecifiedCheckBox: AppCompatCheckBox,
    @JvmField val birthdateInput: AppCompatTextView,
    @JvmField val lastNameInput: AppCompatEditText,
    @JvmField val cinemaInput: AppCompatAutoCompleteTextView,
    @JvmField val firstNameInput: AppCompatEditText,
    @JvmField val motherLastNameInput: AppCompatEditText,
    @JvmField val phoneInput: AppCompatEditText,
    @JvmField val nestedScrollView: NestedScrollView,
    @JvmField val titleText: AppCompatTextView,
    @JvmField val birthdateText: AppCompatTextView,
    @JvmField val birthdateErrorText: AppCompatTextView,
    @JvmField val lastNameErrorText: AppCompatTextView,
    @JvmField val cinemaErrorText: AppCompatTextView,
    @JvmField val firstNameErrorText: AppCompatTextView,
    @JvmField val genreErrorText: AppCompatTextView,
    @JvmField val motherLastNameErrorText: AppCompatTextView,
    @JvmField val phoneErrorText: AppCompatTextView
) : ViewBinding {
    /**
     * The root comes back as View rather than ConstraintLayout, so callers that need the layout
     * type read rootView.
     */
    override fun getRoot(): View = rootView
}
