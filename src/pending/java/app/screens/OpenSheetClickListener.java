package app.screens;

import android.view.View;

import app.navigation.FragmentNavigator;
import app.loop.LoopPackagesFragment;
import app.ui.util.TransitionType;
import com.cytatro.R;

/**
 * Kind 0 opens IeBenefitsFragment from the presenter's fragment. Any other kind opens
 * LoopPackagesFragment in base_container_fullscreen.
 */
public final class OpenSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final IeCardFragment owner;

    public OpenSheetClickListener(IeCardFragment ieCardFragment, int i) {
        this.kind = i;
        this.owner = ieCardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.m_2 presenter = this.owner.presenter;
                if (presenter != null) {
                    IeCardFragment ieCardFragment = (IeCardFragment) presenter.b;
                    if (ieCardFragment != null) {
                        // Container id 0 is passed here, unlike the fullscreen id used by the
                        // other branch.
                        FragmentNavigator.show(ieCardFragment.J(), new IeBenefitsFragment(), 0, TransitionType.BOTTON_TO_TOP, true, null, 50);
                        return;
                    }
                    return;
                }
                return;
            default:
                androidx.fragment.app.g0_2 activity = this.owner.F();
                // With no activity, a null manager is passed to FragmentNavigator.show.
                FragmentNavigator.show(activity != null ? activity.q() : null, new LoopPackagesFragment(), R.id.base_container_fullscreen, TransitionType.RIGHT_TO_LEFT, true, null, 48);
                return;
        }
    }
}
