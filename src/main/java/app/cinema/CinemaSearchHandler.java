/*
 * Callback taking one argument, with two behaviours fixed by the constructor used: the one taking
 * the fragment first sets variant 0, the other sets variant 1. Variant 0 treats the argument as a
 * search query, filters the view model's selected cinemas by name and shows the result in the
 * activity's results list, or hides that list when it cannot. Variant 1 treats the argument as a
 * list and hands it, with the view model and fragment, to a SuspendTask launched on the background
 * dispatcher.
 */
package app.cinema;

import android.view.View;

import app.dispatch2.SuspendTask;
import app.dispatch4.StringUtils;
import app.ui4.CinemaListAdapter;
import app.viewmodel2.CinemaViewModel;

import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.LiveDataUtils;

public final class CinemaSearchHandler implements Function1 {
    public final int variant;
    public final CinemaViewModel viewModel;
    public final BillboardByCinemaFragment activityRef;

    public CinemaSearchHandler(BillboardByCinemaFragment activityRef, CinemaViewModel viewModel) {
        this.variant = 0;
        this.activityRef = activityRef;
        this.viewModel = viewModel;
    }

    public CinemaSearchHandler(CinemaViewModel viewModel, BillboardByCinemaFragment activityRef) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.activityRef = activityRef;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:

                String query = (String) p1;
                BillboardByCinemaFragment activityRef = this.activityRef;
                Unit unit = Unit.INSTANCE;
                // A null query skips filtering and falls through to hiding the results.
                if (query != null) {
                    // The query and each cinema name go through the same normalize call before
                    // StringUtils.contains compares them.
                    String normalizedQuery = LiveDataUtils.normalize(query);
                    ArrayList currentList = this.viewModel.getSelectedCinemas();
                    boolean filtered = false;
                    if (currentList != null) {
                        ArrayList<app.cinema.model.CinemaViewModel> filteredList = new ArrayList<>();
                        for (Object element : currentList) {
                            app.cinema.model.CinemaViewModel item = (app.cinema.model.CinemaViewModel) element;
                            if (StringUtils.contains(LiveDataUtils.normalize(item.getName()), normalizedQuery, true)) {
                                filteredList.add(item);
                            }
                        }
                        // If b is null, unit2 stays null, filtered stays false, and the hiding
                        // step below also finds nothing to act on.
                        BillboardByCinemaMapActivity activity = (BillboardByCinemaMapActivity) activityRef.b;
                        Unit unit2 = null;
                        if (activity != null) {
                            RecyclerView.Adapter adapter = activity.getBinding2().resultsRecycler.getAdapter();
                            CinemaListAdapter listAdapter = (adapter instanceof CinemaListAdapter) ? (CinemaListAdapter) adapter : null;
                            // filtered becomes true whenever an activity exists, whether or not
                            // the adapter was a CinemaListAdapter.
                            if (listAdapter != null) {
                                listAdapter.items = filteredList;
                                listAdapter.notifyDataSetChanged();
                            }
                            unit2 = unit;
                        }
                        if (unit2 != null) {
                            filtered = true;
                        }
                    }
                    if (filtered) {
                        return unit;
                    }
                }
                BillboardByCinemaMapActivity activity2 = (BillboardByCinemaMapActivity) this.activityRef.b;
                if (activity2 != null) {
                    // The results take no layout space.
                    activity2.getBinding2().resultsRecycler.setVisibility(View.GONE);
                }
                return unit;
            default:
                List list = (List) p1;
                // A null list launches nothing; either way the callback returns Unit.
                if (list != null) {
                    CoroutineScope scope = CoroutineLauncher.scope(Dispatchers.background);
                    CoroutineLauncher.launch(scope, null, new SuspendTask(this.viewModel, list, this.activityRef, null, 27), 3);
                }
                return Unit.INSTANCE;
            }
    }
}
