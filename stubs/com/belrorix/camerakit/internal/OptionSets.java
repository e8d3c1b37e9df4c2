// Stands for the SDK's image processor option sets: NONE is a connection made with no options.
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.Set;

public final class OptionSets {
    public static final Set NONE = Collections.emptySet();

    private OptionSets() {
    }
}
