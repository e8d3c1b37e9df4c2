/*
 * Callback whose behaviour is fixed by the variant passed in. Variant 0 reacts to a loaded list by
 * launching a background CinemaSuspendLambda with the fragment and its view model. Any other
 * variant reacts to a Boolean by asking the activity to rebuild its options menu.
 */
package app.cinema;

import app.cinema.ui.CinemaSuspendLambda;
import app.viewmodel2.CinemaViewModel;

import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity;

import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListLoadedHandler implements Function1 {
    public final int variant;
    public final BillboardByCinemaFragment owner;

    public ListLoadedHandler(BillboardByCinemaFragment presenter, int i) {
        this.variant = i;
        this.owner = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                // The list content is not passed on; only a non-null list starts the launch.
                if (list != null) {
                    BillboardByCinemaFragment presenter = this.owner;
                    CinemaViewModel cinemaViewModel = presenter.viewModel;
                    CoroutineLauncher.launch(CoroutineLauncher.scope(Dispatchers.background), null, new CinemaSuspendLambda(cinemaViewModel, presenter, null, 10), 3);
                }
                return Unit.INSTANCE;
            default:
                // The Boolean's value is not read: true or false, the menu refresh runs whenever b
                // holds an activity.
                Boolean flag = (Boolean) obj;
                BillboardByCinemaMapActivity billboardByCinemaMapActivity = (BillboardByCinemaMapActivity) this.owner.b;
                if (billboardByCinemaMapActivity != null) {
                    billboardByCinemaMapActivity.invalidateOptionsMenu();
                }
                return Unit.INSTANCE;
        }
    }
}
