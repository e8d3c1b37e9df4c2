/*
 * Holds typed references to the four views of the loop package success layout, plus its
 * LinearLayout root. bind looks them up in order, close button first and subtitle last. It returns
 * a binding only when all four are present, and otherwise throws a NullPointerException naming the
 * first missing one. There is no inflate method here, so callers supply the view.
 */
package com.cytatro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

/** Views of fragment_loop_package_success. */
public final class FragmentLoopPackageSuccessBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton buttonLoopPackageClose;

  public final AppCompatButton buttonSeeLoopCard;

  public final AppCompatTextView textLoopPackageCinema;

  public final AppCompatTextView textLoopPackageSubtitle;

  private FragmentLoopPackageSuccessBinding(LinearLayout rootView, AppCompatButton buttonLoopPackageClose,
      AppCompatButton buttonSeeLoopCard, AppCompatTextView textLoopPackageCinema,
      AppCompatTextView textLoopPackageSubtitle) {
    this.rootView = rootView;
    this.buttonLoopPackageClose = buttonLoopPackageClose;
    this.buttonSeeLoopCard = buttonSeeLoopCard;
    this.textLoopPackageCinema = textLoopPackageCinema;
    this.textLoopPackageSubtitle = textLoopPackageSubtitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout for the cast made on success.
   */
  public static FragmentLoopPackageSuccessBinding bind(View rootView) {
    // id changes just before each lookup, so if button_see_loop_card is missing, id holds that id
    // when control reaches the throw.
    int id = R.id.button_loop_package_close;
    AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
    if (close != null) {
      id = R.id.button_see_loop_card;
      AppCompatButton seeCard = ViewBindings.findChildViewById(rootView, id);
      if (seeCard != null) {
        id = R.id.text_loop_package_cinema;
        AppCompatTextView cinema = ViewBindings.findChildViewById(rootView, id);
        if (cinema != null) {
          id = R.id.text_loop_package_subtitle;
          AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
          if (subtitle != null) {
            return new FragmentLoopPackageSuccessBinding((LinearLayout) rootView, close, seeCard, cinema, subtitle);
          }
        }
      }
    }
    // getResourceName turns the id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
