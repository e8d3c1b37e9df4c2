package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ErrorDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button button;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * messageText and titleText share a type, so swapping them still compiles and binds the wrong
   * views.
   */
  public ErrorDialogBinding(ConstraintLayout rootView, Button button,
      TextView messageText, TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  /**
   * The root is the same object that was passed to the constructor.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
