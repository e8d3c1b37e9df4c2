// Stands for the SDK's session-configuration single (minified): the remote service's config reply (GetConfig) read as a
// SessionConfiguration, asked for once on the first subscription and then replayed to every later one.
// ValueProviderFactory kinds 10 and 13 map it through HandlerWrapper.
package com.belrorix.camerakit.internal;

public class StreamSource extends Observable4 {
    private final Observable4 reply;
    private volatile Object result;

    public StreamSource(Observable4 reply) {
        this.reply = reply;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        Object done = this.result;
        if (done != null) {
            observer.onSubscribe(DisposableFactory.newDisposable());
            observer.onSuccess(done);
            return;
        }
        this.reply.subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                PrivacyConfig config = (PrivacyConfig) value;
                SessionConfiguration configuration = new SessionConfiguration(config.appVendorIdEnabled, config.watermarkEnabled, config.childrenProtectionActRestricted);
                result = configuration;
                observer.onSuccess(configuration);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
