/*
 * A component that only passes its host and dependencies to ComponentBase.
 */
package com.belrorix.camerakit.internal;

public final class IntentReceiver extends ComponentBase {

    public IntentReceiver(ComponentHost host, ComponentDependencies dependencies) {
        super(host, dependencies);
    }
}
