// Stands for the camera SDK's lazy provider function of a result holder (kind 0): the holder's cache
// directory, made when it is first asked for.
package com.belrorix.camerakit.internal;

public final class ProviderFunction implements ValueProvider3 {
    public final ResultHolder holder;
    public final int kind;

    public ProviderFunction(ResultHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object getValue2() {
        return this.holder.cacheDirProvider.invoke();
    }
}
