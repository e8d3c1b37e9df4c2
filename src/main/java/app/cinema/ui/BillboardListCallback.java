/*
 * Serves as a one-argument Kotlin callback for a BillboardByZoneFragment, with a mode fixed at
 * construction choosing the behaviour. Modes 0 and 1 ask the hosting activity to rebuild its
 * options menu. Every other mode copies the view model's selectedDate list into the filter-button
 * adapter of the activity's indicator recycler, scrolls to the first selected item and hides the
 * loading indicator. Each branch returns Unit.
 */
package app.cinema.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatro.cytatro.views.activities.BillboardByZoneActivity;

import app.ui.ViewRef;
import app.databinding.PagerScreenBinding;
import app.filters.Selectable;
import app.ui4.FilterButtonAdapter;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillboardListCallback implements Function1 {
    public final BillboardByZoneFragment owner;
    public final int mode;

    public BillboardListCallback(BillboardByZoneFragment billboardByZoneFragment, int n2) {
        this.mode = n2;
        this.owner = billboardByZoneFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Modes 0 and 1 ignore the Boolean they receive; the activity is read from owner.b and may
        // be null, in which case nothing happens.
        switch (this.mode) {
            case 0: {
                Boolean bl = (Boolean)object;
                BillboardByZoneActivity billboardByZoneActivity = (BillboardByZoneActivity)(ViewRef)this.owner.b;
                if (billboardByZoneActivity != null) {
                    billboardByZoneActivity.invalidateOptionsMenu();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean bl = (Boolean)object;
                BillboardByZoneActivity billboardByZoneActivity = (BillboardByZoneActivity)(ViewRef)this.owner.b;
                if (billboardByZoneActivity != null) {
                    billboardByZoneActivity.invalidateOptionsMenu();
                }
                return Unit.INSTANCE;
            }
            default: 
        }
        // The incoming list is only checked for null; the items shown come from
        // areaViewModel.selectedDate, and nothing happens if either is null or the activity is
        // absent.
        if ((List)object != null) {
            BillboardByZoneFragment billboardByZoneFragment = this.owner;
            List list = (List)billboardByZoneFragment.areaViewModel.selectedDate.getValue();
            if (list != null) {
                List<Selectable> list2 = list;
                BillboardByZoneActivity billboardByZoneActivity = (BillboardByZoneActivity)(ViewRef)billboardByZoneFragment.b;
                if (billboardByZoneActivity != null) {
                    PagerScreenBinding pagerScreenBinding = billboardByZoneActivity.getBinding3();
                    RecyclerView.Adapter recyclerAdapter = pagerScreenBinding.indicatorRecycler.getAdapter();
                    // The adapter is only updated when it is a FilterButtonAdapter; hideLoading
                    // below still runs when it is not.
                    FilterButtonAdapter filterButtonAdapter = recyclerAdapter instanceof FilterButtonAdapter ? (FilterButtonAdapter)recyclerAdapter : null;
                    if (filterButtonAdapter != null) {
                        // Replacing the list and calling notifyDataSetChanged makes the recycler
                        // rebind every row from the new items.
                        filterButtonAdapter.items = list2;
                        filterButtonAdapter.notifyDataSetChanged();
                        // Index of the first selected item, -1 when none is selected
                        Iterator<Selectable> iterator2 = list2.iterator();
                        int n7 = 0;
                        while (true) {
                            if (!iterator2.hasNext()) {
                                n7 = -1;
                                break;
                            }
                            if (iterator2.next().isSelected()) {
                                break;
                            }
                            ++n7;
                        }
                        // Scrolling only when the index is above 0 skips both the no-selection
                        // case (-1) and a selection already at the front; for selection flags
                        // [false, false, true] the index is 2 and the recycler scrolls to position
                        // 2.
                        if (n7 > 0) {
                            RecyclerView recyclerView = pagerScreenBinding.indicatorRecycler;
                            int n9 = 0;
                            int position = -1;
                            for (Selectable selectable : list2) {
                                if (selectable.isSelected()) {
                                    position = n9;
                                    break;
                                }
                                ++n9;
                            }
                            recyclerView.scrollToPosition(position);
                        }
                    }
                    billboardByZoneActivity.hideLoading();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
