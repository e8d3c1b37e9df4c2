package layouts;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by several small layouts (NIP entry, message, avatar choice, tutorial pager, ...):
 * a root and three views whose roles each layout fixes. variant tells which layout it holds.
 */
public final class NowSettingsBinding implements ViewBinding {

    public final int variant;

    public final ViewGroup root;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public NowSettingsBinding(ViewGroup root, View firstView, View secondView, View thirdView, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
