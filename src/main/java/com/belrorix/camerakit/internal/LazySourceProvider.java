/*
 * Holds an Observable3 source and subscribes to it in a different way for each kind. getLensStream
 * returns BaseScheduler.observe(this) whatever the kind. getStatus subscribes at once and returns
 * the Cancellable3 for that subscription. Kind 0 maps items through a TouchEventTransform bound to
 * this provider, and kind 1 maps them through STATE_TRANSFORM into a SessionEventConsumer. Kind 2
 * parses them with JsonDefaults.PARSE and feeds the options consumer through DeferredProgress. Any
 * other kind subscribes to the raw items.
 */
package com.belrorix.camerakit.internal;

public final class LazySourceProvider implements ScreenStateSource {
    public final int kind;
    public final Observable3 source;
    public final ValueConsumer options;

    public LazySourceProvider(Observable3 source, ValueConsumer options, int kind) {
        this.kind = kind;
        this.source = source;
        this.options = options;
    }

    @Override
    public final Observable3 getLensStream() {
        switch (kind) {
            case 0:
                return BaseScheduler.observe(this);
            case 1:
                return BaseScheduler.observe(this);
            case 2:
                return BaseScheduler.observe(this);
            default:
                return BaseScheduler.observe(this);
        }
    }

    @Override
    public final Cancellable3 getStatus() {
        switch (kind) {
            case 0: {
                final TouchEventTransform touchEventTransform = new TouchEventTransform(this, 14);
                // Every branch of getStatus passes the same SharedUtils.poolOfTen consumer and
                // noOpInstance action as the last two subscribe arguments.
                return this.source.map(touchEventTransform).subscribe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
            }
            case 1:
                return this.source.map(Operator.STATE_TRANSFORM).subscribe(new SessionEventConsumer(this, 11), SharedUtils.poolOfTen, SharedUtils.noOpInstance);
            case 2:
                return this.source.map(JsonDefaults.PARSE).subscribe(new DeferredProgress(this.options), SharedUtils.poolOfTen, SharedUtils.noOpInstance);
            default: {
                final SessionEventConsumer sessionEventConsumer = new SessionEventConsumer(this, 18);
                final Consumers errorConsumer = SharedUtils.poolOfTen;
                final IoRunnable event = SharedUtils.noOpInstance;
                return this.source.subscribe(sessionEventConsumer, errorConsumer, event);
            }
        }
    }
}
