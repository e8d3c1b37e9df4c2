/*
 * Routing reads the session token from TrinumDal through DrawHelpers.getUserToken2, then asks the
 * presenter's fragment to open a screen. Registration adds a RegisterFragment through the
 * activity's support fragment manager, and the container is chosen by the type of the host
 * activity.
 */
package app.screens;

import android.view.View;

import app.jalrinia.DrawHelpers;
import app.billing.FragmentNavigation;
import app.register.RegisterFragment;
import app.dispatch4.StringUtils;
import app.ui.util.TransitionType;
import app.ui.views.BaseFragment;
import app.ui.views.NavigationTarget;
import com.cytatro.R;
import com.cytatro.cytatro.views.activities.MainActivity;
import com.teldarex.trinum.trinumdal.TrinumDal;

/**
 * Purchase history empty-state click handler. Kind 0 routes by session token, and any other kind opens
 * registration.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final PurchaseHistoryFragment owner;

    public ProfileClickListener(PurchaseHistoryFragment guestProfileFragment, int i) {
        this.kind = i;
        this.owner = guestProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.fragment.app.ScreenPresenter presenter = this.owner.presenter;
                // Without a presenter, the routing click does nothing.
                if (presenter != null) {
                    // presenter.b is cast to PurchaseHistoryFragment. A null b ends the click.
                    BaseFragment baseFragment = (PurchaseHistoryFragment) presenter.b;
                    if (baseFragment != null) {
                        String userToken = DrawHelpers.getUserToken2(TrinumDal.Companion);
                        // A null or blank token such as "   " opens PROFILE. Any other token opens
                        // BILLBOARD.
                        if (userToken == null || StringUtils.isBlank(userToken)) {
                            baseFragment.openScreen(NavigationTarget.PROFILE);
                            return;
                        } else {
                            baseFragment.openScreen(NavigationTarget.BILLBOARD);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                PurchaseHistoryFragment guestProfileFragment = this.owner;
                androidx.fragment.app.FragmentActivity activity = guestProfileFragment.getActivity();
                // With no activity or no fragment manager, the registration click does nothing.
                if (activity != null) {
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        RegisterFragment registerFragment = new RegisterFragment();
                        // Inside MainActivity the form goes into base_container_fullscreen. Any
                        // other activity uses container_checkout_activity_fullscreen.
                        FragmentNavigation.showFragment(fragmentManager, registerFragment, guestProfileFragment.getActivity() instanceof MainActivity ? R.id.base_container_fullscreen : R.id.container_checkout_activity_fullscreen, TransitionType.BOTTON_TO_TOP, true);
                    }
                }
                return;
        }
    }
}
