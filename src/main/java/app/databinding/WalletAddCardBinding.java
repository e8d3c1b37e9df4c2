/*
 * Holds the add-card form's views as public final fields; the constructor only stores what it is
 * given, with no lookup or null check, and getRoot returns the LinearLayout as a plain View.
 * Arguments are matched by position, and several parameters share a type, so passing them in the
 * wrong order still compiles but binds the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The add-card form, fragment_wallet_add_card. WalletAddCardFragment looks its views up and hands
 * them in, in this order.
 */
public final class WalletAddCardBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final AppCompatButton buttonWalletAddCardConfirm;
  public final AppCompatImageButton buttonWalletAddCardScan;
  public final AppCompatImageButton buttonWalletAddCardType;
  /**
   * Held as a text view rather than an edit field, so callers reach it only through TextView
   * methods.
   */
  public final AppCompatTextView inputWalletAddCardExpirationDate;
  public final AppCompatEditText inputWalletAddCardNumber;
  public final AppCompatEditText inputWalletAddCardPin;
  public final AppCompatSpinner spinnerWalletAddCardType;
  public final AppCompatTextView textWalletAddCardAuthInputError;
  public final AppCompatTextView textWalletAddCardAuthInputTitle;
  public final AppCompatTextView textWalletAddCardNumberError;
  public final AppCompatTextView textWalletAddCardTitle;
  public final AppCompatTextView textWalletAddCardTypeError;

  /**
   * Parameters follow field order: scan before type for the image buttons, number before PIN for
   * the edit fields, and among the text views expiration date first, then auth error, auth title,
   * number error, title and type error.
   */
  public WalletAddCardBinding(LinearLayout rootView,
      AppCompatButton buttonWalletAddCardConfirm,
      AppCompatImageButton buttonWalletAddCardScan,
      AppCompatImageButton buttonWalletAddCardType,
      AppCompatTextView inputWalletAddCardExpirationDate,
      AppCompatEditText inputWalletAddCardNumber,
      AppCompatEditText inputWalletAddCardPin,
      AppCompatSpinner spinnerWalletAddCardType,
      AppCompatTextView textWalletAddCardAuthInputError,
      AppCompatTextView textWalletAddCardAuthInputTitle,
      AppCompatTextView textWalletAddCardNumberError,
      AppCompatTextView textWalletAddCardTitle,
      AppCompatTextView textWalletAddCardTypeError) {
    this.rootView = rootView;
    this.buttonWalletAddCardConfirm = buttonWalletAddCardConfirm;
    this.buttonWalletAddCardScan = buttonWalletAddCardScan;
    this.buttonWalletAddCardType = buttonWalletAddCardType;
    this.inputWalletAddCardExpirationDate = inputWalletAddCardExpirationDate;
    this.inputWalletAddCardNumber = inputWalletAddCardNumber;
    this.inputWalletAddCardPin = inputWalletAddCardPin;
    this.spinnerWalletAddCardType = spinnerWalletAddCardType;
    this.textWalletAddCardAuthInputError = textWalletAddCardAuthInputError;
    this.textWalletAddCardAuthInputTitle = textWalletAddCardAuthInputTitle;
    this.textWalletAddCardNumberError = textWalletAddCardNumberError;
    this.textWalletAddCardTitle = textWalletAddCardTitle;
    this.textWalletAddCardTypeError = textWalletAddCardTypeError;
  }

  /**
   * Declared to return View, so callers that need the LinearLayout read rootView directly.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
