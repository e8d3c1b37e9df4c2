/*
 * Click listener whose onClick does nothing, so clicking its view has no effect.
 */
package app.screens;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
