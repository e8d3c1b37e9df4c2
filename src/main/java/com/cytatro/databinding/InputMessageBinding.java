/*
 * Wraps an inflated input_message layout: bind finds the message field and its icon under the
 * given root and keeps them with the root in final fields, and it throws at once when either view
 * is absent.
 */
package com.cytatro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

/** Views of input_message: a message field and the icon that clears it. */
public final class InputMessageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatEditText editTextMessage;

  public final View viewMessageShowIcon;

  private InputMessageBinding(LinearLayout rootView, AppCompatEditText editTextMessage,
      View viewMessageShowIcon) {
    this.rootView = rootView;
    this.editTextMessage = editTextMessage;
    this.viewMessageShowIcon = viewMessageShowIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The id variable always holds the lookup being checked, so after a failed lookup it names the
   * missing view. If the message field is found but the icon isn't, the exception names
   * view_message_show_icon.
   */
  public static InputMessageBinding bind(View rootView) {
    int id = R.id.edit_text_message;
    AppCompatEditText message = ViewBindings.findChildViewById(rootView, id);
    if (message != null) {
      id = R.id.view_message_show_icon;
      View showIcon = ViewBindings.findChildViewById(rootView, id);
      if (showIcon != null) {
        // The root itself must be a LinearLayout, or this cast throws.
        return new InputMessageBinding((LinearLayout) rootView, message, showIcon);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
