/*
 * Returns its stored value for every component key, whatever the key is, while accept always
 * throws the exception built by CodeStrings.newClassCastException.
 */
package com.belrorix.camerakit.internal;

/**
 * Holds a fixed value that is returned for every lookup.
 */
public final class ConstantResult implements EventSink, Components.ComponentHolder {

    public final Object value;

    public ConstantResult(Object value) {
        this.value = value;
    }

    /**
     * The snapshot and the extra argument are accepted but not kept.
     */
    public ConstantResult(RenderSnapshot ProviderDefaults, Object value, long extra) {
        this.value = value;
    }

    @Override
    public final void accept(PlayerListener observer) {
        throw CodeStrings.newClassCastException(observer);
    }

    @Override
    public final Object get(ComponentRegistry.Key key) {
        return value;
    }
}
