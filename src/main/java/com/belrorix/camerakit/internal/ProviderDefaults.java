// The camera SDK's default providers of its session components: the event-report trigger that a session's event aggregator watches.
package com.belrorix.camerakit.internal;

public final class ProviderDefaults {
    public static final InstanceProvider DEFAULT_PROVIDER = new InstanceProvider(new EventReporterTrigger());

    private ProviderDefaults() {
    }
}
