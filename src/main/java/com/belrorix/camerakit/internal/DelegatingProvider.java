// Stands for the SDK's provider of a session's disposable executors (behaviour read from its readers, which take what
// it gives as "disposableExecutors"): each get() makes them for the extension registry the wrapped provider gives
// (null when the host has none), through SessionComponentFactory.createDisposableExecutors.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class DelegatingProvider implements ValueProvider2 {
    public final ValueProvider2 delegate;

    public DelegatingProvider(ValueProvider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return SessionComponentFactory.createDisposableExecutors((Extension.Registry) delegate.get());
    }
}
