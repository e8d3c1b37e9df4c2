/*
 * Passes its event bus and call options straight to ComponentBase and adds nothing else.
 */
package com.belrorix.camerakit.internal;

public final class FilteredBroadcastSource extends ComponentBase {

    public FilteredBroadcastSource(EventBus context, CallOptions config) {
        super( context,config);
    }
}
