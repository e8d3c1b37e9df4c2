/*
 * One class that plays many roles, chosen by the int kind, with the object it acts on held in
 * target. Each interface method casts target, and often its argument, to the type that kind
 * expects and then delegates to it, so a call under the wrong kind fails with a
 * ClassCastException. The constructors fix kind and fill target, and one also links the coded
 * output back to this delegate. The configuration getters wrap a key and a typed default into a
 * request for the repository's default resolver. The logging methods map an int level onto
 * java.util.logging, and apply and subscribe build reactive streams over camera and lens
 * components.
 */
package com.belrorix.camerakit.internal;

import android.view.TextureView;
import android.view.WindowManager;

import com.dalmenix.sdk.ConfigurationProvider;
import com.belrorix.camerakit.lenses.LensesComponent;
import app.dispatch2.LensEventAdapter;
import app.camera.ActionHolder;
import java.util.Objects;
import lens.model.LensByIdAndGroup;
import lens.model.NoneValue;
import lens.model.SomeLenses;
import enums.FieldNumbers;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public final class TaggedDelegate implements ValueHolder2, Combiner, ConfigurationProvider, Condition, CompletionListener, LensEventCallback, Producer, SubscribeAction {
    /**
     * Fallback schema info factory, used by the int constructor when the descriptor-based factory
     * cannot be loaded.
     */
    public static final BuiltInInfoFactory defaultInstance;
    /**
     * Object this delegate works on; its real type depends on kind and is cast at each use.
     */
    public        Object target;
    /**
     * Selector read by the switches in getValue, test, subscribe, apply and onDone; a value with
     * no matching case takes each switch's default branch.
     */
    public final int    kind;

    static {
        defaultInstance = new BuiltInInfoFactory(1);
    }

    public TaggedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void reset() {
    }

    /**
     * Maps the level through FieldNumbers.ordinalOf and the ModeOrdinalMap2 table. Table entries 1
     * and 2 give FINE, 3 gives FINER, and any other entry gives FINEST.
     */
    public static Level toLevel(int level) {
        switch (ModeOrdinalMap2.ordinals[FieldNumbers.ordinalOf(level)]) {
            case 1:
            case 2:
                return Level.FINE;
            case 3:
                return Level.FINER;
            default:
                return Level.FINEST;
        }
    }

    @Override
    public Object getValue() {
        // Kind 3 reads through a ValueRef, and kind 19 builds an instance with a no-argument
        // Constructor. Every other kind treats target as a Type and returns an empty EnumSet of
        // its element class.
        switch (kind) {
            case 3:
                ValueRef receiver = (ValueRef) target;
                return ReferenceAccess.read(receiver);
            case 19:
                Constructor constructor = (Constructor) target;

                try {
                    Object instance = constructor.newInstance();
                    return instance;
                } catch (InstantiationException e) {
                    // Constructor failures are rethrown unchecked; for InvocationTargetException
                    // the cause passed on is the constructor's own exception, not the wrapper.
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
                } catch (IllegalAccessException e) {
                    // IllegalAccessException becomes an AssertionError rather than a
                    // RuntimeException.
                    throw new AssertionError(e);
                }
            default:
                Type setType = (Type) target;
                // Only a parameterized type has an element type to read. For EnumSet<Mode>,
                // getActualTypeArguments()[0] is Mode.class and the result is
                // EnumSet.noneOf(Mode.class), while a raw EnumSet class fails here.
                if (!(setType instanceof ParameterizedType)) {
                    throw new ImageLoadException2("Invalid EnumSet type: " + setType.toString());
                } else {
                    Type autoboxedType = ((ParameterizedType) setType).getActualTypeArguments()[0];
                    // A wildcard or type-variable argument, as in EnumSet<?>, is not a Class and
                    // is rejected with the same message.
                    if (!(autoboxedType instanceof Class)) {
                        throw new ImageLoadException2("Invalid EnumSet type: " + setType.toString());
                    } else {
                        return EnumSet.noneOf((Class) autoboxedType);
                    }
                }
        }
    }

    // Debug messages skip the logger's lock; every other level enters it.
    public void acquireLock(int value) {
        // The empty synchronized block does no work under the lock; it only waits until no other
        // thread holds logger.lock.
        if (value != 1) {
            ResourceLogger logger = (ResourceLogger) target;
            synchronized (logger.lock) {}
        }
    }

    @Override
    public boolean test(Object value) {
        // Kind 9 is true only for an AppliedLensState whose lensId equals the id created by the
        // AbstractSource target. Every other kind checks whether the services map has target as a
        // key.
        switch (this.kind) {
            case 9:
                LensState state = (LensState) value;
                Checks.checkNotNullParameter(state, "it");
                return state instanceof AppliedLensState
                        && Checks.areEqual(((AppliedLensState) state).lensId, ((AbstractSource) target).create());
            default:
                Map services = (Map) value;
                Checks.checkNotNullParameter(services, "services");
                return services.containsKey(target);
        }
    }

    /**
     * Brackets the body between two writeTag calls using the same first argument, with 3 and 4,
     * the protobuf start-group and end-group wire types. The body is written through the coded
     * output's outputWriter, which the AbstractCodedOutput constructor below points at this
     * delegate.
     */
    public void writeMessage(int bytesWritten, Object value, SchemaWriter writer) throws IOException {
        AbstractCodedOutput codedOutput = (AbstractCodedOutput) target;
        ListHelper recordingSchema = (ListHelper) value;
        codedOutput.writeTag(bytesWritten, 3);
        writer.writeTo(recordingSchema, codedOutput.outputWriter);
        codedOutput.writeTag(bytesWritten, 4);
    }

    /**
     * Logs only when the shared LOGGER accepts the mapped level. It then passes through
     * acquireLock, so non-debug messages also wait on the logger's lock after logging.
     */
    public void logMessage(int level, String message) {
        ResourceLogger logger = (ResourceLogger) target;
        ResourceOwner owner = logger.owner;
        Level lvl = toLevel(level);
        if (ResourceLogger.LOGGER.isLoggable(lvl)) {
            ResourceLogger.log(owner, lvl, message);
        }
        acquireLock(level);
    }

    /**
     * Formats only when the level is loggable, so a disabled level costs no MessageFormat call. In
     * that case a null message goes to logMessage, which skips logging for the same level.
     * acquireLock runs here and again inside logMessage.
     */
    public void logFormatted(int logLevel, String formatString, Object... formatArgs) {
        Level aLevel = toLevel(logLevel);
        acquireLock(logLevel);
        String message = null;
        if (ResourceLogger.LOGGER.isLoggable(aLevel)) {
            message = MessageFormat.format(formatString, formatArgs);
        }
        logMessage(logLevel, message);
    }

    /**
     * A true flag adds the field as a key on the ActionHolder. A false flag changes nothing,
     * though the getClass call still throws on a null target.
     */
    public void applyFlag(int field, boolean isActive) {
        ActionHolder holder = (ActionHolder) target;
        if (isActive) {
            holder.addKey(field);
        } else {
            holder.getClass();
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Checks.checkNotNullParameter(key, "key");
        ConfigurationRepository repository = (ConfigurationRepository) target;
        ValueResolver resolver = repository.defaultResolver();
        Class<Boolean> typ = Boolean.TYPE;
        Boolean defaultValueObj = defaultValue;
        OptionDefault typedValue = new OptionDefault(typ, defaultValueObj);
        typedValue.key = key;
        ReadContext readContext = new ReadContext(key, typedValue);
        return resolver.readBoolean(readContext);
    }

    @Override
    public byte[] getByteArray(String keyName) {
        Checks.checkNotNullParameter(keyName, "key");
        ConfigurationRepository config = (ConfigurationRepository) target;
        ValueResolver source = config.defaultResolver();
        Class<byte[]> arrayType = byte[].class;
        byte[] emptyArray = Checks.EMPTY_BYTES;
        OptionDefault typedAccess = new OptionDefault(arrayType, emptyArray);
        typedAccess.key = keyName;
        ReadContext readContext = new ReadContext(keyName, typedAccess);
        return source.readByteArray(readContext);
    }

    @Override
    public float getFloat(String keyName, float value) {
        Checks.checkNotNullParameter(keyName, "key");
        ConfigurationRepository config = (ConfigurationRepository) target;
        ValueResolver source = config.defaultResolver();
        Class<Float> type = Float.TYPE;
        Float defValue = value;
        OptionDefault typedProvider = new OptionDefault(type, defValue);
        typedProvider.key = keyName;
        ReadContext readContext = new ReadContext(keyName, typedProvider);
        return source.readFloat(readContext);
    }

    @Override
    public int getInt(String keyName, int fallback) {
        Checks.checkNotNullParameter(keyName, "key");
        ConfigurationRepository repository = (ConfigurationRepository) target;
        ValueResolver source = repository.defaultResolver();
        Class<Integer> typ = Integer.TYPE;
        Integer defaultObj = fallback;
        OptionDefault typedValue = new OptionDefault(typ, defaultObj);
        typedValue.key = keyName;
        ReadContext request = new ReadContext(keyName, typedValue);
        return source.readInt(request);
    }

    @Override
    public long getLong(String keyName, long fallback) {
        Checks.checkNotNullParameter(keyName, "key");
        ConfigurationRepository repository = (ConfigurationRepository) target;
        ValueResolver valueResolver = repository.defaultResolver();
        Class<Long> clazz = Long.TYPE;
        Long defaultValueLong = fallback;
        OptionDefault typedValue = new OptionDefault(clazz, defaultValueLong);
        typedValue.key = keyName;
        ReadContext readContext = new ReadContext(keyName, typedValue);
        return valueResolver.readLong(readContext);
    }

    @Override
    public String getString(String keyName, String defaultValue) {
        Checks.checkNotNullParameter(keyName, "key");
        // Only getString rejects a null default, since a String default can be null where the
        // primitive ones cannot.
        Checks.checkNotNullParameter(defaultValue, "defaultValue");
        ConfigurationRepository repo = (ConfigurationRepository) target;
        ValueResolver resolver = repo.defaultResolver();

        OptionDefault typedValue = new OptionDefault(String.class, defaultValue);
        typedValue.key = keyName;

        ReadContext readContext = new ReadContext(keyName, typedValue);

        return resolver.readString(readContext);
    }

    @Override
    public boolean isCached(String keyname) {
        Checks.checkNotNullParameter(keyname, "key");
        return false;
    }

    @Override
    public void subscribe(Emitter observer) {
        // The four branches differ only in the host type and the TaggedAction kind: 0 for kind 12,
        // 3 for 22, 4 for 23 and 5 otherwise. Each makes a fresh RunningStatistics. If the
        // observer is not yet disposed, it installs a disposable wrapping the action and registers
        // the statistics in the host's observers, then emits the statistics.
        switch (kind) {
            case 12:
                ProcessorHost host = (ProcessorHost) target;

                RunningStatistics clockSource = new RunningStatistics();
                if (!DisposableHelper.isDisposed((Disposable) observer.get())) {
                    TaggedAction action = new TaggedAction(0, host, clockSource);
                    DisposableHolder dh = new DisposableHolder(action, 1);
                    DisposableHelper.set(observer, dh);
                    host.observers.add(clockSource);
                }

                // Disposal is checked again so an observer disposed after registration receives no
                // value.
                if (!DisposableHelper.isDisposed((Disposable) observer.get())) {
                    observer.emit(clockSource);
                }
                break;
            case 22:
                CameraHost host2 = (CameraHost) target;

                RunningStatistics clockSource2 = new RunningStatistics();
                if (!DisposableHelper.isDisposed((Disposable) observer.get())) {
                    TaggedAction action = new TaggedAction(3, host2, clockSource2);
                    DisposableHolder dh = new DisposableHolder(action, 1);

                    DisposableHelper.set(observer, dh);
                    host2.observers.add(clockSource2);
                }

                if (!DisposableHelper.isDisposed((Disposable) observer.get())) {
                    observer.emit(clockSource2);
                }

                break;
            case 23:
                CameraHost host3 = (CameraHost) target;

                RunningStatistics clockSource3 = new RunningStatistics();
                if (!DisposableHelper.isDisposed((Disposable) observer.get())) {
                    TaggedAction action = new TaggedAction(4, host3, clockSource3);
                    DisposableHolder dh = new DisposableHolder(action, 1);

                    DisposableHelper.set(observer, dh);
                    host3.observers.add(clockSource3);
                }

                if (!DisposableHelper.isDisposed((Disposable) observer.get())) {
                    observer.emit(clockSource3);
                }
                break;
            default:
                CameraHost host4 = (CameraHost) target;
                RunningStatistics clockSource4 = new RunningStatistics();
                if (!DisposableHelper.isDisposed((Disposable) observer.get())) {
                    TaggedAction runnable = new TaggedAction(5, host4, clockSource4);
                    DisposableHolder dh = new DisposableHolder(runnable, 1);

                    DisposableHelper.set(observer, dh);
                    host4.observers.add(clockSource4);
                }

                if (!DisposableHelper.isDisposed((Disposable) observer.get())) {
                    observer.emit(clockSource4);
                }
        }
    }

    /**
     * Kind 7 leaves target null, kind 27 targets a new ActionHolder(5), and every other kind
     * targets a composite schema info factory.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;

        switch (kind) {
            case 7:
                break;
            case 27:
                ActionHolder td = new ActionHolder(5);
                target = td;
                break;
            default:
                SchemaInfoFactory factory;
                // Prefer the descriptor-based factory when it is on the classpath.
                try {
                    Class<?> cls = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
                    Method getInstanceMethod = cls.getDeclaredMethod("getInstance");
                    Object instance = getInstanceMethod.invoke(null);
                    factory = (SchemaInfoFactory) instance;
                } catch (Exception e) {
                    factory = defaultInstance;
                }

                // BuiltInInfoFactory.INSTANCE is placed ahead of the chosen factory in the
                // composite.
                SchemaInfoFactory[] protoArray = {BuiltInInfoFactory.INSTANCE, factory};
                CompositeSchemaInfoFactory protoWrapper = new CompositeSchemaInfoFactory(protoArray);
                Charset charset = Encoding.DEFAULT_CHARSET;
                target = protoWrapper;
                break;
        }
    }

    /**
     * Rejects a null repository; all typed getters read through it.
     */
    public TaggedDelegate(ConfigurationRepository config) {
        kind = 6;
        Checks.checkNotNullParameter(config, "configurationRepository");
        target = config;
    }

    public TaggedDelegate(ImagesWithFacesAndVideosBase clazz, ArrayList list) {
        kind = 11;
        target = clazz;
    }

    /**
     * The logger becomes the target of logMessage, logFormatted and acquireLock; the table must be
     * non-null.
     */
    public TaggedDelegate(ResourceLogger logger, FunctionTable table) {
        kind = 0;
        target = logger;
        Checks.checkNotNull(table, "time");
    }

    /**
     * Links both ways: this delegate targets the output, and the output's outputWriter points back
     * here for writeMessage to use. A null output throws before either link is made.
     */
    public TaggedDelegate(AbstractCodedOutput output) {
        kind = 2;

        Charset charset = Encoding.DEFAULT_CHARSET;
        if (output == null) {
            throw new NullPointerException("output");
        } else {
            target = output;
            output.outputWriter = this;
        }
    }

    @Override
    public Object apply(Object value) {
        // Each kind turns its argument into a stream or result built from target, after
        // null-checking the argument under the name shown in its branch.
        switch (this.kind) {
            // Kind 4: a TextureViewAction bound to the camera components and the view is wrapped
            // in a DeferredStream.
            case 4: {
                TextureView view = (TextureView) value;
                Checks.checkNotNullParameter(view, "view");
                CameraComponents components = (CameraComponents) target;
                TextureViewAction action = new TextureViewAction(0, components, view);
                return new DeferredStream(action, 2);
            }
            case 8: {
                MessageCallback upstream = (MessageCallback) value;
                Checks.checkNotNullParameter(upstream, "upstream");
                LensStateHolder provider = (LensStateHolder) target;
                // Kind 8: a 100 millisecond TimerObservable runs on the provider's cameraState
                // scheduler and is mapped with FunctionTable.pairBuilder. The mapped timer is
                // paired with upstream in a TakeUntilPublisher, and that publisher is merged with
                // upstream itself. Math.max keeps the delay from going below zero.
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = provider.cameraState;
                int bufferSize = Observer.DEFAULT_BUFFER_SIZE;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                TimerObservable timer = new TimerObservable(Math.max(0L, 100L), unit, scheduler);
                FunctionTable table = FunctionTable.pairBuilder;
                MappedStream mapped = new MappedStream(timer, table, 0);
                MessageCallback[] sources = {new TakeUntilPublisher(mapped, upstream, 4), upstream};
                return new SourcePublisher2(sources, 7).merge(SharedUtils.poolOfThree, 2, Observer.DEFAULT_BUFFER_SIZE);
            }
            case 11: {
                io.sentry.n3.M(value);
                Checks.checkNotNullParameter(null, "mediaResult");
                ((ImagesWithFacesAndVideosBase) target).getClass();
                throw null;
            }
            case 14: {
                // Kind 14: the lens core's texture sink frames pass through an OperatorStage
                // driven by a SessionEventConsumer over the session source target.
                LensComponents headComponents = (LensComponents) value;
                Checks.checkNotNullParameter(headComponents, "lensCore");
                TextureSink textureSink = headComponents.getTextureSink();
                Observable3 frames = textureSink.observe();

                SessionEventConsumer sessionConsumer = new SessionEventConsumer((SessionSource) target, 2);

                frames.getClass();
                return new OperatorStage(frames, sessionConsumer, 2);
            }
            case 15: {
                // Kind 15: an ObservedState is mapped through the LensActionFunction target to its
                // stream. Any other lifecycle state gives Observable3.of the shared instance.
                LensState lensState = (LensState) value;
                Checks.checkNotNullParameter(lensState, "lifecycle");
                if (lensState instanceof ObservedState) {
                    return (Observable3) ((LensActionFunction) target).get(((ObservedState) lensState).state);
                }
                return Observable3.of(SharedInstanceHolder.INSTANCE);
            }
            case 17: {
                LensComponents headComponents = (LensComponents) value;
                Checks.checkNotNullParameter(headComponents, "lensCore");

                // Both derived flows are mapped, made distinct and shared with
                // replay().refCount(), so several subscribers reuse one upstream subscription.
                Observable2 frameEventsObs = headComponents.getEventLog().events()
                        .map(FunctionTable.listNonEmpty).distinct().replay().refCount();

                Observable3 frameEventsObservable = (Observable3) ((FrameSourceHolder) target).frames;
                Observable2 lastFramesFlow = frameEventsObservable
                        .map(PercentCodec.RECORDING_CHECK).distinct().replay().refCount();

                LegalPromptInteractionFunction promptFunc =
                        new LegalPromptInteractionFunction(lastFramesFlow, headComponents, frameEventsObs);

                MappingObserver ltEndObservable =
                        headComponents.getEventLog().events().filter(MultiModeCodec.defaultPredicate);

                OperatorSubscriber downSub0 = new OperatorSubscriber(ltEndObservable, 6);
                HintsProcessor hintsProcessor = new HintsProcessor(frameEventsObs, 3);
                // Events matching MultiModeCodec.defaultPredicate, joined with the hints
                // processor, drive a switchMap into the legal prompt function, so each new trigger
                // replaces the previous inner stream.
                return new ObservableDispatchOperator(downSub0, hintsProcessor, 1)
                        .switchMap(new ProtoWriter(promptFunc, 12));
            }
            case 21: {
                List lenses = (List) value;
                Checks.checkNotNullParameter(lenses, "lenses");
                LazyResourceHolder lookup = (LazyResourceHolder) target;
                // Kind 21: only the first lens in the list is resolved, and the resolved stream is
                // mapped with RESULT_MAPPER.
                return ((Observable3) lookup.resolver.apply(CollectionUtils.first(lenses)))
                        .map(PercentCodec.RESULT_MAPPER);
            }
            case 26: {
                LensComponents headComponents = (LensComponents) value;
                Checks.checkNotNullParameter(headComponents, "lensCore");
                // Kind 26: at each lifecycle-end event the stream switches to a kind-15 delegate
                // over a new LensActionFunction built from the lens core and the Config target.
                LensActionFunction actionFunction =
                        new LensActionFunction(2, headComponents, (Config) target);
                return headComponents.getEventLog().events()
                        .filter(Operator.isLifecycleEnd)
                        .switchMap(new TaggedDelegate(actionFunction, 15));
            }
            default: {
                List internalLenses = (List) value;
                Checks.checkNotNullParameter(internalLenses, "internalLenses");
                // Default kind: the lenses are filtered by keepMatching against a one-element set
                // holding the target's groupId. No match gives NoneValue; otherwise the result is
                // SomeLenses holding only the first match.
                Set singleton = Collections.singleton(
                        ((LensByIdAndGroup) (com.google.android.gms.internal.measurement.y3_2) target).groupId);
                Checks.checkNotNullExpressionValue(singleton, "singleton(element)");
                ArrayList filteredList = AbstractCollectionBase2.keepMatching(internalLenses, singleton);

                return filteredList.isEmpty()
                        ? NoneValue.INSTANCE
                        : new SomeLenses(Collections.singletonList((LensesComponent.Lens) CollectionUtils.first(filteredList)));
            }
        }
    }

    @Override
    public void onDone() {
        // Only kind 13 reacts. It decrements the pending count and, once it reaches zero, takes
        // the pending status under the state's lock. It then reports that status to the listener
        // outside the lock.
        switch (kind) {
            case 13:
                RefCountState doneState = (RefCountState) target;
                int decBy1 = doneState.pendingCount.decrementAndGet();
                if (decBy1 == 0) {
                    RefCountState done = (RefCountState) target;
                    RpcStatus status;
                    synchronized (done) {
                        // The count is read again under the lock, so an increment that lands after
                        // the decrement stops this thread from reporting.
                        boolean notDone = done.pendingCount.get() != 0;
                        if (notDone) {
                            return;
                        }

                        status = done.pendingStatus;
                        // Taking and clearing inside the lock lets only one thread obtain a given
                        // status, so the listener sees it at most once.
                        done.pendingStatus = null;
                    }
                    if (status != null) {
                        done.listener.onStatus(status);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onEvent(LensEventAdapter adapter) {
        // Passes the window manager's default display to the adapter's onDisplayChanged.
        WindowManager display = (WindowManager) target;
        android.view.Display defaultDefaultDisplay = display.getDefaultDisplay();
        adapter.onDisplayChanged(defaultDefaultDisplay);
    }

    @Override
    public void setValue(Object value) {
        // Counterpart of getValue's kind 3 branch: writes the value through the ValueRef target.
        ValueRef receiver = (ValueRef) target;
        ReferenceAccess.write(receiver, value);
    }
}
