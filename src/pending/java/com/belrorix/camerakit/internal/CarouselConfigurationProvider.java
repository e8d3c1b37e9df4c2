/*
 * Builds a carousel configuration each time get() is called, from five providers: the context, the
 * external options, the internal carousel properties, an optional extension registry and the
 * container of things disposed on close. The required dependencies are checked, and then a default
 * configuration is created. When a registry is present, the registry may replace that default with
 * an extended configuration. The extension point is then tied to the disposal container. No state
 * is kept between calls, so every call creates a fresh default configuration.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.belrorix.camerakit.extension.Extension;

import java.util.concurrent.atomic.AtomicReference;

public final class CarouselConfigurationProvider implements Provider {
    public final ScopedProvider contextProvider;
    public final Provider carouselConfigProvider;
    /**
     * This provider is read through its instance field rather than through get(). The caller must
     * therefore supply an InstanceProvider that already holds an AtomicReference.
     */
    public final InstanceProvider externalOptionsProvider;
    /**
     * This provider may yield null. A null registry only skips the extension step.
     */
    public final NullableProvider extensionRegistryProvider;
    public final Provider disposeOnCloseProvider;

    public CarouselConfigurationProvider(
        ScopedProvider context,
        InstanceProvider externalOptions,
        Provider internalCarouselConfiguration,
        NullableProvider extensionRegistry,
        Provider disposeOnClose
    ) {
        this.contextProvider = context;
        this.externalOptionsProvider = externalOptions;
        this.carouselConfigProvider = internalCarouselConfiguration;
        this.extensionRegistryProvider = extensionRegistry;
        this.disposeOnCloseProvider = disposeOnClose;
    }

    @Override
    public final Object get() {
        final Context context = (Context) contextProvider.get();
        final AtomicReference externalOptions = (AtomicReference) externalOptionsProvider.instance;
        final CarouselConfigurationProperties internalCarouselConfiguration =
            (CarouselConfigurationProperties) carouselConfigProvider.get();
        final Extension.Registry extensionRegistry = (Extension.Registry) extensionRegistryProvider.get();
        final CompositeDisposable disposeOnClose = (CompositeDisposable) disposeOnCloseProvider.get();
        Preconditions.checkNotNull(externalOptions, "externalOptions");
        Preconditions.checkNotNull(internalCarouselConfiguration, "internalCarouselConfiguration");
        Preconditions.checkNotNull(disposeOnClose, "disposeOnClose");
        // The context itself is dereferenced without a check of its own, so the context provider
        // must not yield null. Its resources must be non-null as well.
        Preconditions.checkNotNullExpressionValue(context.getResources(), "context.resources");
        CarouselConfiguration carouselConfiguration = new CarouselConfiguration();
        new DispatchCallable(carouselConfiguration, 4);
        // With no registry, the default configuration is returned as built. Otherwise the
        // extension key is the class name text with the no-reflection suffix removed and every "$"
        // turned into ".". For example, a nested name Outer$Inner becomes Outer.Inner.
        if (extensionRegistry != null) {
            // The extension point is keyed by the configuration's Kotlin class name.
            Extension.Point point = extensionRegistry.extend(
                carouselConfiguration,
                StringFunctions.replace(
                    StringFunctions.replace(
                        Reflection.getOrCreateKotlinClass(CarouselConfiguration.class).toString(),
                        " (Kotlin reflection is not available)",
                        ""),
                    "$",
                    "."),
                null);
            // A null point leaves the default in place. Otherwise the point is registered with
            // disposeOnClose, and its value replaces the default only when that value is non-null.
            if (point != null) {
                disposeOnClose.add(Checks.toDisposable(point));
                CarouselConfiguration extended = (CarouselConfiguration) point.getValue();
                if (extended != null) {
                    carouselConfiguration = extended;
                }
            }
        }

        final ProxyCallbacks externalOptionsResolved = (ProxyCallbacks) externalOptions.get();
        // Returns the extended configuration when one was supplied, otherwise the fresh default.
        return carouselConfiguration;
    }
}
