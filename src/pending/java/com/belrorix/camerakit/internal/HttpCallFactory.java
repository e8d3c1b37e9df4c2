package com.belrorix.camerakit.internal;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class HttpCallFactory implements CallInterceptor {

    public final String identifier;

    public final ValueProvider3 provider;

    public final Locale locale;

    public final ProviderKind kind;

    public final AtomicReference reference = new AtomicReference();

    public HttpCallFactory(String identifier, ValueProvider3 provider) {
        Locale locale = Locale.getDefault();
        Preconditions.checkNotNullValue(locale, "getDefault()");
        ProviderKind defaultKind = ProviderKind.UUID_PROVIDER;
        this.identifier = identifier;
        this.provider = provider;
        this.locale = locale;
        this.kind = defaultKind;
    }

    @Override
    public final AssetSource intercept(CacheSink methodDescriptor, CallSettings settings, LensContext lensContext) {
        Preconditions.checkNotNullParam(methodDescriptor, "method");
        AssetSource call = lensContext.newCall(methodDescriptor, settings);
        return new InterceptedCall(methodDescriptor, this, call, 0);
    }
}
