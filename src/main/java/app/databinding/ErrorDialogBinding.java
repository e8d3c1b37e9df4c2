/*
 * Binds the activity_app_disabled layout to its ConstraintLayout root, one Button and two
 * TextViews used for the title and the message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

public final class ErrorDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button button;

  public final TextView messageText;

  public final TextView titleText;

  public ErrorDialogBinding(ConstraintLayout rootView, Button button,
      TextView messageText, TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the app-disabled screen. The first missing view throws with its resource name.
   */
  public static ErrorDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not applied, and the returned view
    // is the unattached layout root.
    View root = inflater.inflate(R.layout.activity_app_disabled, null, false);
    // Nested checks take the place of a labeled block here. Each level assigns id before its
    // lookup, so falling out of any level leaves id on the view that was not found.
    int id = R.id.button_app_disabled;
    Button button = ViewBindings.findChildViewById(root, id);
    if (button != null) {
      id = R.id.text_app_disabled_message;
      TextView messageText = ViewBindings.findChildViewById(root, id);
      if (messageText != null) {
        id = R.id.text_app_disabled_title;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
          // The cast assumes a ConstraintLayout root and runs only after all three lookups
          // succeed.
          return new ErrorDialogBinding((ConstraintLayout) root, button, messageText, titleText);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
