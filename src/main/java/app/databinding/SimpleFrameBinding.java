/*
 * Wraps a single FrameLayout as a ViewBinding with no child references; getRoot returns that
 * FrameLayout, and CheckoutBinding holds one as its toolbarBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public SimpleFrameBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
