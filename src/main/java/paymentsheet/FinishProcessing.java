/*
 * Processing state that carries the DispatchThunk to run on completion. Equality, hash code and
 * string form all come from that one field, so two instances with equal thunks are equal.
 */
package paymentsheet;

import app.payment4.DispatchThunk;

public final class FinishProcessing extends ProcessingState {
    public final DispatchThunk onComplete;

    public FinishProcessing(DispatchThunk onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public boolean equals(Object obj) {
        // onComplete is dereferenced here and in hashCode, so it must not be null.
        if (this != obj) {
            return obj instanceof FinishProcessing && onComplete.equals(((FinishProcessing) obj).onComplete);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return onComplete.hashCode();
    }

    @Override
    public String toString() {
        return "FinishProcessing(onComplete=" + onComplete + ")";
    }
}
