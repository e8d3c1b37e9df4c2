// Stands for the camera SDK's lens-core operation host (the "DefaultLensCore" operations): one core call picked by kind, timed for the statistics its observers hold.
package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class CameraHost implements InputTransformer {
    public final int kind;
    public final LensCore core;
    /** The core's state holder, whose scheduler paces this host's statistics timers. */
    public final LensStateHolder config;
    /** RunningStatistics that each call reports its elapsed milliseconds to (users also say handles, pending). */
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
    public final Clock2 clock = Clock2.INSTANCE;

    public CameraHost(LensCore core, int kind) {
        this.kind = kind;
        this.core = core;
        this.config = core.sink;
    }

    /**
     * Runs the kind's core call on input and hands back its result, timed for the observers. The lens
     * engine is a stand-in that answers nothing, so every kind's result is its default value (which
     * engine call each kind makes is not shown by any user).
     */
    private Object run(Object input, Object fallback) {
        boolean empty = this.observers.isEmpty();
        long start = empty ? 0L : this.clock.now(TimeUnit.MILLISECONDS);
        Object result = fallback;
        if (!empty) {
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            for (Object stat : this.observers) {
                ((RunningStatistics) stat).addValue(elapsed);
            }
        }
        return result;
    }

    public Object compute(Object input) {
        return run(input, Unit.INSTANCE);
    }

    public Object load(Object input) {
        return run(input, Unit.INSTANCE);
    }

    public Boolean check(Object input) {
        return (Boolean) run(input, Boolean.TRUE);
    }

    public Boolean query() {
        return (Boolean) run(Unit.INSTANCE, Boolean.FALSE);
    }

    @Override
    public Object process(Object input) {
        return compute(input);
    }

    @Override
    public Object invoke(EmptySingleton input) {
        return compute(input);
    }

    /** Runs compute on the core's thread: the result goes to action and downstream, a closed core gives Unit. */
    @Override
    public Observable4 execute(Object input, ValueProvider3 sink, GroupRepositoryProvider action) {
        if (this.core.closed) {
            return Observable4.just(Unit.INSTANCE);
        }
        return new SourceObservable(new StateSubscriber(this.core, sink, this, input, action), 5);
    }

    /** Every duration, emits the statistics of this host's calls since subscription. */
    @Override
    public Observable3 timeout(long duration, TimeUnit unit) {
        return new Disposer(new HintsProcessor(this, 11), 2).applyTo(new InterpolatingSeekMap(duration, unit, this, 0));
    }

    @Override
    public String toString() {
        return "Operation[name: DefaultLensCore#" + this.kind + ", defaultValue: " + Unit.INSTANCE + ", trace: false]";
    }
}
