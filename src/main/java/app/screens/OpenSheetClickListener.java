package app.screens;

import android.view.View;

import app.billing.FragmentNavigation;
import app.loop.LoopPackagesFragment;
import app.ui.util.TransitionType;
import com.cytatro.R;

/**
 * Kind 0 opens IeBenefitsFragment over the presenter's fragment, in its container. Any other kind opens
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
                androidx.fragment.app.ScreenPresenter presenter = this.owner.presenter;
                if (presenter != null) {
                    IeCardFragment ieCardFragment = (IeCardFragment) presenter.b;
                    if (ieCardFragment != null) {
                        // The benefits go over the card, in the container that holds it.
                        FragmentNavigation.showFragment(ieCardFragment.getParentFragmentManager(), new IeBenefitsFragment(), ieCardFragment.getId(), TransitionType.BOTTON_TO_TOP, true);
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
