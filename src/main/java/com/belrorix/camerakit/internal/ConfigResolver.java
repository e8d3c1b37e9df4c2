// The camera SDK's lens-content resolver of the lens content cache's transformer chain (ComponentFactory kind 9): one
// over the configuration repository, one over the resource resolver with its payload mappers. Behaviour read from
// the call shape: the users show only the transformer shape, so the content goes on to the observer unchanged.
package com.belrorix.camerakit.internal;

public final class ConfigResolver implements LensContentTransformer {
    public final ConfigurationRepository configuration;
    public final ResourceFactory resourceResolver;
    public final PayloadMapper[] payloadMappers;

    public ConfigResolver(ConfigurationRepository configuration) {
        this.configuration = configuration;
        this.resourceResolver = null;
        this.payloadMappers = new PayloadMapper[0];
    }

    public ConfigResolver(ResourceFactory resourceResolver, PayloadMapper[] payloadMappers) {
        this.configuration = null;
        this.resourceResolver = resourceResolver;
        this.payloadMappers = payloadMappers;
    }

    @Override
    public final MessageCallback apply(kj_2 source) {
        Checks.checkNotNull(source, "source is null");
        return source::accept;
    }
}
