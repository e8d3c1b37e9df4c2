// The session's app vendor id as the metric encoder (MetricEncoder) reads it: e() gives the id that the vendor id source
// (the session graph's single over the app's stored app_vendor_id) handed on, or null while it has none (not yet
// read, or the read failed). It subscribes once when made; disposeOnClose ends that subscription with the session.
package com.belrorix.camerakit.internal;

public final class SessionAppVendorId {
    private volatile Object value;

    public SessionAppVendorId(Observable4 source, final CompositeDisposable disposeOnClose) {
        source.subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposeOnClose.add(disposable);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onSuccess(Object obj) {
                value = obj;
            }
        });
    }

    public final Object e() {
        return value;
    }
}
