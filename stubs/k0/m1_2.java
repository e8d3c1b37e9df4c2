// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: the quirk settings. It holds only the members app.signup.ui.UiHelpers uses.
package k0;

import java.util.Collections;
import java.util.Set;

/** Which device quirks are on: forced on, forced off, or on when the device has them. */
public final class m1_2 {
    private final boolean enabledWhenDeviceHasQuirk;
    private final Set<Class<?>> forceEnabled;
    private final Set<Class<?>> forceDisabled;

    public m1_2(boolean enabledWhenDeviceHasQuirk, Set<Class<?>> forceEnabled, Set<Class<?>> forceDisabled) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        this.forceEnabled = forceEnabled == null ? Collections.emptySet() : forceEnabled;
        this.forceDisabled = forceDisabled == null ? Collections.emptySet() : forceDisabled;
    }

    /** Whether the quirk class is on, given whether the device has it. */
    public boolean a(Class<?> quirkClass, boolean isDeviceQuirk) {
        if (forceEnabled.contains(quirkClass)) {
            return true;
        }
        if (forceDisabled.contains(quirkClass)) {
            return false;
        }
        return enabledWhenDeviceHasQuirk && isDeviceQuirk;
    }
}
