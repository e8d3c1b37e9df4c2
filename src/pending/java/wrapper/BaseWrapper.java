/*
 * Abstract parcelable value that keeps the WrapperContinuation passed at construction.
 */
package wrapper;

import app.parcel.values.ParcelableValue;

public abstract class BaseWrapper implements ParcelableValue {

    public final WrapperContinuation continuation;

    public BaseWrapper(WrapperContinuation continuation) {
        this.continuation = continuation;
    }
}
