/*
 * Wraps an upstream source and gives each subscriber its own SwitchableObserver, built with mode 2
 * for kind 0 and mode 1 for any other kind.
 */
package com.belrorix.camerakit.internal;

public final class SwitchSource extends AbstractSource {
    public final int kind;

    public SwitchSource(UpstreamSource upstreamSource, int i) {
        super(upstreamSource);
        this.kind = i;
    }

    @Override
    public final void subscribeActual(Downstream downstream) {
        switch (this.kind) {
            case 0:
                this.source.subscribe(new SwitchableObserver(downstream, 2));
                return;
            default:
                this.source.subscribe(new SwitchableObserver(downstream, 1));
                return;
        }
    }
}
