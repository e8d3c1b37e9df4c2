/*
 * Runs one of four core-manager operations when invoked with an LSCoreManagerWrapper, chosen by
 * the constructor used. get first checks that the holder is not yet disposed. It then calls
 * provider.getValue2, runs the operation on target with argument, passes the outcome to callback
 * through get2 and then to holder through onSuccess. If the operation throws, callback still
 * receives a placeholder before the error propagates, and holder gets nothing. get returns Unit in
 * every case, so results travel only through callback and holder.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.LSCoreManagerWrapper;
import kotlin.Unit;

public final class CoreManagerAction extends AbstractSupplier implements GroupRepositoryProvider {

    /**
     * Selects the branch in get and is fixed by the constructor: 0 is applyFilter, 1 is
     * CameraHost.load, 2 is ProcessorHost.process, 3 is applyFilter with a Pair2 argument.
     */
    public final int kind;
    /**
     * Receives every outcome through get2, including a placeholder when the operation throws.
     */
    public final AbstractSupplier callback;
    /**
     * Its getValue2 is called before each operation, and the returned value is dropped.
     */
    public final AbstractSupplier provider;
    /**
     * Checked for disposal before any work starts, and handed the result through onSuccess.
     */
    public final GuardedObserver holder;
    public final Object target;
    public final Object argument;


    /**
     * Supplier and callback are cast to AbstractSupplier here, so passing any other implementation
     * throws ClassCastException at construction.
     */
    public CoreManagerAction(GuardedObserver disposable, ValueProvider3 supplier,
                             ProcessorHost processorHost,
                             Object args, GroupRepositoryProvider callback) {
        super(1);
        kind = 2;
        this.holder = disposable;
        this.provider = (AbstractSupplier) supplier;
        this.target = processorHost;
        this.argument = args;
        this.callback = (AbstractSupplier) callback;

    }
        
    public CoreManagerAction(GuardedObserver disposable, ValueProvider3 supplier,
                             FilterApplicatorOperation filterApplicator,
                             Object args, GroupRepositoryProvider callback) {
        super(1);
        kind = 0;
        this.holder = disposable;
        this.provider = (AbstractSupplier) supplier;
        this.target = filterApplicator;
        this.argument = args;
        this.callback = (AbstractSupplier) callback;

    }

    public CoreManagerAction(GuardedObserver disposable, ValueProvider3 supplier,
                             CameraHost cameraHost,
                             Object args, GroupRepositoryProvider callback) {
        super(1);
        kind = 1;
        this.holder = disposable;
        this.provider = (AbstractSupplier) supplier;
        this.target = cameraHost;
        this.argument = args;
        this.callback = (AbstractSupplier) callback;

    }

    /**
     * Unlike kind 0, this variant reports FALSE to the callback if applyFilter throws, and its
     * argument is typed Pair2.
     */
    public CoreManagerAction(GuardedObserver disposable, ValueProvider3 supplier,
                             FilterApplicatorOperation filterApplicator, Pair2 filterLens,
                             GroupRepositoryProvider callback) {
        super(1);
        kind = 3;
        this.holder = disposable;
        this.provider = (AbstractSupplier) supplier;
        this.target = filterApplicator;
        this.argument = filterLens;
        this.callback = (AbstractSupplier) callback;
    }



    /**
     * In every branch the wrapper goes through checkNotNullParameter and is not used for anything
     * else.
     */
    @Override
    public final Object get(Object input) {
        switch (kind) {
            case 0: {
                AbstractSupplier callback = this.callback;

                LSCoreManagerWrapper coreManagerWrapper = (LSCoreManagerWrapper) input;
                Intrinsics.checkNotNullParameter(coreManagerWrapper, "");
                final GuardedObserver disposable = this.holder;
                // If the holder is already disposed, no operation runs and neither callback nor
                // holder is notified, but get still returns Unit.
                boolean disposed = DisposableHelper.isDisposed((Cancellable3) disposable.get());
                Unit unit = Unit.INSTANCE;

                if (!disposed) {
                    ((ValueProvider3) this.provider).getValue2();
                    Boolean result;
                    // If applyFilter throws, callback gets Unit as a placeholder, the error is
                    // rethrown and onSuccess is skipped.
                    try {
                        result = ((FilterApplicatorOperation) this.target).applyFilter(this.argument);
                    } catch (Throwable e) {
                        ((GroupRepositoryProvider) callback).get2(unit);
                        throw e;
                    }
                    ((GroupRepositoryProvider) callback).get2(result);
                    // Callback is notified before the holder, so it sees the value first.
                    disposable.onSuccess(result);
                }
                return unit;
            }

            case 1: {
                final AbstractSupplier callback2 = this.callback;
                LSCoreManagerWrapper coreManagerWrapper1 = (LSCoreManagerWrapper) input;
                Intrinsics.checkNotNullParameter(coreManagerWrapper1, "");
                final GuardedObserver disposable3 = this.holder;
                boolean disposed = DisposableHelper.isDisposed((Cancellable3) disposable3.get());
                Unit unit1 = Unit.INSTANCE;

                if (!disposed) {
                    ((ValueProvider3) this.provider).getValue2();
                    Object loaded;
                    // Same flow as kind 0 but using CameraHost.load: a throw reports Unit to the
                    // callback and is then rethrown.
                    try {
                        loaded = ((CameraHost) this.target).load(this.argument);
                    } catch (Throwable e) {
                        ((GroupRepositoryProvider) callback2).get2(unit1);
                        throw e;
                    }
                    ((GroupRepositoryProvider) callback2).get2(loaded);
                    disposable3.onSuccess(loaded);
                }
                return unit1;
            }

            case 2: {
                final AbstractSupplier callback1 = this.callback;
                LSCoreManagerWrapper coreManagerWrapper2 = (LSCoreManagerWrapper) input;
                Intrinsics.checkNotNullParameter(coreManagerWrapper2, "");
                final GuardedObserver holder2 = this.holder;

                if (!DisposableHelper.isDisposed((Cancellable3) holder2.get())) {
                    ((ValueProvider3) this.provider).getValue2();
                    Object handle;
                    // Here a throw reports EmptyValue.INSTANCE rather than Unit before it is
                    // rethrown.
                    try {
                        handle = ((ProcessorHost) this.target).process(this.argument);
                    } catch (Throwable e) {
                        ((GroupRepositoryProvider) callback1).get2(EmptyValue.INSTANCE);
                        throw e;
                    }
                    ((GroupRepositoryProvider) callback1).get2(handle);
                    holder2.onSuccess(handle);
                }
                return Unit.INSTANCE;
            }

            // Reached for kind 3, the only value besides 0, 1 and 2 that the constructors set.
            default: {
                final AbstractSupplier defaultCallback = this.callback;

                final LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) input;
                Intrinsics.checkNotNullParameter(wrapper, "");
                final GuardedObserver defaultDisposable = this.holder;

                if (!DisposableHelper.isDisposed((Cancellable3) defaultDisposable.get())) {
                    ((ValueProvider3) this.provider).getValue2();

                    // Starts as FALSE so the finally block always has a value to report. If
                    // applyFilter throws, callback gets FALSE and the error propagates past
                    // onSuccess; if it returns TRUE, callback and then holder get TRUE.
                    Boolean applied = Boolean.FALSE;

                    try {
                        applied = ((FilterApplicatorOperation) this.target).applyFilter((Pair2) this.argument);
                    } finally {
                        ((GroupRepositoryProvider) defaultCallback).get2(applied);
                    }
                    defaultDisposable.onSuccess(applied);
                }
                return Unit.INSTANCE;
            }
        }


    }
        
    
}
