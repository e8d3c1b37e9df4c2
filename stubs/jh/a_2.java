// Stand-in for a component's declaration (Firebase components, not served), under the minified name
// the app's code names: c its dependencies (jh.i_2), g the event types it publishes.
package jh;

import java.util.Collections;
import java.util.Set;

public final class a_2 {
    public final Set<i_2> c;
    public final Set<Class<?>> g;

    public a_2(Set<i_2> dependencies, Set<Class<?>> publishedEvents) {
        c = Collections.unmodifiableSet(dependencies);
        g = Collections.unmodifiableSet(publishedEvents);
    }
}
