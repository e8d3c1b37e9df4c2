/*
 * Abstract Parcelable whose subclasses must supply a BaseFragment through toolbar.
 */
package app.session;

import android.os.Parcelable;

public abstract class ParcelableTemplate implements Parcelable {
    public abstract BaseFragment toolbar();
}
