/*
 * Timer task that moves the billboard notice carousel on by one page per run. After the last page
 * it wraps to page 0. It then posts a HomeTutorialTask of kind 1 to the notices RecyclerView, so
 * the scroll itself runs on that view's thread.
 */
package app.screens;

import app.databinding.BillboardFragmentBinding;

import java.util.TimerTask;

public final class BannerTimerTask extends TimerTask {
    public final BillboardFragment fragment;
    public final int pageCount;

    public BannerTimerTask(BillboardFragment billboardFragment, int i) {
        this.fragment = billboardFragment;
        this.pageCount = i;
    }

    @Override
    public final void run() {
        // A NullPointerException raised during the run is swallowed here, so it never reaches the
        // timer thread.
        try {
            BillboardFragment billboardFragment = this.fragment;
            int i = billboardFragment.scrollOffset;
            // With pageCount 3, successive runs set the offset to 1, 2, 0, 1.
            billboardFragment.scrollOffset = i == this.pageCount - 1 ? 0 : i + 1;
            BillboardFragmentBinding billboardFragmentBinding = billboardFragment.binding;
            if (billboardFragmentBinding != null) {
                billboardFragmentBinding.recyclerlayoutHomeNotices.post(new HomeTutorialTask(billboardFragment, 1));
            }
        } catch (NullPointerException unused) {
        }
    }
}
