/*
 * Click listener for the ticket completion screen that shows its stored text through
 * showFullscreenImage. Both kinds make the same call, so the kind has no effect.
 */
package app.screens;

import android.view.View;

public final class TextClickListener implements View.OnClickListener {
    public final int kind;
    public final TicketCompleteFragment owner;
    public final String text;

    public TextClickListener(TicketCompleteFragment ticketCompleteFragment, String str, int i) {
        this.kind = i;
        this.owner = ticketCompleteFragment;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The string is passed on as given, with no null or blank check here.
                this.owner.showFullscreenImage(this.text);
                return;
            default:
                this.owner.showFullscreenImage(this.text);
                return;
        }
    }
}
