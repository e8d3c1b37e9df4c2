/*
 * Click listener for the home navigation fragment that forwards the clicked view's resource id to
 * onNavigationItemSelected. The switch has cases 0 to 11 plus a default, and every branch makes
 * the same call, so the kind never changes the result.
 */
package app.screens;

import android.view.View;

public final class IdClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeNavigationFragment owner;

    public IdClickListener(HomeNavigationFragment homeNavigationFragment, int i) {
        this.kind = i;
        this.owner = homeNavigationFragment;
    }

    @Override
    public final void onClick(View view) {
        int i;
        // Any kind, including a value outside 0 to 11, reaches the same call. The switch only
        // keeps one identical branch per kind.
        switch (this.kind) {
            case 0:
                // The id comes from the view passed in, not from the kind. One listener instance
                // therefore reports whichever item it is set on.
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            case 1:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            case 2:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            case 3:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            case 4:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            case 5:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            case 6:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            case 7:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            case 8:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            case 9:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            case 10:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            case 11:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
            default:
                i = view.getId();
                this.owner.onNavigationItemSelected(i);
                return;
        }
    }
}
