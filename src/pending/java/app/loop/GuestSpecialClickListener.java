/*
 * On click, mode 0 opens the special guest screen from the package success fragment. Any other
 * mode calls V(null) on the object that the fragment's J() returns.
 */
package app.loop;

import android.view.View;

import app.ui.views.NavigationTarget;

public final class GuestSpecialClickListener implements View.OnClickListener {
    // 0: open the special guest screen, otherwise: close
    public final int mode;
    public final LoopPackageSuccessFragment fragment;

    public GuestSpecialClickListener(LoopPackageSuccessFragment loopPackageSuccessFragment, int i) {
        this.mode = i;
        this.fragment = loopPackageSuccessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.mode != 0) {
            this.fragment.J().V(null);
        } else {
            this.fragment.openScreen(NavigationTarget.SPECIAL_GUEST);
        }
    }
}
