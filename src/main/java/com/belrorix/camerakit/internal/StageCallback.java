/*
 * Wraps a single worker call as a one-argument function that runs when get is given an
 * LSCoreManagerWrapper; the constructor overload chosen fixes which call it makes. Each
 * constructor saves the same five references (a store, a starter, a worker, an input and a
 * listener) and records a state number from 0 to 29, which get switches on. A call to get first
 * passes the store's current value to DisposableHelper.createEffect and does nothing more if that
 * returns true. Otherwise it calls the starter, then the worker (most states pass it the saved
 * input), hands the outcome to the listener and, only when the worker returned normally, writes
 * that outcome into the store. If the worker throws, the listener still receives a per-state
 * fallback value before the exception propagates, and the store keeps its old value. get always
 * returns Unit.INSTANCE, so results travel only through the listener and the store.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import com.dalmenix.sdk.LSCoreManagerWrapper;

import java.util.Set;

/**
 * Besides extending AbstractSupplier, the class implements GroupRepositoryProvider, so an instance
 * can itself be handed to code that expects a listener of that type.
 */
public final class StageCallback extends AbstractSupplier implements GroupRepositoryProvider {
    /**
     * Typed Object because the overloads accept a CameraHost, OperationProcessor, ProcessorHost,
     * SessionHost, Operation or FilterApplicatorOperation. get casts it back to the type its state
     * expects, and each constructor pairs one worker type with one state, so the cast always
     * matches.
     */
    public final Object worker;
    /**
     * Received as a ValueProvider3 but stored as AbstractSupplier, so the argument must be both.
     * get casts it back and calls getValue2 once before every worker call, discarding the value
     * that call returns.
     */
    public final AbstractSupplier starter;
    /**
     * Read at the start of every get to decide whether the run is skipped. Written with the
     * worker's outcome only after a normal return; a skipped run or a worker that throws leaves it
     * untouched.
     */
    public final GuardedObserver store;
    /**
     * Set only by the constructors. Values 0 to 28 each have their own case in get, and 29, set by
     * the (CameraHost, int, int) overload, falls to the default branch.
     */
    public final int state;
    /**
     * Passed to the worker as is. States 4 and 10 call methods that take no argument and never
     * read it, and state 25 casts it to Pair2, which its constructor's parameter type guarantees.
     */
    public final Object input;
    /**
     * Received as GroupRepositoryProvider, stored as AbstractSupplier and cast back in get. Its
     * get2 is called exactly once in each run that reaches the worker call, with either the
     * worker's outcome or the state's fallback value.
     */
    public final AbstractSupplier callback;

    /**
     * The trailing primitive parameters here and in every other overload are never read; their
     * types alone pick the overload and therefore the state. This one (CameraHost, byte) gives
     * state 0. A caller must pass, for example, (byte) 0, because a bare literal 0 is an int and
     * selects the (CameraHost, int) overload, which is state 2.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, byte b) {
        super(1);
        // Every overload copies the same five references in the same order; only this number
        // differs between them.
        this.state = 0;
        this.store = store;
        // This cast throws ClassCastException unless the ValueProvider3 passed in is also an
        // AbstractSupplier. The cast of callback below has the same requirement for the
        // GroupRepositoryProvider passed in.
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (OperationProcessor, byte) overload gives state 9, which calls applyTransform with the
     * input and sends Unit.INSTANCE to the listener if that call throws.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, OperationProcessor worker, Object input, GroupRepositoryProvider callback, byte b) {
        super(1);
        this.state = 9;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (OperationProcessor, char) overload gives state 22, which runs the same dispatch branch
     * as state 5, the overload with no trailing parameter.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, OperationProcessor worker, Object input, GroupRepositoryProvider callback, char c) {
        super(1);
        this.state = 22;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * ProcessorHost is accepted only here. It gives state 11, which calls transform and reports
     * Failure.INSTANCE to the listener when transform throws.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, ProcessorHost worker, Object input, GroupRepositoryProvider callback) {
        super(1);
        this.state = 11;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The OperationProcessor overload with no trailing parameter gives state 5, which calls
     * dispatch. The char variant of this overload reaches identical code through state 22.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, OperationProcessor worker, Object input, GroupRepositoryProvider callback) {
        super(1);
        this.state = 5;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * SessionHost is accepted only here. It gives state 15, which calls startSession with the
     * input and uses Unit.INSTANCE as the failure value.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, SessionHost worker, Object input, GroupRepositoryProvider callback) {
        super(1);
        this.state = 15;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, short) overload gives state 3. It calls check and presets Boolean.TRUE,
     * which the listener receives if check throws.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, short s) {
        super(1);
        this.state = 3;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, byte, boolean) overload gives state 4. It calls query with no argument, so
     * the input given here is stored but never read.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, byte b, boolean z) {
        super(1);
        this.state = 4;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, char) overload gives state 1. It calls compute and reports
     * DefaultItem.INSTANCE to the listener on failure.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, char c) {
        super(1);
        this.state = 1;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, int) overload gives state 2, which behaves like state 0. An unadorned int
     * literal in the last position selects this overload.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, int i) {
        super(1);
        this.state = 2;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, int, boolean) overload gives state 20. It calls compute but discards its
     * result, reporting and storing Unit.INSTANCE instead.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, int i, boolean z) {
        super(1);
        this.state = 20;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * State 21: Operation.call, EmptySentinel.INSTANCE fallback.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, Operation worker, Object input, GroupRepositoryProvider callback) {
        // Operation is the worker type only for this overload, so no other state ever casts the
        // worker to Operation.
        super(1);
        this.state = 21;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, int, byte) overload gives state 23, one of the states that share state 0's
     * compute-with-Unit-fallback branch.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, int i, byte b) {
        super(1);
        this.state = 23;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, byte, short) overload gives state 12, which has the same
     * compute-with-Unit-fallback behaviour as state 0.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, byte b, short s) {
        super(1);
        this.state = 12;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, int, char) overload gives state 27, again the same
     * compute-with-Unit-fallback behaviour as state 0.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, int i, char c) {
        super(1);
        this.state = 27;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, int, int) overload gives state 29, the only state without its own case
     * label. get handles it in the default branch, which presets Boolean.FALSE around compute.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, int i, int i2) {
        super(1);
        this.state = 29;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, byte, int) overload gives state 8, which presets the Integer 0 as the value
     * the listener sees if compute throws.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, byte b, int i) {
        super(1);
        this.state = 8;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, byte, char) overload gives state 7, which has the same
     * compute-with-Unit-fallback behaviour as state 0.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, byte b, char c) {
        super(1);
        this.state = 7;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, byte, byte) overload gives state 6, which has the same
     * compute-with-Unit-fallback behaviour as state 0.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, byte b, byte b1) {
        super(1);
        this.state = 6;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The CameraHost overload with no trailing parameter gives state 26. It presets Boolean.TRUE
     * around compute, so a failing compute still reports TRUE to the listener.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback) {
        super(1);
        this.state = 26;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, char, byte) overload gives state 14, which presets Boolean.FALSE around
     * compute in a finally block.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, char c, byte b) {
        super(1);
        this.state = 14;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, char, short) overload gives state 19, which has the same
     * compute-with-Unit-fallback behaviour as state 0.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, char c, short s) {
        super(1);
        this.state = 19;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, char, char) overload gives state 16, which has the same
     * compute-with-Unit-fallback behaviour as state 0.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, char c, char c2) {
        super(1);
        this.state = 16;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, char, int) overload gives state 17, which has the same
     * compute-with-Unit-fallback behaviour as state 0.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, char c, int i) {
        super(1);
        this.state = 17;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (CameraHost, char, boolean) overload gives state 13, which has the same
     * compute-with-Unit-fallback behaviour as state 0.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, CameraHost worker, Object input, GroupRepositoryProvider callback, char c, boolean z) {
        super(1);
        this.state = 13;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (FilterApplicatorOperation, char) overload gives state 18, which passes the raw input to
     * applyFilters and reports DefaultItem.INSTANCE on failure.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, FilterApplicatorOperation worker, Object input, GroupRepositoryProvider callback, char c) {
        super(1);
        this.state = 18;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * Only this overload types input as Pair2. It gives state 25, whose later cast of input to
     * Pair2 therefore cannot fail.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, FilterApplicatorOperation worker, Pair2 input, GroupRepositoryProvider callback) {
        super(1);
        this.state = 25;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (FilterApplicatorOperation, int) overload gives state 24, which calls applyFilter and
     * reports Boolean.FALSE to the listener if that call throws.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, FilterApplicatorOperation worker, Object input, GroupRepositoryProvider callback, int i) {
        super(1);
        this.state = 24;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * The (FilterApplicatorOperation, byte) overload gives state 10, which calls
     * removeAppliedFilters without an argument and presets Boolean.FALSE.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, FilterApplicatorOperation worker, Object input, GroupRepositoryProvider callback, byte b) {
        super(1);
        this.state = 10;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    /**
     * State 28: removeAppliedFiltersByIds, the empty set fallback.
     */
    public StageCallback(GuardedObserver store, ValueProvider3 starter, FilterApplicatorOperation worker, Object input, GroupRepositoryProvider callback) {
        // FilterApplicatorOperation overloads are told apart by their last parameter: none gives
        // 28, char gives 18, int gives 24, byte gives 10, and a Pair2 input gives 25.
        super(1);
        this.state = 28;
        this.store = store;
        this.starter = (AbstractSupplier) starter;
        this.worker = worker;
        this.input = input;
        this.callback = (AbstractSupplier) callback;
    }

    // Each state picks one worker call; its result (or a fallback on failure) goes to the callback and the store.
    @Override
    public final Object get(Object obj) {
        // Only the final state field decides the branch; obj never affects which branch runs, and
        // every branch begins with the same cast, check and skip test.
        switch (this.state) {
            // State 0 shows the catch pattern most states share: the listener gets the result on
            // success, or Unit.INSTANCE when compute throws, after which the Throwable is rethrown
            // and the store is not written.
            case 0:
                {
                    // obj must be an LSCoreManagerWrapper or null; any other type throws
                    // ClassCastException here, before the starter or worker runs. The wrapper is
                    // used only for the parameter check that follows.
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    // The store's current value is cast to Cancellable3 on every call. When
                    // createEffect returns true, the starter, worker and listener are all bypassed
                    // and Unit.INSTANCE is still returned.
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        // Left unassigned because the catch block always rethrows, so result is
                        // read only after compute has returned normally.
                        Object result;
                        // The starter call above sits outside this try, so if getValue2 throws,
                        // the listener is never told anything and the exception leaves get
                        // directly.
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            // Rethrows the original Throwable unchanged, so get never returns
                            // normally after a worker failure; the fallback only informs the
                            // listener.
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        // Runs after the listener has already received result, so a listener whose
                        // get2 throws also prevents the store from being updated.
                        this.store.set(result);
                    }
                    // The worker's result never becomes the return value; callers of get always
                    // receive Unit.INSTANCE from every branch.
                    return unit;
                }
            // State 1 follows the same steps as state 0, except that the value reported on failure
            // is DefaultItem.INSTANCE rather than Unit.
            case 1:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    // The skip test is written inline here. A true result from createEffect goes
                    // straight to the return with no starter or worker call.
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(DefaultItem.INSTANCE);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 2 runs the same code as state 0, with Unit.INSTANCE as the failure report.
            case 2:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 3 uses the finally pattern instead. result starts as Boolean.TRUE, so if check
            // throws, the listener is told TRUE, the exception propagates and the store is
            // skipped.
            case 3:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        // The preset value doubles as the failure report; only a normal return
                        // from check replaces it.
                        Boolean result = Boolean.TRUE;
                        try {
                            // If check returns FALSE, for example, the finally block gives FALSE
                            // to the listener and the line after the block then stores FALSE.
                            result = ((CameraHost) this.worker).check(this.input);
                        } finally {
                            ((GroupRepositoryProvider) listener).get2(result);
                        }
                        // Not reached when check throws, because the exception carries on once the
                        // finally block has run.
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 4 calls query with no argument, so input is ignored. If query throws, the
            // listener gets the preset Boolean.FALSE.
            case 4:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        Boolean result = Boolean.FALSE;
                        try {
                            result = ((CameraHost) this.worker).query();
                        } finally {
                            ((GroupRepositoryProvider) listener).get2(result);
                        }
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 5 calls dispatch, which is typed to return Unit, and its failure fallback is
            // also Unit.INSTANCE. State 22 runs this same code.
            case 5:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Unit result;
                        try {
                            result = ((OperationProcessor) this.worker).dispatch(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 6 is the same as state 0: compute with input, and Unit.INSTANCE to the
            // listener on failure.
            case 6:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 7 is the same as state 0. Only the constructor signature that produced it
            // differs.
            case 7:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 8 uses the finally pattern around compute with a numeric default in place of a
            // Boolean.
            case 8:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        // The 0 is autoboxed to an Integer. If compute throws, the listener
                        // receives 0 and the exception escapes; if compute returns 5, the listener
                        // and the store both get 5.
                        Object result = 0;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } finally {
                            ((GroupRepositoryProvider) listener).get2(result);
                        }
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 9 calls applyTransform with input and reports Unit.INSTANCE to the listener if
            // that call throws.
            case 9:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((OperationProcessor) this.worker).applyTransform(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 10 calls removeAppliedFilters, which takes no argument, so input goes unused.
            // FALSE reaches the listener if the call throws.
            case 10:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        Boolean result = Boolean.FALSE;
                        try {
                            result = ((FilterApplicatorOperation) this.worker).removeAppliedFilters();
                        } finally {
                            ((GroupRepositoryProvider) listener).get2(result);
                        }
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 11 passes input to transform. It is the only state whose failure report is
            // Failure.INSTANCE.
            case 11:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((ProcessorHost) this.worker).transform(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(Failure.INSTANCE);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 12 is the same as state 0, reporting Unit.INSTANCE on failure.
            case 12:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 13 is the same as state 0, reporting Unit.INSTANCE on failure.
            case 13:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 14 uses the finally pattern with Boolean.FALSE as the failure report. A
            // successful compute may still hand any Object to the listener and the store.
            case 14:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result = Boolean.FALSE;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } finally {
                            ((GroupRepositoryProvider) listener).get2(result);
                        }
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 15 is the only branch that casts the worker to SessionHost. It calls
            // startSession with input and reports Unit.INSTANCE on failure.
            case 15:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((SessionHost) this.worker).startSession(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 16 is the same as state 0, reporting Unit.INSTANCE on failure.
            case 16:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 17 is the same as state 0, reporting Unit.INSTANCE on failure.
            case 17:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 18 passes the uncast input to applyFilters and reports DefaultItem.INSTANCE on
            // failure. State 25 makes the same kind of call after casting input to Pair2.
            case 18:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((FilterApplicatorOperation) this.worker).applyFilters(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(DefaultItem.INSTANCE);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 19 is the same as state 0, reporting Unit.INSTANCE on failure.
            case 19:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 20 discards the value compute returns. The listener gets Unit.INSTANCE whether
            // compute returns or throws, and after a normal return the store is also set to
            // Unit.INSTANCE.
            case 20:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        try {
                            ((CameraHost) this.worker).compute(this.input);
                        } finally {
                            ((GroupRepositoryProvider) listener).get2(unit);
                        }
                        this.store.set(unit);
                    }
                    return unit;
                }
            // On success, the value returned by call goes to the listener and the store unchanged.
            // The sentinel goes only to the listener, and the Throwable is still rethrown.
            case 21:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((Operation) this.worker).call(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(EmptySentinel.INSTANCE);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 22 runs the same dispatch code as state 5; only the constructor used differs.
            case 22:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Unit result;
                        try {
                            result = ((OperationProcessor) this.worker).dispatch(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 23 is the same as state 0, reporting Unit.INSTANCE on failure.
            case 23:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // State 24 calls applyFilter with input. The preset Boolean.FALSE is what the listener
            // sees if that call throws.
            case 24:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        Boolean result = Boolean.FALSE;
                        try {
                            result = ((FilterApplicatorOperation) this.worker).applyFilter(this.input);
                        } finally {
                            ((GroupRepositoryProvider) listener).get2(result);
                        }
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 25's constructor typed input as Pair2, so the cast below holds. The
            // DefaultItem.INSTANCE failure report matches state 18.
            case 25:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((FilterApplicatorOperation) this.worker).applyFilters((Pair2) this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(DefaultItem.INSTANCE);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 26 uses the finally pattern with Boolean.TRUE as the failure report, unlike
            // the FALSE used by state 14 and the default branch.
            case 26:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result = Boolean.TRUE;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } finally {
                            ((GroupRepositoryProvider) listener).get2(result);
                        }
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
            // State 27 is the same as state 0, reporting Unit.INSTANCE on failure.
            case 27:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    boolean skip = DisposableHelper.createEffect((Cancellable3) this.store.get());
                    Unit unit = Unit.INSTANCE;
                    if (!skip) {
                        ((ValueProvider3) this.starter).getValue2();
                        Object result;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(unit);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(result);
                        this.store.set(result);
                    }
                    return unit;
                }
            // Like state 1, but the result is a Set, and the empty set is sent if removal
            // throws.
            case 28:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        Set set;
                        try {
                            // input is passed on as is, and the returned Set reference is then
                            // given to the listener and the store.
                            set = ((FilterApplicatorOperation) this.worker).removeAppliedFiltersByIds(this.input);
                        } catch (Throwable e) {
                            ((GroupRepositoryProvider) listener).get2(java.util.Collections.EMPTY_SET);
                            throw e;
                        }
                        ((GroupRepositoryProvider) listener).get2(set);
                        this.store.set(set);
                    }
                    return Unit.INSTANCE;
                }
            // Only state 29 reaches here: states 0 to 28 all have case labels, and state is final
            // and set only by the constructors. This branch uses the finally pattern around
            // compute with Boolean.FALSE as the failure report.
            default:
                {
                    LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
                    AbstractSupplier listener = this.callback;
                    Preconditions.checkNotNullParameter(wrapper, "$this$post");
                    if (!DisposableHelper.createEffect((Cancellable3) this.store.get())) {
                        ((ValueProvider3) this.starter).getValue2();
                        // As in state 14, the FALSE preset is what the listener sees if compute
                        // throws; after a normal return, the listener and the store get compute's
                        // result instead.
                        Object result = Boolean.FALSE;
                        try {
                            result = ((CameraHost) this.worker).compute(this.input);
                        } finally {
                            ((GroupRepositoryProvider) listener).get2(result);
                        }
                        this.store.set(result);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
