/*
 * Click handler for the simple filter screen. Its load action builds a LoadContinuation on the
 * FilterFragment presenter and passes it to CoroutineLauncher.launch, on a scope built over
 * Dispatchers.background.
 */
package app.screens;

import android.view.View;

import app.cinema.ui.FilterFragment;
import app.cinema.ui.LoadContinuation;
import coroutines.Dispatchers;
import coroutines.CoroutineLauncher;

/**
 * Kind 0 launches LoadContinuation on a background scope. Any other kind goes back through the activity's back dispatcher.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final SimpleFilterFragment owner;

    public RetryClickListener(SimpleFilterFragment simpleFilterFragment, int i) {
        this.kind = i;
        this.owner = simpleFilterFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FilterFragment filterFragment = this.owner.presenter;
                // With no presenter the load click does nothing.
                if (filterFragment != null) {
                    // The click only starts the work and returns. Each click launches its own
                    // LoadContinuation.
                    CoroutineLauncher.launch(CoroutineLauncher.scope(Dispatchers.background), null, new LoadContinuation(filterFragment, null), 3);
                    return;
                }
                return;
            default:
                this.owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
