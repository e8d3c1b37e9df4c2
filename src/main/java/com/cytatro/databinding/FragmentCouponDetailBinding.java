/*
 * Gives typed, direct references to the sixteen views of the coupon detail layout, counting its
 * root. inflate builds the layout and passes its root to bind. bind looks up nine views in a fixed
 * order and passes them to bindDetail, which looks up the last six and only then calls the private
 * constructor. The first lookup that returns null ends the chain with a NullPointerException
 * naming that view's resource, so a binding either holds every view or is never made. All fields
 * are public and final, and each is set once in the constructor.
 */
package com.cytatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

/** Views of fragment_coupon_detail. */
public final class FragmentCouponDetailBinding implements ViewBinding {
  /**
   * Root of the layout, and what getRoot returns; bind casts it to LinearLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  public final LinearLayout rootView;

  public final AppCompatButton buttonBack;

  public final AppCompatButton buttonCouponActivation;

  public final AppCompatButton buttonCouponCodeClipboard;

  public final LinearLayout groupCouponCode;

  public final AppCompatTextView textCouponActiveDateLabel;

  public final AppCompatTextView textCouponCode;

  public final AppCompatTextView textCouponDescription;

  public final AppCompatTextView textCouponLimitDateLabel;

  public final AppCompatTextView textCouponTerms;

  public final AppCompatImageView imageCouponDetail;

  public final AppCompatImageView imageCouponDetailCode;

  public final AppCompatTextView textCouponDetailActivationDate;

  public final AppCompatTextView textCouponDetailName;

  public final AppCompatTextView textCouponDetailRedeemDate;

  public final AppCompatTextView textCouponDetailStatus;

  /**
   * Private: only bindDetail calls it, and only after all fifteen lookups have returned non-null,
   * so none of these fields is ever null.
   */
  private FragmentCouponDetailBinding(LinearLayout rootView, AppCompatButton buttonBack,
      AppCompatButton buttonCouponActivation, AppCompatButton buttonCouponCodeClipboard,
      LinearLayout groupCouponCode, AppCompatTextView textCouponActiveDateLabel,
      AppCompatTextView textCouponCode, AppCompatTextView textCouponDescription,
      AppCompatTextView textCouponLimitDateLabel, AppCompatTextView textCouponTerms,
      AppCompatImageView imageCouponDetail, AppCompatImageView imageCouponDetailCode,
      AppCompatTextView textCouponDetailActivationDate, AppCompatTextView textCouponDetailName,
      AppCompatTextView textCouponDetailRedeemDate, AppCompatTextView textCouponDetailStatus) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCouponActivation = buttonCouponActivation;
    this.buttonCouponCodeClipboard = buttonCouponCodeClipboard;
    this.groupCouponCode = groupCouponCode;
    this.textCouponActiveDateLabel = textCouponActiveDateLabel;
    this.textCouponCode = textCouponCode;
    this.textCouponDescription = textCouponDescription;
    this.textCouponLimitDateLabel = textCouponLimitDateLabel;
    this.textCouponTerms = textCouponTerms;
    this.imageCouponDetail = imageCouponDetail;
    this.imageCouponDetailCode = imageCouponDetailCode;
    this.textCouponDetailActivationDate = textCouponDetailActivationDate;
    this.textCouponDetailName = textCouponDetailName;
    this.textCouponDetailRedeemDate = textCouponDetailRedeemDate;
    this.textCouponDetailStatus = textCouponDetailStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCouponDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params for that
    // parent, while the root stays detached until it is added below.
    View root = inflater.inflate(R.layout.fragment_coupon_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    // Both paths end in bind, so a freshly inflated layout is checked the same way as one bound
    // from an existing view.
    return bind(root);
  }

  public static FragmentCouponDetailBinding bind(View rootView) {
    // id is set before each lookup and left unchanged on failure, so when the chain falls through
    // it holds the id that was not found.
    int id = R.id.button_back;
    AppCompatButton back = ViewBindings.findChildViewById(rootView, id);
    if (back != null) {
      id = R.id.button_coupon_activation;
      AppCompatButton activation = ViewBindings.findChildViewById(rootView, id);
      if (activation != null) {
        id = R.id.button_coupon_code_clipboard;
        AppCompatButton clipboard = ViewBindings.findChildViewById(rootView, id);
        if (clipboard != null) {
          id = R.id.group_coupon_code;
          LinearLayout codeGroup = ViewBindings.findChildViewById(rootView, id);
          if (codeGroup != null) {
            id = R.id.text_coupon_active_date_label;
            AppCompatTextView activeDate = ViewBindings.findChildViewById(rootView, id);
            if (activeDate != null) {
              id = R.id.text_coupon_code;
              AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
              if (code != null) {
                id = R.id.text_coupon_description;
                AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                  id = R.id.text_coupon_limit_date_label;
                  AppCompatTextView limitDate = ViewBindings.findChildViewById(rootView, id);
                  if (limitDate != null) {
                    id = R.id.text_coupon_terms;
                    AppCompatTextView terms = ViewBindings.findChildViewById(rootView, id);
                    if (terms != null) {
                      // The nine views found so far go on to bindDetail, which either returns the
                      // finished binding or throws for its own missing view; nothing falls through
                      // from here.
                      return bindDetail(rootView, back, activation, clipboard, codeGroup,
                          activeDate, code, description, limitDate, terms);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if every view up to text_coupon_description is found but
    // text_coupon_limit_date_label is not, id still holds that last id, and getResourceName gives
    // its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Looks up the coupon's own views, which the presenter fills, once the fixed ones are found. */
  private static FragmentCouponDetailBinding bindDetail(View rootView, AppCompatButton back,
      AppCompatButton activation, AppCompatButton clipboard, LinearLayout codeGroup,
      AppCompatTextView activeDate, AppCompatTextView code, AppCompatTextView description,
      AppCompatTextView limitDate, AppCompatTextView terms) {
    // This method keeps its own id variable, so a failure here is reported with one of these six
    // ids and never with an id from bind.
    int id = R.id.image_coupon_detail;
    AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = R.id.image_coupon_detail_code;
      AppCompatImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage != null) {
        id = R.id.text_coupon_detail_activation_date;
        AppCompatTextView activationDate = ViewBindings.findChildViewById(rootView, id);
        if (activationDate != null) {
          id = R.id.text_coupon_detail_name;
          AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
          if (name != null) {
            id = R.id.text_coupon_detail_redeem_date;
            AppCompatTextView redeemDate = ViewBindings.findChildViewById(rootView, id);
            if (redeemDate != null) {
              id = R.id.text_coupon_detail_status;
              AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
              if (status != null) {
                // Arguments must follow the constructor's parameter order, and most share a few
                // view types, so swapping two text views would still compile.
                return new FragmentCouponDetailBinding((LinearLayout) rootView, back, activation,
                    clipboard, codeGroup, activeDate, code, description, limitDate, terms, image,
                    codeImage, activationDate, name, redeemDate, status);
              }
            }
          }
        }
      }
    }
    // Reached only when one of the six lookups above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
