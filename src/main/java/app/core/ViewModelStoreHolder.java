package app.core;

import spec.ComponentSpec;
import spec.CouponsLazyInitializer;
import spec.Frame;

/**
 * Holds the store that a provider reads when it builds its value.
 */
public final class ViewModelStoreHolder {
    public final Object store;

    /** The source that runs this holder's task (app.dispatch5.TaskDispatcher kind 4). */
    public Object source;

    /** The executor that kind 13 of app.dispatch5.TaskDispatcher purges. */
    public Object executor;

    /** This holder's task. */
    public Object task;

    public ViewModelStoreHolder(Object store) {
        this.store = store;
    }

    // When the store is the per-component specs of an animation (app.capture.internal.TypedDispatcher
    // kind 24), the holder moves a vector by moving each component with its own spec.

    public Frame getValueFromNanos(long playTimeNanos, Frame initialValue, Frame targetValue, Frame initialVelocity) {
        Frame value = initialValue.newVector();
        for (int i = 0; i < value.size(); i++) {
            value.set(i, spec(i).getValueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return value;
    }

    public Frame getVelocityFromNanos(long playTimeNanos, Frame initialValue, Frame targetValue, Frame initialVelocity) {
        Frame velocity = initialVelocity.newVector();
        for (int i = 0; i < velocity.size(); i++) {
            velocity.set(i, spec(i).getVelocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return velocity;
    }

    public Frame getEndVelocity(Frame initialValue, Frame targetValue, Frame initialVelocity) {
        Frame velocity = initialVelocity.newVector();
        for (int i = 0; i < velocity.size(); i++) {
            velocity.set(i, spec(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return velocity;
    }

    /** The longest of the components' durations. */
    public long getDurationNanos(Frame initialValue, Frame targetValue, Frame initialVelocity) {
        long duration = 0L;
        for (int i = 0; i < initialValue.size(); i++) {
            duration = Math.max(duration, spec(i).getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return duration;
    }

    private ComponentSpec spec(int index) {
        return ((CouponsLazyInitializer) store).get(index);
    }
}
