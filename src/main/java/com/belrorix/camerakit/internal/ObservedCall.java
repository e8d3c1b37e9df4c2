// Stands for the SDK's wire call watched by its error interceptor: every step is handed on, and a call that closes
// with a failed status reports that failure to the interceptor before its own listener hears of it.
package com.belrorix.camerakit.internal;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class ObservedCall extends ForwardingCall {
    public final ErrorInterceptor interceptor;

    public ObservedCall(ErrorInterceptor interceptor, ByteArrayUtils delegate) {
        super(delegate);
        this.interceptor = interceptor;
    }

    @Override
    public void onSubscribe(Logger2 listener, Metadata headers) {
        delegate.onSubscribe(new ForwardingCallListener(listener) {
            @Override
            public void bind(RpcStatus status, Metadata trailers) {
                if (!status.isOk()) {
                    interceptor.onError(status.asException());
                }
                this.delegate.bind(status, trailers);
            }

            @Override
            public List negotiate(String str, List list) {
                return this.delegate.negotiate(str, list);
            }

            @Override
            public Object createInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
                return this.delegate.createInstance(cls);
            }
        }, headers);
    }
}
