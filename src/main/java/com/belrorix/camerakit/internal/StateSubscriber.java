/*
 * Defers the start of a LensCore operation until a subscriber arrives, in one of four variants
 * chosen by the constructor used. Each constructor stores the same source, mapper, key and
 * downstream, plus a handler of a variant-specific type, and sets state to 0, 1, 2 or 3. On
 * subscribe, state picks the callback type built around the observer. That callback is passed to
 * source.build, and the returned Cancellable3 is set on the observer.
 */
package com.belrorix.camerakit.internal;

public final class StateSubscriber implements SingleSource {

    /**
     * Selects the branch in subscribe and fixes how handler is cast back. It is set only by the
     * constructors, each pairing it with one handler type.
     */
    public final int state;

    public final LensCore source;

    /**
     * mapper and downstream are kept as AbstractSupplier and cast back to ValueProvider3 and
     * GroupRepositoryProvider in subscribe. The constructor casts throw ClassCastException for
     * arguments that are not AbstractSupplier instances.
     */
    public final AbstractSupplier mapper;

    public final Object key;

    public final AbstractSupplier downstream;

    /**
     * Typed as Object so one field can hold a CameraHost, a FilterApplicatorOperation or a
     * ProcessorHost.
     */
    public final Object handler;

    public StateSubscriber(
            LensCore source,
            ValueProvider3 mapper,
            CameraHost handler,
            Object key,
            GroupRepositoryProvider downstream
    ) {
        super();
        this.state = 0;
        this.source = source;
        this.mapper = (AbstractSupplier)(mapper);
        this.key = key;
        this.downstream = (AbstractSupplier)(downstream);
        this.handler = handler;
    }

    /**
     * Same parameter types as the state-0 constructor. The trailing byte only gives it a distinct
     * signature, and its value is ignored.
     */
    public StateSubscriber(
            LensCore source,
            ValueProvider3 mapper,
            CameraHost handler,
            Object key,
            GroupRepositoryProvider downstream,
            byte $constructor_marker
    ) {
        super();
        this.state = 2;
        this.source = source;
        this.mapper = (AbstractSupplier)(mapper);
        this.key = key;
        this.downstream = (AbstractSupplier)(downstream);
        this.handler = handler;
    }

    public StateSubscriber(
            LensCore source,
            ValueProvider3 mapper,
            FilterApplicatorOperation handler,
            Object key,
            GroupRepositoryProvider downstream
    ) {
        super();
        this.state = 1;
        this.source = source;
        this.mapper = (AbstractSupplier)(mapper);
        this.key = key;
        this.downstream = (AbstractSupplier)(downstream);
        this.handler = handler;
    }

    public StateSubscriber(
            LensCore source,
            ValueProvider3 mapper,
            ProcessorHost handler,
            Object key,
            GroupRepositoryProvider downstream
    ) {
        super();
        this.state = 3;
        this.source = source;
        this.mapper = (AbstractSupplier)(mapper);
        this.key = key;
        this.downstream = (AbstractSupplier)(downstream);
        this.handler = handler;
    }

    @Override
    public final void subscribe(GuardedObserver observer) {
        switch (state) {
            case 0: {
                // Nothing is built when the observer's current Cancellable3 is already disposed.
                if (!DisposableHelper.isDisposed((Cancellable3)(observer.get()))) {
                    final CameraHost handler = ((CameraHost)(this.handler));
                    final AbstractSupplier downstream = this.downstream;
                    final AbstractSupplier mapper = this.mapper;
                    final Object key = this.key;
                    // State 0 is the only variant that uses StageCallback, passing two extra int
                    // arguments of 0. States 1, 2 and 3 build a CoreManagerAction with their own
                    // handler type.
                    final StageCallback stageCallback = new StageCallback(
                            observer,
                            ((ValueProvider3)(mapper)),
                            handler,
                            key,
                            ((GroupRepositoryProvider)(downstream)),
                            0,
                            0
                    );
                    final Cancellable3 subscribe = source.build(stageCallback);
                    // The handle returned by build is stored in the observer, so the observer
                    // holds the running operation's Cancellable3.
                    DisposableHelper.set(observer, subscribe);
                }
            }
            break;
            case 1:
            {
                if (!DisposableHelper.isDisposed((Cancellable3)(observer.get()))) {
                    final FilterApplicatorOperation handler = ((FilterApplicatorOperation)(this.handler));
                    final Object key = this.key;
                    final AbstractSupplier downstream = this.downstream;
                    final AbstractSupplier mapper = this.mapper;
                    final CoreManagerAction coreManagerAction = new CoreManagerAction(
                            observer,
                            ((ValueProvider3)(mapper)),
                            handler,
                            key,
                            ((GroupRepositoryProvider)(downstream))
                    );
                    final Cancellable3 subscribe = source.build(coreManagerAction);
                    DisposableHelper.set(observer, subscribe);
                }
            }
            break;
            case 2:
            {
                // State 2 takes the same CameraHost handler as state 0 but wraps it in
                // CoreManagerAction rather than StageCallback.
                if (!DisposableHelper.isDisposed((Cancellable3)(observer.get()))) {
                    final CameraHost handler = ((CameraHost)(this.handler));
                    final Object key = this.key;
                    final AbstractSupplier downstream = this.downstream;
                    final AbstractSupplier mapper = this.mapper;
                    final CoreManagerAction coreManagerAction = new CoreManagerAction(
                            observer,
                            ((ValueProvider3)(mapper)),
                            handler,
                            key,
                            ((GroupRepositoryProvider)(downstream))
                    );
                    final Cancellable3 subscribe = source.build(coreManagerAction);
                    DisposableHelper.set(observer, subscribe);
                }
            }
            break;
            default:
            {
                // Reached for state 3, the ProcessorHost variant.
                if (!DisposableHelper.isDisposed((Cancellable3)(observer.get()))) {
                    final ProcessorHost handler = ((ProcessorHost)(this.handler));
                    final Object key = this.key;
                    final AbstractSupplier downstream = this.downstream;
                    final AbstractSupplier mapper = this.mapper;
                    final CoreManagerAction coreManagerAction = new CoreManagerAction(
                            observer,
                            ((ValueProvider3)(mapper)),
                            handler,
                            key,
                            ((GroupRepositoryProvider)(downstream))
                    );
                    final Cancellable3 subscribe = source.build(coreManagerAction);
                    DisposableHelper.set(observer, subscribe);
                }
            }
        }
    }

}
