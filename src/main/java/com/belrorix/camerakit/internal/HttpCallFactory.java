/*
 * Client interceptor that stores an identifier, a value provider, the default locale and the
 * UUID_PROVIDER kind. interceptCall requires a method descriptor, obtains a new call from the
 * given EventBus with the supplied options, and returns that call wrapped in an InterceptedCall
 * together with this factory.
 */
package com.belrorix.camerakit.internal;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class HttpCallFactory implements ClientInterceptor {

    public final String identifier;

    public final ValueProvider3 provider;

    public final Locale locale;

    public final ProviderKind kind;

    public final AtomicReference reference = new AtomicReference();

    public HttpCallFactory(String identifier, ValueProvider3 provider) {
        // The default locale is read once, here. A later change to the JVM default locale does not
        // reach an existing factory.
        Locale locale = Locale.getDefault();
        Preconditions.checkNotNullValue(locale, "getDefault()");
        ProviderKind defaultKind = ProviderKind.UUID_PROVIDER;
        this.identifier = identifier;
        this.provider = provider;
        this.locale = locale;
        this.kind = defaultKind;
    }

    @Override
    public final ByteArrayUtils interceptCall(CacheSink methodDescriptor, CallOptions settings, EventBus lensContext) {
        Preconditions.checkNotNullParam(methodDescriptor, "method");
        ByteArrayUtils call = lensContext.newCall(methodDescriptor, settings);
        return new InterceptedCall(methodDescriptor, this, call, 0);
    }
}
