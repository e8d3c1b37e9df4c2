/*
 * Holds an Observable3 source and a variant number. getStatus subscribes to the source with three
 * shared SharedUtils values, and getLensStream hands this object to BaseScheduler.wrap, so the
 * wrapped stream can reach both the source and the variant.
 */
package com.belrorix.camerakit.internal;

public final class PipelineSource implements ScreenStateSource {
    public final int variant;
    public final Observable3 source;

    public PipelineSource(Observable3 source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public Observable3 getLensStream() {
        return BaseScheduler.wrap(this);
    }

    @Override
    public Cancellable3 getStatus() {
        switch (variant) {
            case 0:
                return source.observe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
            case 1:
                return source.observe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
            default:
                return source.observe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
        }
    }
}
