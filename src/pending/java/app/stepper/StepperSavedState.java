/*
 * Saved view state that adds the selected step index to the base state when it is written to a
 * parcel.
 */
package app.stepper;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.parcel.ParcelableCreator;

public final class StepperSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<StepperSavedState> CREATOR = new ParcelableCreator(6);
    public int selectedStep;

    public StepperSavedState(Parcel parcel) {
        super(parcel);
    }

    public StepperSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // android.view.View.BaseSavedState, android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The int is written after the superclass data, so a reader must read the base state first
        // and this int after it.
        parcel.writeInt(this.selectedStep);
    }
}
