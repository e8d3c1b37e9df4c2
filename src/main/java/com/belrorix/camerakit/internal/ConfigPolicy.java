// Stands for the SDK's filter policy that picks a request's config from the loaded ones (behaviour read from the
// call shape in SwitchingSupplier kind 1: the config for the key name, or null when none applies).
package com.belrorix.camerakit.internal;

import java.util.List;

public interface ConfigPolicy {
    Object resolveOrNull(String name, List configs);
}
