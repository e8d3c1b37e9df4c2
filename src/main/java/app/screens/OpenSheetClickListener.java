package app.screens;

import android.view.View;

import app.billing.FragmentNavigation;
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
                        FragmentNavigation.showFragment(ieCardFragment.getParentFragmentManager(), new IeBenefitsFragment(), com.cytatro.R.id.container, TransitionType.BOTTON_TO_TOP, true);
                        return;
                    }
                    return;
                }
                return;
            default:
                androidx.fragment.app.FragmentActivity activity = this.owner.getActivity();
                // With no activity, a null manager is passed to FragmentNavigation.showFragment.
                FragmentNavigation.showFragment(activity != null ? activity.getSupportFragmentManager() : null, new LoopPackagesFragment(), R.id.base_container_fullscreen, TransitionType.RIGHT_TO_LEFT, true);
                return;
        }
    }
}
