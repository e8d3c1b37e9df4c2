// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: the process-wide holder of the quirk settings. It holds only the members
// app.signup.ui.UiHelpers uses.
package k0;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the current quirk settings ([a].[d]); [c] is the default holder. */
public final class n1_2 {
    /** The observable state: [d] holds the settings, or a {@link j_2} when they failed. */
    public static final class State {
        public final AtomicReference<Object> d;

        State(Object initial) {
            d = new AtomicReference<>(initial);
        }
    }

    /** The default holder: quirks are on when the device has them. */
    public static final n1_2 c = new n1_2(new m1_2(true, null, null));

    public final State a;

    public n1_2(m1_2 settings) {
        a = new State(settings);
    }
}
