package app.loop;

import android.view.View;

import app.ui.views.NavigationTarget;

public final class BillboardClickListener implements View.OnClickListener {
    // 0: open the billboard screen, otherwise: act on the fragment manager
    public final int mode;
    public final LoopPackagesFragment fragment;

    public BillboardClickListener(LoopPackagesFragment loopPackagesFragment, int i) {
        this.mode = i;
        this.fragment = loopPackagesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any mode other than 0 pops the parent manager's back stack. This differs from the
        // V(null) used by the other close listeners.
        switch (this.mode) {
            case 0:
                this.fragment.openScreen(NavigationTarget.BILLBOARD);
                return;
            default:
                this.fragment.getParentFragmentManager().popBackStack();
                return;
        }
    }
}
