/*
 * Handles a click on the card success fragment by popping every entry from the hosting activity's
 * back stack. In mode 0 it then also opens the special guest screen.
 */
package app.loop;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import app.ui.views.NavigationTarget;

public final class GuestCloseClickListener implements View.OnClickListener {
    // 0: close and open the special guest screen, otherwise: only close
    public final int mode;
    public final LoopCardSuccessFragment fragment;

    public GuestCloseClickListener(LoopCardSuccessFragment loopCardSuccessFragment, int i) {
        this.mode = i;
        this.fragment = loopCardSuccessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The activity or its manager may be null. The back stack pop is then skipped, but
                // openScreen still runs.
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // A null name with POP_BACK_STACK_INCLUSIVE pops all entries, not only the
                        // top one.
                        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
                // This call sits outside the null checks, so mode 0 opens the special guest screen
                // even when no activity or manager was found to pop.
                this.fragment.openScreen(NavigationTarget.SPECIAL_GUEST);
                return;
            // Any mode other than 0 only pops. If the activity or its manager is null, the click
            // has no effect at all.
            default:
                FragmentActivity activity2 = this.fragment.getActivity();
                if (activity2 != null) {
                    FragmentManager supportFragmentManager2 = activity2.getSupportFragmentManager();
                    if (supportFragmentManager2 != null) {
                        supportFragmentManager2.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
