package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of a screen's loading overlay: the view laid over its content while it loads. */
public final class OverlayBinding implements ViewBinding {
    public final View root;

    public OverlayBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
