package app.screens;

import android.os.Handler;
import android.view.View;

import app.host.HostAction;
import app.tasks.PostedAction;
import app.ui.views.ActivityHost;
import com.cytatro.cytatro.views.activities.MainActivity;

/**
 * Toggles sectionsReady on scroll. Reaching scrollY 0 clears the toolbar background once (runOnMainLooper), and the next
 * scroll event posts a HostAction to the main looper and clears the flag.
 */
public final class ScrollToTopListener implements View.OnScrollChangeListener {
    public final BillboardFragment fragment;

    public ScrollToTopListener(BillboardFragment billboardFragment) {
        this.fragment = billboardFragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i9, int i10, int i11) {
        BillboardFragment billboardFragment = this.fragment;
        if (i9 == 0 && !billboardFragment.sectionsReady) {
            billboardFragment.runOnMainLooper();
            billboardFragment.sectionsReady = true;
            return;
        }
        // Runs for any scroll while the flag is set, including another event at scrollY 0, because
        // the first branch requires the flag to be clear.
        if (billboardFragment.sectionsReady) {
            ActivityHost activityHost = billboardFragment.host;
            if (activityHost != null) {
                // host is cast to MainActivity, so any other ActivityHost throws
                // ClassCastException.
                MainActivity mainActivity = (MainActivity) activityHost;
                HostAction activityTask = new HostAction(mainActivity, 2);
                new Handler(mainActivity.getMainLooper()).post(new PostedAction(14, mainActivity, activityTask));
            }
            billboardFragment.sectionsReady = false;
        }
    }
}
