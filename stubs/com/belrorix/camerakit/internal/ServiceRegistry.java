// The camera SDK's registry of the services a session offers: an update replaces the whole list.
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.List;

public final class ServiceRegistry {
    public volatile List services = Collections.emptyList();

    public final void updateServices(List services) {
        this.services = services;
    }
}
