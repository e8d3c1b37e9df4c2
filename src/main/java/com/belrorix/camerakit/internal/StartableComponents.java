// The camera SDK's start of a set of startable components (the components the lenses wait on before streaming):
// subscribing starts each component that is a screen-state source through its lens stream; disposing stops them.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class StartableComponents {
    private StartableComponents() {
    }

    /** The merged start streams of the components. */
    public static Observable3 of(Iterable components) {
        List<Observable3> streams = new ArrayList<>();
        for (Object component : components) {
            // A startup task (the session build's) is a builder of its source, built when the streams are merged.
            if (component instanceof ObjectBuilder) {
                component = ((ObjectBuilder) component).build();
            }
            if (component instanceof ScreenStateSource) {
                streams.add(((ScreenStateSource) component).getLensStream());
            }
        }
        return InternalUtils.combine(streams);
    }

    /** Same as {@link #of}, for the set the streaming start is delayed until. */
    public static Observable3 fromSet(Set components) {
        return of(components);
    }
}
