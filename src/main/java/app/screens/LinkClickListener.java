/*
 * Opening the link starts from the fragment's presenter and reads the selected PromoViewModel from
 * its SelectableListViewModel. The promo's URL is then handed to LiveDataUtils.openUrl, using the
 * base activity of the fragment held in presenter.b.
 */
package app.screens;

import android.view.View;

import app.cinema.model.PromoViewModel;
import app.cinema.ui.BillboardSelectionFragment;
import app.ui.views.ActivityDelegateFragment;
import app.utils.LiveDataUtils;
import app.viewmodel2.SelectableListViewModel;

/**
 * Promotion detail click handler. Kind 0 opens the selected promo's URL, and any other kind calls
 * the back dispatcher of the owner's activity.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final int kind;
    public final PromotionDetailFragment owner;

    public LinkClickListener(PromotionDetailFragment promotionDetailFragment, int i) {
        this.kind = i;
        this.owner = promotionDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BillboardSelectionFragment billboardSelectionFragment = this.owner.presenter;
                // Every step of the chain can be null: presenter, selected promo, URL and target
                // fragment. Any null ends the click silently.
                if (billboardSelectionFragment != null) {
                    PromoViewModel promoViewModel = ((SelectableListViewModel) billboardSelectionFragment.viewModel).getSelectedItem();
                    if (promoViewModel != null) {
                        String str = promoViewModel.getUrl();
                        if (str != null) {
                            PromotionDetailFragment promotionDetailFragment = (PromotionDetailFragment) billboardSelectionFragment.b;
                            if (promotionDetailFragment != null) {
                                // The URL is opened with the base activity of presenter.b, not of
                                // the fragment that owns this listener.
                                LiveDataUtils.openUrl(((ActivityDelegateFragment) promotionDetailFragment).getBaseActivity(), str);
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
                // Going through the dispatcher lets any enabled back callbacks take the event
                // before the default back handling runs.
                this.owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
