// Stands for the camera SDK's lens core (also named LensConfig by some users): the session-wide holder of the native core's work queue, streams and disposables.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import session.LensSession;

public final class LensCore {
    public final ResourceDataSource resourceDataSource;
    public final ErrorMappingConsumer errorMappingConsumer;
    public final LensStateHolder lensStateHolder;
    public final boolean enabled;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable disposeOnClose = new CompositeDisposable();
    /** The core's lens events, as the lens sessions listen for them. */
    public final LensCoreEventBus eventBus = new LensCoreEventBus();
    // Diagnostics and events of the core go to the session's state holder.
    public final LensStateHolder sink;
    public final LensStateHolder diagnostics;
    public final CommandQueue commandQueue = new CommandQueue();
    // Work posted for the native core manager, in the order it was posted.
    public final ConcurrentLinkedQueue<GroupRepositoryProvider> posted = new ConcurrentLinkedQueue<>();
    public CameraCore cameraCore;
    public Object textInputProcessor;
    public volatile boolean released;
    public volatile boolean closed;
    public boolean bypass;
    public final LensSession session = new LensSession(this);
    /** The renderer that the still-image path hands its inputs to. */
    public final LensImageRenderer renderer = new LensImageRenderer();
    /** Where the image pipeline hands each input's configuration before reading its frame (RunnableTask); the native
     *  core that takes it is not rebuilt, so it holds a consumer that keeps nothing until one is set. */
    public final java.util.concurrent.atomic.AtomicReference<ValueConsumer> matrixA =
            new java.util.concurrent.atomic.AtomicReference<>(config -> { });
    private final EventStream assetRequests = new EventStream();
    private final EventStream renderOutput = new EventStream();
    private final EventStream renderStates = new EventStream();
    private final EventStream processorEvents = new EventStream();

    public LensCore(ResourceDataSource resourceDataSource, ErrorMappingConsumer errorMappingConsumer, LensStateHolder lensStateHolder, boolean enabled) {
        this.resourceDataSource = resourceDataSource;
        this.errorMappingConsumer = errorMappingConsumer;
        this.lensStateHolder = lensStateHolder;
        this.enabled = enabled;
        this.sink = lensStateHolder;
        this.diagnostics = lensStateHolder;
    }

    /** Closes the core: nothing posted runs any more and every held disposable is released. */
    public final void release() {
        if (released) {
            return;
        }
        released = true;
        closed = true;
        posted.clear();
        subscriptions.dispose();
        disposables.dispose();
        disposeOnClose.dispose();
    }

    /** Posts work for the core manager; disposing the handle withdraws it. */
    public final DisposableHolder subscribe(GroupRepositoryProvider work) {
        if (!released) {
            posted.add(work);
        }
        return new DisposableHolder((Runnable) () -> posted.remove(work), 0);
    }

    public final DisposableHolder dispatch(GroupRepositoryProvider work) {
        return subscribe(work);
    }

    public final DisposableHolder register(GroupRepositoryProvider work) {
        return subscribe(work);
    }

    public final Cancellable3 build(GroupRepositoryProvider work) {
        return subscribe(work);
    }

    public final Command createCommand(CommandType type) {
        return new Command(type);
    }

    public final AssetLoader assetLoader() {
        return () -> assetRequests;
    }

    public final Renderer renderer() {
        return new Renderer() {
            @Override
            public EventStream output() {
                return renderOutput;
            }

            @Override
            public EventStream states() {
                return renderStates;
            }
        };
    }

    public final Processor processor() {
        return () -> processorEvents;
    }

    /** Commands waiting for the core, first in first out. */
    public static final class CommandQueue {
        public final ConcurrentLinkedQueue<Command> commands = new ConcurrentLinkedQueue<>();

        public final void submit(Command command) {
            commands.add(command);
        }
    }

    public interface AssetLoader {
        EventStream requests();
    }

    public interface Renderer {
        EventStream output();

        EventStream states();
    }

    public interface Processor {
        EventStream events();
    }

    /** A lens as the core describes it. */
    public interface Descriptor {
    }

    /** A prompt the core asks the user to answer. */
    public interface Prompt {
    }
}
