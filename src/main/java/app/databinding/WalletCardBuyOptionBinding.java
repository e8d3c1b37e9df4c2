/*
 * Holds the buy-option detail's views as public final fields, filled only from constructor
 * arguments with no lookup or check; getRoot narrows its return to ConstraintLayout, so callers
 * need no cast. Arguments are matched by position, and the four trailing text views and the two
 * buttons share types, so a misordered call still compiles but binds the wrong view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * One buy option's detail, fragment_wallet_card_buy_option. WalletCardBuyOptionFragment looks its
 * views up and hands them in, in this order.
 */
public final class WalletCardBuyOptionBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final AppCompatButton buttonWalletBuyOptionBuyForGift;
  public final AppCompatButton buttonWalletBuyOptionBuyForMe;
  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views are shown or hidden together through this one field.
   */
  public final Group groupWalletCardBuyOptionVariablePrice;
  public final AppCompatImageView imageWalletBuyOptionDetail;
  public final AppCompatEditText inputWalletBuyOptionDetailVariablePrice;
  public final AppCompatTextView textWalletBuyOptionDetailDescription;
  public final AppCompatTextView textWalletBuyOptionDetailTitle;
  public final AppCompatTextView textWalletCardButOptionDetailVariablePriceSign;
  public final AppCompatTextView textWalletCardBuyOptionDetailVariablePriceError;
  /**
   * Typed as a bare View, so only View methods such as visibility or background are available on
   * it.
   */
  public final View viewSelected;

  /**
   * Buy-for-gift comes before buy-for-me, and the text views run description, title, price sign,
   * then price error.
   */
  public WalletCardBuyOptionBinding(ConstraintLayout rootView,
      AppCompatButton buttonWalletBuyOptionBuyForGift,
      AppCompatButton buttonWalletBuyOptionBuyForMe,
      Group groupWalletCardBuyOptionVariablePrice,
      AppCompatImageView imageWalletBuyOptionDetail,
      AppCompatEditText inputWalletBuyOptionDetailVariablePrice,
      AppCompatTextView textWalletBuyOptionDetailDescription,
      AppCompatTextView textWalletBuyOptionDetailTitle,
      AppCompatTextView textWalletCardButOptionDetailVariablePriceSign,
      AppCompatTextView textWalletCardBuyOptionDetailVariablePriceError,
      View viewSelected) {
    this.rootView = rootView;
    this.buttonWalletBuyOptionBuyForGift = buttonWalletBuyOptionBuyForGift;
    this.buttonWalletBuyOptionBuyForMe = buttonWalletBuyOptionBuyForMe;
    this.groupWalletCardBuyOptionVariablePrice = groupWalletCardBuyOptionVariablePrice;
    this.imageWalletBuyOptionDetail = imageWalletBuyOptionDetail;
    this.inputWalletBuyOptionDetailVariablePrice = inputWalletBuyOptionDetailVariablePrice;
    this.textWalletBuyOptionDetailDescription = textWalletBuyOptionDetailDescription;
    this.textWalletBuyOptionDetailTitle = textWalletBuyOptionDetailTitle;
    this.textWalletCardButOptionDetailVariablePriceSign = textWalletCardButOptionDetailVariablePriceSign;
    this.textWalletCardBuyOptionDetailVariablePriceError = textWalletCardBuyOptionDetailVariablePriceError;
    this.viewSelected = viewSelected;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
