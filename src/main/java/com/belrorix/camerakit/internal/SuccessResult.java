// Stands for the camera SDK's successful outcome of a lens operation: what it produced, for which
// lens, and the state the lens reached.
package com.belrorix.camerakit.internal;

public class SuccessResult implements FetchResult {

    public final Object value;
    public final Object lensId;
    public final Object state;

    public SuccessResult(Object value, Object lensId, Object state) {
        this.value = value;
        this.lensId = lensId;
        this.state = state;
    }

    @Override
    public String toString() {
        return "SuccessResult(value=" + value + ", lensId=" + lensId + ", state=" + state + ")";
    }
}
