/*
 * Wraps a no-argument block as a two-argument suspend function that can be launched in a coroutine
 * scope, and runs that block each time the lambda is invoked. Each instance holds an integer label
 * and a block, both fixed at construction. Every copy made by create carries the same block, and
 * all three overrides switch on the label. Every branch of each switch does the same work, so the
 * label only decides which label later copies carry. A call to invoke builds a fresh copy through
 * create and calls that copy's invokeSuspend directly with Unit; invokeSuspend passes the incoming
 * result object to t_2.d0, then calls the block, and both return Unit whatever the block produced.
 */
package app.response.handlers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.billing.t_2;

/* Suspend lambda that runs the given block once; label selects one of the merged variants. */
public final class SuspendBlockCoroutine extends SuspendLambda implements Function2 {
    /**
     * Selector for this instance. The constructor accepts any int, but create turns anything
     * outside 0 to 25 into 26, so every copy it makes carries a label from 0 to 26.
     */
    public final int label;
    /**
     * Set once by the constructor and never replaced. Each copy made by create holds this same
     * reference, so a block that keeps its own state sees that state across every copy and every
     * call.
     */
    public final Function0 block;

    /**
     * Stores the block and label as given, with no check. A null block is not caught here; it
     * fails only later, when invokeSuspend calls it.
     */
    public SuspendBlockCoroutine(Function0 supplier, Continuation continuation2, int i) {
        // Arity 2 tells the Kotlin runtime that this lambda takes two arguments, matching
        // Function2 and the scope-plus-continuation pair that invoke receives. The continuation
        // passed here is the one this instance completes into.
        super(2, continuation2);
        this.label = i;
        this.block = supplier;
    }

    /**
     * Makes a new instance bound to the given continuation and carrying the same block. The first
     * argument is not stored, so nothing of the scope is kept in the copy. The label passes
     * through the switch below before it reaches the copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Labels 0 to 25 are copied unchanged; for example, an instance with label 7 produces a
        // copy with label 7.
        switch (this.label) {
            case 0:
                return new SuspendBlockCoroutine(this.block, continuation2, 0);
            case 1:
                return new SuspendBlockCoroutine(this.block, continuation2, 1);
            case 2:
                return new SuspendBlockCoroutine(this.block, continuation2, 2);
            case 3:
                return new SuspendBlockCoroutine(this.block, continuation2, 3);
            case 4:
                return new SuspendBlockCoroutine(this.block, continuation2, 4);
            case 5:
                return new SuspendBlockCoroutine(this.block, continuation2, 5);
            case 6:
                return new SuspendBlockCoroutine(this.block, continuation2, 6);
            case 7:
                return new SuspendBlockCoroutine(this.block, continuation2, 7);
            case 8:
                return new SuspendBlockCoroutine(this.block, continuation2, 8);
            case 9:
                return new SuspendBlockCoroutine(this.block, continuation2, 9);
            case 10:
                return new SuspendBlockCoroutine(this.block, continuation2, 10);
            case 11:
                return new SuspendBlockCoroutine(this.block, continuation2, 11);
            case 12:
                return new SuspendBlockCoroutine(this.block, continuation2, 12);
            case 13:
                return new SuspendBlockCoroutine(this.block, continuation2, 13);
            case 14:
                return new SuspendBlockCoroutine(this.block, continuation2, 14);
            case 15:
                return new SuspendBlockCoroutine(this.block, continuation2, 15);
            case 16:
                return new SuspendBlockCoroutine(this.block, continuation2, 16);
            case 17:
                return new SuspendBlockCoroutine(this.block, continuation2, 17);
            case 18:
                return new SuspendBlockCoroutine(this.block, continuation2, 18);
            case 19:
                return new SuspendBlockCoroutine(this.block, continuation2, 19);
            case 20:
                return new SuspendBlockCoroutine(this.block, continuation2, 20);
            case 21:
                return new SuspendBlockCoroutine(this.block, continuation2, 21);
            case 22:
                return new SuspendBlockCoroutine(this.block, continuation2, 22);
            case 23:
                return new SuspendBlockCoroutine(this.block, continuation2, 23);
            case 24:
                return new SuspendBlockCoroutine(this.block, continuation2, 24);
            // 25 is the highest label matched explicitly. Label 26 itself falls through to default
            // and still comes out as 26.
            case 25:
                return new SuspendBlockCoroutine(this.block, continuation2, 25);
            // Every label not matched above ends up here, including negatives and values above 26.
            // Label 40 and label -1 both produce a copy with label 26. Since invokeSuspend treats
            // all labels alike, the block still runs the same way in that copy.
            default:
                return new SuspendBlockCoroutine(this.block, continuation2, 26);
        }
    }

    /**
     * Entry point when the lambda is called as a Function2. The first argument is cast to
     * CoroutineScope and the second to Continuation, so passing anything else throws
     * ClassCastException before the block runs. This instance is never reused to run the body;
     * each call creates its own copy, so separate calls do not share a continuation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All 27 branches below do the same three steps, so the choice of branch has no effect on
        // what invoke does.
        switch (this.label) {
            case 0:
                // The copy's invokeSuspend is called directly on the current thread with Unit as
                // its result object. The block has therefore already run when invoke returns, and
                // any exception from t_2.d0 or the block reaches the caller of invoke.
                SuspendBlockCoroutine suspendBlockCoroutine = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The value invokeSuspend returns is not used; it is Unit in every branch anyway.
                suspendBlockCoroutine.invokeSuspend(unit);
                // Returns the same Unit.INSTANCE that was passed in, whatever the block returned.
                return unit;
            case 1:
                SuspendBlockCoroutine suspendBlockCoroutine2 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                suspendBlockCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SuspendBlockCoroutine suspendBlockCoroutine3 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                suspendBlockCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 3:
                SuspendBlockCoroutine suspendBlockCoroutine4 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                suspendBlockCoroutine4.invokeSuspend(unit4);
                return unit4;
            case 4:
                SuspendBlockCoroutine suspendBlockCoroutine5 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                suspendBlockCoroutine5.invokeSuspend(unit5);
                return unit5;
            case 5:
                SuspendBlockCoroutine suspendBlockCoroutine6 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                suspendBlockCoroutine6.invokeSuspend(unit6);
                return unit6;
            case 6:
                SuspendBlockCoroutine suspendBlockCoroutine7 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                suspendBlockCoroutine7.invokeSuspend(unit7);
                return unit7;
            case 7:
                SuspendBlockCoroutine suspendBlockCoroutine8 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                suspendBlockCoroutine8.invokeSuspend(unit8);
                return unit8;
            case 8:
                SuspendBlockCoroutine suspendBlockCoroutine9 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                suspendBlockCoroutine9.invokeSuspend(unit9);
                return unit9;
            case 9:
                SuspendBlockCoroutine suspendBlockCoroutine10 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit10 = Unit.INSTANCE;
                suspendBlockCoroutine10.invokeSuspend(unit10);
                return unit10;
            case 10:
                SuspendBlockCoroutine suspendBlockCoroutine11 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit11 = Unit.INSTANCE;
                suspendBlockCoroutine11.invokeSuspend(unit11);
                return unit11;
            case 11:
                SuspendBlockCoroutine suspendBlockCoroutine12 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit12 = Unit.INSTANCE;
                suspendBlockCoroutine12.invokeSuspend(unit12);
                return unit12;
            case 12:
                SuspendBlockCoroutine suspendBlockCoroutine13 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit13 = Unit.INSTANCE;
                suspendBlockCoroutine13.invokeSuspend(unit13);
                return unit13;
            case 13:
                SuspendBlockCoroutine suspendBlockCoroutine14 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit14 = Unit.INSTANCE;
                suspendBlockCoroutine14.invokeSuspend(unit14);
                return unit14;
            case 14:
                SuspendBlockCoroutine suspendBlockCoroutine15 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit15 = Unit.INSTANCE;
                suspendBlockCoroutine15.invokeSuspend(unit15);
                return unit15;
            case 15:
                SuspendBlockCoroutine suspendBlockCoroutine16 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit16 = Unit.INSTANCE;
                suspendBlockCoroutine16.invokeSuspend(unit16);
                return unit16;
            case 16:
                SuspendBlockCoroutine suspendBlockCoroutine17 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit17 = Unit.INSTANCE;
                suspendBlockCoroutine17.invokeSuspend(unit17);
                return unit17;
            case 17:
                SuspendBlockCoroutine suspendBlockCoroutine18 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit18 = Unit.INSTANCE;
                suspendBlockCoroutine18.invokeSuspend(unit18);
                return unit18;
            case 18:
                SuspendBlockCoroutine suspendBlockCoroutine19 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit19 = Unit.INSTANCE;
                suspendBlockCoroutine19.invokeSuspend(unit19);
                return unit19;
            case 19:
                SuspendBlockCoroutine suspendBlockCoroutine20 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit20 = Unit.INSTANCE;
                suspendBlockCoroutine20.invokeSuspend(unit20);
                return unit20;
            case 20:
                SuspendBlockCoroutine suspendBlockCoroutine21 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit21 = Unit.INSTANCE;
                suspendBlockCoroutine21.invokeSuspend(unit21);
                return unit21;
            case 21:
                SuspendBlockCoroutine suspendBlockCoroutine22 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit22 = Unit.INSTANCE;
                suspendBlockCoroutine22.invokeSuspend(unit22);
                return unit22;
            case 22:
                SuspendBlockCoroutine suspendBlockCoroutine23 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit23 = Unit.INSTANCE;
                suspendBlockCoroutine23.invokeSuspend(unit23);
                return unit23;
            case 23:
                SuspendBlockCoroutine suspendBlockCoroutine24 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit24 = Unit.INSTANCE;
                suspendBlockCoroutine24.invokeSuspend(unit24);
                return unit24;
            case 24:
                SuspendBlockCoroutine suspendBlockCoroutine25 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit25 = Unit.INSTANCE;
                suspendBlockCoroutine25.invokeSuspend(unit25);
                return unit25;
            case 25:
                SuspendBlockCoroutine suspendBlockCoroutine26 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit26 = Unit.INSTANCE;
                suspendBlockCoroutine26.invokeSuspend(unit26);
                return unit26;
            // Reached for label 26 and for any label outside 0 to 25 that was set through the
            // constructor. It performs the same create, run and return steps as every case above.
            default:
                SuspendBlockCoroutine suspendBlockCoroutine27 = (SuspendBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit27 = Unit.INSTANCE;
                suspendBlockCoroutine27.invokeSuspend(unit27);
                // Like every other branch, this yields Unit, so a caller cannot tell which label
                // ran.
                return unit27;
        }
    }

    /**
     * Body of the coroutine. No branch contains a suspension point, so a call finishes in one step
     * and returns Unit, never the suspended marker. The order is fixed: the result object goes to
     * t_2.d0 first, then the block runs. If t_2.d0 throws, the block is skipped and the exception
     * propagates out of this method.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Declared outside the switch so that every branch's assignment is visible to the single
        // return after it.
        Unit unit;
        // Every label, including values beyond 25 that reach default, follows the same sequence of
        // call, assign and invoke.
        switch (this.label) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result object, which is Unit when this is reached through invoke,
                // is handed to t_2.d0 before the block is touched.
                t_2.d0(obj);
                // The return value is fixed before the block runs, so it never depends on the
                // block's outcome. If the block throws, this value is never returned and the
                // exception escapes instead.
                unit = Unit.INSTANCE;
                // The block takes no arguments, and whatever it returns is discarded. Calling the
                // same instance twice runs it twice.
                this.block.invoke();
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 12:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 13:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 14:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 15:
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 16:
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 17:
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 18:
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 19:
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 20:
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 21:
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 22:
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 23:
                CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            case 24:
                CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            // Case 25 is the last explicit label, matching the highest label that create copies
            // unchanged.
            case 25:
                CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                this.block.invoke();
                break;
            // Runs for label 26 and any other unmatched value, with exactly the steps used in
            // cases 0 to 25.
            default:
                CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t_2.d0(obj);
                unit = Unit.INSTANCE;
                // As in every case, the block runs after t_2.d0, and unit already holds the value
                // that will be returned.
                this.block.invoke();
                break;
        }
        // Every branch assigns Unit.INSTANCE before break, so the method returns Unit whenever it
        // completes normally. Callers therefore learn nothing about the block's result from this
        // value.
        return unit;
    }
}
