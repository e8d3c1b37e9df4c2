/*
 * Parcelable set of three button actions, each supplied by a subclass.
 */
package app.payment3;

import android.os.Parcelable;

public abstract class ButtonSet implements Parcelable {
    public abstract ButtonAction primaryAction();

    public abstract ButtonAction secondaryAction();

    public abstract ButtonAction tertiaryAction();
}
