// Stands for the SDK's lens content URI resolver: resolves a lens content payload to its resource under the base content URI.
package com.belrorix.camerakit.internal;

import java.net.URI;

public final class ContentUriResolver implements GroupRepositoryProvider {
    public final URI baseUri;
    public final ConfigurationRepository configuration;
    public final JsonDecoder decoder;
    public final LensStateHolder stateHolder;
    private final RemoteAssetUriResolver contentResolver;

    public ContentUriResolver(URI baseUri) {
        this(baseUri, null, null, null);
    }

    public ContentUriResolver(URI baseUri, ConfigurationRepository configuration, JsonDecoder decoder, LensStateHolder stateHolder) {
        this.baseUri = baseUri;
        this.configuration = configuration;
        this.decoder = decoder;
        this.stateHolder = stateHolder;
        this.contentResolver = new RemoteAssetUriResolver(baseUri, 1);
    }

    @Override
    public final Object get(Object payload) {
        return contentResolver.get(payload);
    }
}
