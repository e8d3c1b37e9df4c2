// Stands for the camera SDK's default legal processor: it keeps the legal prompt inputs attached to it, with the source,
// configuration and children-protection setting it was built with, until it is disposed.
package com.belrorix.camerakit.internal;

import android.content.res.Resources;

import com.belrorix.camerakit.LegalProcessor;

import java.io.Closeable;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DefaultLegalProcessor implements LegalProcessor, Disposable {
    public final LegalProcessorSource source;
    public final ResultHolder cofConfigurationMap;
    public final Observable4 childrenProtectionActRestricted;
    public final Resources resources;
    public final LensStateHolder stateHolder;
    public final Set<d70> inputs = new CopyOnWriteArraySet<>();
    private volatile boolean disposed;

    public DefaultLegalProcessor(LegalProcessorSource source, ResultHolder cofConfigurationMap, Observable4 childrenProtectionActRestricted, Resources resources, LensStateHolder stateHolder) {
        this.source = source;
        this.cofConfigurationMap = cofConfigurationMap;
        this.childrenProtectionActRestricted = childrenProtectionActRestricted;
        this.resources = resources;
        this.stateHolder = stateHolder;
    }

    @Override
    public Closeable D(d70 input) {
        if (!this.disposed) {
            this.inputs.add(input);
        }
        return () -> this.inputs.remove(input);
    }

    @Override
    public void dispose() {
        this.disposed = true;
        this.inputs.clear();
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
