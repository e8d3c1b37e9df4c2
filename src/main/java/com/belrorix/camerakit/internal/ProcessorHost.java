// Stands for the camera SDK's lens-core output processor host (the "DefaultLensCore" processing operation over the core's output types), timed for the statistics its observers hold.
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.domain.LSCoreManagerOutputType;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class ProcessorHost implements InputTransformer {
    public final LensCore core;
    public final LSCoreManagerOutputType[] outputTypes;
    public final int[] size;
    /** The core's state holder, whose scheduler paces this host's statistics timers. */
    public final LensStateHolder config;
    /** RunningStatistics that each call reports its elapsed milliseconds to (a user also says pending). */
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
    public final Clock2 clock = Clock2.INSTANCE;

    public ProcessorHost(LensCore core, LSCoreManagerOutputType[] outputTypes, int[] size) {
        this.core = core;
        this.outputTypes = outputTypes;
        this.size = size;
        this.config = core.sink;
    }

    /**
     * Runs the processing call on input, timed for the observers. The lens engine is a stand-in
     * that answers nothing, so the result is the default value.
     */
    @Override
    public Object process(Object input) {
        boolean empty = this.observers.isEmpty();
        long start = empty ? 0L : this.clock.now(TimeUnit.MILLISECONDS);
        Object result = Unit.INSTANCE;
        if (!empty) {
            long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
            for (Object stat : this.observers) {
                ((RunningStatistics) stat).addValue(elapsed);
            }
        }
        return result;
    }

    public Object transform(Object input) {
        return process(input);
    }

    @Override
    public Object invoke(EmptySingleton input) {
        return process(input);
    }

    /** Runs process on the core's thread: the result goes to action and downstream, a closed core gives Unit. */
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
        return new Disposer(new TaggedDelegate(this, 12), 2).applyTo(new InterpolatingSeekMap(duration, unit, this, 6));
    }

    @Override
    public String toString() {
        return "Operation[name: DefaultLensCore#process, defaultValue: " + Unit.INSTANCE + ", trace: false]";
    }
}
