/*
 * Holds typed references to the buy card form's views: its ScrollView root, three buttons, four
 * text inputs, five error texts, a price text, a gift type text, a gift group, and a nested
 * binding for the message input. inflate builds the layout and passes the root to bind. bind looks
 * up sixteen views in a fixed order and only then calls the private constructor. The first missing
 * view ends the chain with a NullPointerException naming it.
 */
package com.cytatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

/** Views of fragment_wallet_buy_card_form. */
public final class FragmentWalletBuyCardFormBinding implements ViewBinding {
  /**
   * The root is a ScrollView; bind casts rootView to it, so a root of another type throws
   * ClassCastException.
   */
  public final ScrollView rootView;

  public final AppCompatButton buttonWalletBuyCardFormBuy;

  public final AppCompatButton buttonWalletBuyCardFormGiftEmail;

  public final AppCompatButton buttonWalletBuyCardFormGiftWhatsapp;

  /**
   * Not a view but a binding built over the container view, through which that container's inner
   * views are reached.
   */
  public final InputMessageBinding containerWalletBuyCardFormInputMessage;

  public final AppCompatEditText editTextWalletBuyCardFormEmail;

  public final AppCompatEditText editTextWalletBuyCardFormGiftEmail;

  public final AppCompatEditText editTextWalletBuyCardFormGiftName;

  public final AppCompatEditText editTextWalletBuyCardFormName;

  public final AppCompatTextView errorDestination;

  public final AppCompatTextView errorEmail;

  public final AppCompatTextView errorLastName;

  public final AppCompatTextView errorMessage;

  public final AppCompatTextView errorName;

  public final AppCompatTextView priceText;

  public final AppCompatTextView textWalletBuyCardFormGiftType;

  public final LinearLayout groupWalletBuyCardFormGift;

  /**
   * Private; only bind calls it, after every one of the sixteen lookups returned non-null, so no
   * field is null.
   */
  private FragmentWalletBuyCardFormBinding(ScrollView rootView, AppCompatButton buttonWalletBuyCardFormBuy,
      AppCompatButton buttonWalletBuyCardFormGiftEmail, AppCompatButton buttonWalletBuyCardFormGiftWhatsapp,
      InputMessageBinding containerWalletBuyCardFormInputMessage,
      AppCompatEditText editTextWalletBuyCardFormEmail, AppCompatEditText editTextWalletBuyCardFormGiftEmail,
      AppCompatEditText editTextWalletBuyCardFormGiftName, AppCompatEditText editTextWalletBuyCardFormName,
      AppCompatTextView errorDestination, AppCompatTextView errorEmail, AppCompatTextView errorLastName,
      AppCompatTextView errorMessage, AppCompatTextView errorName, AppCompatTextView priceText,
      AppCompatTextView textWalletBuyCardFormGiftType, LinearLayout groupWalletBuyCardFormGift) {
    // Each assignment matches one parameter; nothing is checked or converted here.
    this.rootView = rootView;
    this.buttonWalletBuyCardFormBuy = buttonWalletBuyCardFormBuy;
    this.buttonWalletBuyCardFormGiftEmail = buttonWalletBuyCardFormGiftEmail;
    this.buttonWalletBuyCardFormGiftWhatsapp = buttonWalletBuyCardFormGiftWhatsapp;
    this.containerWalletBuyCardFormInputMessage = containerWalletBuyCardFormInputMessage;
    this.editTextWalletBuyCardFormEmail = editTextWalletBuyCardFormEmail;
    this.editTextWalletBuyCardFormGiftEmail = editTextWalletBuyCardFormGiftEmail;
    this.editTextWalletBuyCardFormGiftName = editTextWalletBuyCardFormGiftName;
    this.editTextWalletBuyCardFormName = editTextWalletBuyCardFormName;
    this.errorDestination = errorDestination;
    this.errorEmail = errorEmail;
    this.errorLastName = errorLastName;
    this.errorMessage = errorMessage;
    this.errorName = errorName;
    this.priceText = priceText;
    this.textWalletBuyCardFormGiftType = textWalletBuyCardFormGiftType;
    this.groupWalletBuyCardFormGift = groupWalletBuyCardFormGift;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentWalletBuyCardFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is given only for the root's layout params; attaching happens just below, and only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_wallet_buy_card_form, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWalletBuyCardFormBinding bind(View rootView) {
    // id is set before each lookup and kept on a null result, so the throw at the end reports
    // whichever view was missing.
    int id = R.id.button_wallet_buy_card_form_buy;
    AppCompatButton buy = ViewBindings.findChildViewById(rootView, id);
    if (buy != null) {
      id = R.id.button_wallet_buy_card_form_gift_email;
      AppCompatButton giftEmail = ViewBindings.findChildViewById(rootView, id);
      if (giftEmail != null) {
        id = R.id.button_wallet_buy_card_form_gift_whatsapp;
        AppCompatButton giftWhatsapp = ViewBindings.findChildViewById(rootView, id);
        if (giftWhatsapp != null) {
          id = R.id.container_wallet_buy_card_form_input_message;
          // Found as a plain View, since it only serves as the container handed to
          // InputMessageBinding.bind.
          View messageContainer = ViewBindings.findChildViewById(rootView, id);
          if (messageContainer != null) {
            // InputMessageBinding.bind runs on the container here, in the middle of the chain,
            // before the remaining lookups.
            InputMessageBinding message = InputMessageBinding.bind(messageContainer);
            // From here on, id again follows this layout's own views, and the container id is no
            // longer held.
            id = R.id.edit_text_wallet_buy_card_form_email;
            AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
            if (email != null) {
              id = R.id.edit_text_wallet_buy_card_form_gift_email;
              AppCompatEditText giftEmailInput = ViewBindings.findChildViewById(rootView, id);
              if (giftEmailInput != null) {
                id = R.id.edit_text_wallet_buy_card_form_gift_name;
                AppCompatEditText giftName = ViewBindings.findChildViewById(rootView, id);
                if (giftName != null) {
                  id = R.id.edit_text_wallet_buy_card_form_name;
                  AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
                  if (name != null) {
                    // The five error text views are looked up next, in a fixed order: destination,
                    // email, last name, message, name.
                    id = R.id.error_destination;
                    AppCompatTextView errorDestination = ViewBindings.findChildViewById(rootView, id);
                    if (errorDestination != null) {
                      id = R.id.error_email;
                      AppCompatTextView errorEmail = ViewBindings.findChildViewById(rootView, id);
                      if (errorEmail != null) {
                        id = R.id.error_last_name;
                        AppCompatTextView errorLastName = ViewBindings.findChildViewById(rootView, id);
                        if (errorLastName != null) {
                          id = R.id.error_message;
                          AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
                          if (errorMessage != null) {
                            id = R.id.error_name;
                            AppCompatTextView errorName = ViewBindings.findChildViewById(rootView, id);
                            if (errorName != null) {
                              id = R.id.price_text;
                              AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
                              if (priceText != null) {
                                id = R.id.text_wallet_buy_card_form_gift_type;
                                AppCompatTextView giftType = ViewBindings.findChildViewById(rootView, id);
                                if (giftType != null) {
                                  id = R.id.group_wallet_buy_card_form_gift;
                                  // Last lookup; only its success leads to a new binding.
                                  LinearLayout giftGroup = ViewBindings.findChildViewById(rootView, id);
                                  if (giftGroup != null) {
                                    // Arguments follow the constructor's parameter order, which is
                                    // also the lookup order; several share a type, so swapping two
                                    // of them would still compile.
                                    return new FragmentWalletBuyCardFormBinding((ScrollView) rootView, buy, giftEmail,
                                        giftWhatsapp, message, email, giftEmailInput, giftName, name, errorDestination,
                                        errorEmail, errorLastName, errorMessage, errorName, priceText, giftType, giftGroup);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if price_text is absent, all thirteen lookups before it succeed, id holds its
    // id, and the message ends with its full package:id/price_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
