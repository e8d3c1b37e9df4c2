// Stands for the SDK's lens-core processing source: on subscribe it hands the matching stage callback to the lens core and ties the observer to it.
package com.belrorix.camerakit.internal;

public final class ProcessEmitter implements SingleSource {

    /**
     * Set only by the constructor overload used, 0 to 6; subscribe switches on it to pick the
     * StageCallback overload and the cast applied to handler.
     */
    public final int kind;
    /**
     * The lens core whose build receives a fresh stage callback on each subscribe.
     */
    public final LensCore source;
    public final AbstractSupplier mapper;
    /**
     * Either a FilterApplicatorOperation (kinds 0 to 3) or an OperationProcessor (kinds 4 to 6);
     * kept as Object so one field serves both.
     */
    public final Object handler;
    public final Object key;
    public final AbstractSupplier downstream;

    /**
     * The constructors differ only in handler type and marker type; the marker value is never
     * stored, only which overload was called. Both mapper and downstream must be AbstractSupplier
     * instances, or the casts throw ClassCastException.
     */
    public ProcessEmitter(LensCore source, ValueProvider3 mapper, FilterApplicatorOperation handler, Object key, GroupRepositoryProvider downstream) {
        this.kind = 0;
        this.source = source;
        this.mapper = (AbstractSupplier) mapper;
        this.handler = handler;
        this.key = key;
        this.downstream = (AbstractSupplier) downstream;
    }

    public ProcessEmitter(LensCore source, ValueProvider3 mapper, FilterApplicatorOperation handler, Object key, GroupRepositoryProvider downstream, int marker) {
        this.kind = 1;
        this.source = source;
        this.mapper = (AbstractSupplier) mapper;
        this.handler = handler;
        this.key = key;
        this.downstream = (AbstractSupplier) downstream;
    }

    public ProcessEmitter(LensCore source, ValueProvider3 mapper, FilterApplicatorOperation handler, Object key, GroupRepositoryProvider downstream, byte marker) {
        this.kind = 2;
        this.source = source;
        this.mapper = (AbstractSupplier) mapper;
        this.handler = handler;
        this.key = key;
        this.downstream = (AbstractSupplier) downstream;
    }

    public ProcessEmitter(LensCore source, ValueProvider3 mapper, FilterApplicatorOperation handler, Object key, GroupRepositoryProvider downstream, char marker) {
        this.kind = 3;
        this.source = source;
        this.mapper = (AbstractSupplier) mapper;
        this.handler = handler;
        this.key = key;
        this.downstream = (AbstractSupplier) downstream;
    }

    public ProcessEmitter(LensCore source, ValueProvider3 mapper, OperationProcessor handler, Object key, GroupRepositoryProvider downstream) {
        this.kind = 4;
        this.source = source;
        this.mapper = (AbstractSupplier) mapper;
        this.handler = handler;
        this.key = key;
        this.downstream = (AbstractSupplier) downstream;
    }

    /**
     * For example, an OperationProcessor handler with a byte marker gives kind 5, and subscribe
     * then calls the StageCallback overload taking (byte) 0.
     */
    public ProcessEmitter(LensCore source, ValueProvider3 mapper, OperationProcessor handler, Object key, GroupRepositoryProvider downstream, byte marker) {
        this.kind = 5;
        this.source = source;
        this.mapper = (AbstractSupplier) mapper;
        this.handler = handler;
        this.key = key;
        this.downstream = (AbstractSupplier) downstream;
    }

    public ProcessEmitter(LensCore source, ValueProvider3 mapper, OperationProcessor handler, Object key, GroupRepositoryProvider downstream, char marker) {
        this.kind = 6;
        this.source = source;
        this.mapper = (AbstractSupplier) mapper;
        this.handler = handler;
        this.key = key;
        this.downstream = (AbstractSupplier) downstream;
    }

    @Override
    public final void subscribe(GuardedObserver observer) {
        // An observer already disposed gets nothing: no callback is built and the lens core is
        // never asked to build, so nothing is left to cancel.
        if (DisposableHelper.isDisposed((Cancellable3) observer.get())) {
            return;
        }
        // Casts back the fields that the constructors stored as AbstractSupplier.
        ValueProvider3 mapper = (ValueProvider3) this.mapper;
        GroupRepositoryProvider downstream = (GroupRepositoryProvider) this.downstream;
        StageCallback callback;
        // Each case passes a zero of the same marker type that chose the kind, so the
        // StageCallback overload matches the constructor overload.
        switch (this.kind) {
            case 0:
                callback = new StageCallback(observer, mapper, (FilterApplicatorOperation) this.handler, this.key, downstream);
                break;
            case 1:
                callback = new StageCallback(observer, mapper, (FilterApplicatorOperation) this.handler, this.key, downstream, 0);
                break;
            case 2:
                callback = new StageCallback(observer, mapper, (FilterApplicatorOperation) this.handler, this.key, downstream, (byte) 0);
                break;
            case 3:
                callback = new StageCallback(observer, mapper, (FilterApplicatorOperation) this.handler, this.key, downstream, (char) 0);
                break;
            case 4:
                callback = new StageCallback(observer, mapper, (OperationProcessor) this.handler, this.key, downstream);
                break;
            case 5:
                callback = new StageCallback(observer, mapper, (OperationProcessor) this.handler, this.key, downstream, (byte) 0);
                break;
            // Reached for kind 6, the only value the constructors set beyond 5.
            default:
                callback = new StageCallback(observer, mapper, (OperationProcessor) this.handler, this.key, downstream, (char) 0);
                break;
        }
        // The handle exists only once the lens core has taken the callback, so it is handed to the
        // observer after build, through DisposableHelper.set.
        Cancellable3 subscription = this.source.build(callback);
        DisposableHelper.set(observer, subscription);
    }
}
