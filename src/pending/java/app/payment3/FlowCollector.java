/*
 * A flow that, when collected, hands its array of upstream flows to iu.c_2.a together with an
 * ArrayFactory and a SeatRowViewModel chosen by kind. The same array instance goes to both the
 * factory and the call, so the allocated array length matches the flow count. A finished call is
 * reported as ct.b0_2.a, while a suspension marker is passed back unchanged so the calling
 * coroutine suspends.
 */
package app.payment3;

public final class FlowCollector implements hu.i_2 {
    /**
     * Selects the branch; any value above 13 or below 0 takes the default branch.
     */
    public final int kind;
    /**
     * Upstream flows, passed by reference to each ArrayFactory built here and to iu.c_2.a.
     */
    public final hu.i_2[] flows;

    public FlowCollector(hu.i_2[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;
    }

    // Combines the flows; kinds 12 and up use array kinds 14 and up.
    @Override
    public final Object a(hu.j_2 collector, kotlin.coroutines.Continuation continuation) {
        // Kinds 0 to 11 pass their own number to both ArrayFactory and SeatRowViewModel; kinds 12
        // and 13 keep their number for SeatRowViewModel only, and the default uses
        // SeatRowViewModel kind 14 with array kind 16.
        switch (kind) {
            case 0: {
                hu.i_2[] flows;
                // The inline assignment reads this.flows once, so the factory and the flows
                // argument are the same array. SeatRowViewModel is always built with 3 and null as
                // its first two arguments.
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 0), new SeatRowViewModel(3, null, 0), flows);
                // Any result other than COROUTINE_SUSPENDED means collection finished, so it is
                // replaced by ct.b0_2.a; the suspended marker is returned as is so the caller
                // suspends and resumes later.
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 1: {
                hu.i_2[] flows;
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 1), new SeatRowViewModel(3, null, 1), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 2: {
                hu.i_2[] flows;
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 2), new SeatRowViewModel(3, null, 2), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 3: {
                hu.i_2[] flows;
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 3), new SeatRowViewModel(3, null, 3), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 4: {
                hu.i_2[] flows;
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 4), new SeatRowViewModel(3, null, 4), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 5: {
                hu.i_2[] flows;
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 5), new SeatRowViewModel(3, null, 5), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 6: {
                hu.i_2[] flows;
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 6), new SeatRowViewModel(3, null, 6), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 7: {
                hu.i_2[] flows;
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 7), new SeatRowViewModel(3, null, 7), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 8: {
                hu.i_2[] flows;
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 8), new SeatRowViewModel(3, null, 8), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 9: {
                hu.i_2[] flows;
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 9), new SeatRowViewModel(3, null, 9), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 10: {
                hu.i_2[] flows;
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 10), new SeatRowViewModel(3, null, 10), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 11: {
                hu.i_2[] flows;
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 11), new SeatRowViewModel(3, null, 11), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 12: {
                hu.i_2[] flows;
                // Example: kind 12 with two flows allocates a ResolvableMessage[2] through array
                // kind 14, while SeatRowViewModel still receives 12. Array kinds 12 and 13, which
                // give Object arrays, are never requested by this class.
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 14), new SeatRowViewModel(3, null, 12), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            case 13: {
                hu.i_2[] flows;
                // Kind 13 uses array kind 15, which is also a ResolvableMessage array.
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 15), new SeatRowViewModel(3, null, 13), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
            default: {
                hu.i_2[] flows;
                // Array kind 16 is outside ArrayFactory's listed cases, so it falls to that
                // factory's default and allocates a ct.k array.
                Object result = iu.c_2.a(continuation, collector, new ArrayFactory(flows = this.flows, 16), new SeatRowViewModel(3, null, 14), flows);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ct.b0_2.a : result;
            }
        }
    }
}
