/*
 * Stand-in for Compose's spring Animations of a vector with no visibility threshold given (Compose is
 * not served on Maven Central), under the name the code gives it: one spring, ending at a displacement
 * of 0.01, for every component.
 */
package spring;

import spec.ComponentSpec;
import spec.CouponsLazyInitializer;
import spec.FloatComponentSpec;

public final class SimpleSpring implements CouponsLazyInitializer {
    public static final float DEFAULT_THRESHOLD = 0.01f;

    private final FloatComponentSpec spec;

    public SimpleSpring(float dampingRatio, float stiffness) {
        this.spec = new FloatComponentSpec(dampingRatio, stiffness, DEFAULT_THRESHOLD);
    }

    @Override
    public ComponentSpec get(int index) {
        return spec;
    }
}
