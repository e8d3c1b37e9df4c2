/*
 * Handles clicks on the news detail screen, with the kind given at construction choosing the
 * action. Kind 0 walks from the owner's presenter to its view model's detail value, then to that
 * detail's city string and the presenter's owner fragment, and hands the string and base activity
 * to LiveDataUtils.openUrl. It stops silently at the first null or invalid step. Other kinds pass
 * the activity's fragment manager, the owner and TOP_TO_BOTTON to
 * FragmentNavigation.attachFragment.
 */
package app.screens;

import android.view.View;
import android.webkit.URLUtil;

import app.cinema.model.ScheduleItem;
import app.cinema.ui.BillboardSelectionFragment;
import app.billing.FragmentNavigation;
import app.ui.util.TransitionType;
import app.ui.views.ActivityDelegateFragment;
import app.utils.LiveDataUtils;
import app.viewmodel2.NewsDetailViewModel;

/**
 * News detail click handler. Kind 0 opens the detail's link, and any other kind closes this
 * fragment top-to-bottom.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final NewsDetailFragment owner;

    public ShareClickListener(NewsDetailFragment newsDetailFragment, int i) {
        this.kind = i;
        this.owner = newsDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind is final, so a given listener instance takes the same branch on every click.
        switch (this.kind) {
            case 0:
                BillboardSelectionFragment billboardSelectionFragment = this.owner.presenter;
                if (billboardSelectionFragment != null) {
                    // The view model's detail value is read at click time and cast to
                    // ScheduleItem; a null value ends the click with no effect.
                    ScheduleItem scheduleItem = (ScheduleItem) ((NewsDetailViewModel) billboardSelectionFragment.viewModel).detail.d();
                    if (scheduleItem != null) {
                        // The link is read from ScheduleItem.city. It opens only if
                        // URLUtil.isValidUrl accepts it, whereas LinkClickListener opens any
                        // non-null url.
                        String str = scheduleItem.city;
                        if (str != null && URLUtil.isValidUrl(str)) {
                            // The fragment passed to openUrl comes from the presenter's owner
                            // field, not from this.owner, and is cast to NewsDetailFragment.
                            NewsDetailFragment newsDetailFragment = (NewsDetailFragment) billboardSelectionFragment.owner;
                            if (newsDetailFragment != null) {
                                LiveDataUtils.openUrl(((ActivityDelegateFragment) newsDetailFragment).getBaseActivity(), str);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                TransitionType transitionType = TransitionType.TOP_TO_BOTTON;
                NewsDetailFragment newsDetailFragment2 = this.owner;
                // The activity is read once and reused for both the null check and the manager
                // lookup.
                androidx.fragment.app.FragmentActivity activity = newsDetailFragment2.getActivity();
                // A detached fragment has no activity, so a null manager goes to
                // FragmentNavigation.attachFragment.
                FragmentNavigation.attachFragment(activity != null ? activity.getSupportFragmentManager() : null, newsDetailFragment2, transitionType);
                return;
        }
    }
}
