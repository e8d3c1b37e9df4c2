// Stands for the SDK's network status component (minified): the behaviour is read from the call shape;
// ValueProviderFactory kind 20 reads its status provider and the default kind its no-network back-off provider.
// ComponentFactory3 kind 10 makes it for a session (with the session's hold): the status provider gives the network
// transport read now from the session's context, the back-off provider the no-network back-off over the network's
// changes, on the session's executors.
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkStatusComponent {
    public final ValueProvider2 statusProvider;
    public final ValueProvider2 backOffProvider;

    public NetworkStatusComponent(ValueProvider2 statusProvider, ValueProvider2 backOffProvider) {
        this.statusProvider = statusProvider;
        this.backOffProvider = backOffProvider;
        this.session = null;
    }

    public final SessionResource session;

    public NetworkStatusComponent(SessionResource session, CompositeDisposable disposeOnClose) {
        this.session = session;
        CameraComponents components = (CameraComponents) session.session;
        ConnectivityManager connectivity = (ConnectivityManager) components.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkStateProvider state = new NetworkStateProvider(connectivity);
        ValueProvider3 transport = () -> ((NetworkStatus) state.a()).transport;
        this.statusProvider = () -> transport;
        this.backOffProvider = () -> new SingleSupplier(new LensBundle(
                Observable3.wrap(new NetworkCallbackObservable(connectivity, disposeOnClose)),
                new LensStateHolder(new EventRequest("NetworkStatusComponent.Module#noNetworkBackOffProvider"),
                        (UriHolder) components.unitEmitterProvider.get())));
    }
}
