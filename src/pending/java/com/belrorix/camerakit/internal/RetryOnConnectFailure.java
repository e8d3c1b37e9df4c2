/*
 * Function with two modes selected by index. Mode 0 reads a connection status and either fails
 * with a ConnectException or retries the lens source through FunctionTable.DEFAULT. Any other
 * index handles an error by retrying connection failures through a mode 0 instance and passing
 * every other error on.
 */
package com.belrorix.camerakit.internal;

import java.net.ConnectException;

public final class RetryOnConnectFailure implements Function3 {
    public final int index;
    public final LensBundle lensHolder;

    public RetryOnConnectFailure(LensBundle lensBundle, int i) {
        this.index = i;
        this.lensHolder = lensBundle;
    }

    @Override // com.belrorix.camerakit.internal.Function3
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                ConnectionStatus connectionStatus = (ConnectionStatus) obj;
                Checks.checkNotNullParameter(connectionStatus, "status");
                // When already connected, the result is a CompositeSource carrying a
                // ConnectException; otherwise the source is composed with FunctionTable.DEFAULT
                // and wrapped in an ObservableAdapter.
                return connectionStatus.connected ? new CompositeSource(new ConnectException("Connection exists. Skip to essential retries"), 2) : new ObservableAdapter(this.lensHolder.source.compose(FunctionTable.DEFAULT));
            default:
                Throwable th = (Throwable) obj;
                Checks.checkNotNullParameter(th, "error");
                // Errors that pass CONNECTION_ERROR_FILTER give a DispatchingConsumer over the raw
                // source whose next step is a new mode 0 instance, so the connection status
                // decides the retry; all other errors are handed on inside a CompositeSource.
                return ((Boolean) Constants.CONNECTION_ERROR_FILTER.invoke(th)).booleanValue() ? new DispatchingConsumer(new ObservableAdapter(this.lensHolder.source), new RetryOnConnectFailure(this.lensHolder, 0), 0) : new CompositeSource(th, 2);
        }
    }
}
