/*
 * Suspend lambda that, when run, builds a ScrollRequest from the stored list and start coordinates
 * and passes it to onResult. It completes without suspending.
 */
package paymentsheet;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScrollSuspend extends SuspendLambda implements Function2 {

    public final Function1 onResult;
    public final List list;
    public final float startX;
    public final float startY;

    public ScrollSuspend(Function1 onResult, List list, float startX, float startY, Continuation completion) {
        super(2, completion);
        // Read only for its side effect of loading ScrollDefaults.
        float offset = ScrollDefaults.offset;
        this.onResult = onResult;
        this.list = list;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public Continuation create(Object obj, Continuation completion) {
        float offset = ScrollDefaults.offset;
        return new ScrollSuspend(onResult, list, startX, startY, completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is cast to eu.b0_2 but not kept, so the copy from create holds only
        // the constructor values.
        ScrollSuspend scroll = (ScrollSuspend) create((eu.b0_2) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        // What invokeSuspend returns is discarded, so callers always get Unit.
        scroll.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        xb.t_2.d0(result);
        float offset = ScrollDefaults.offset;
        // list, startX and startY go in unchanged, and every run makes a new request object.
        ScrollRequest request = new ScrollRequest(list, startX, startY);
        onResult.invoke(request);
        return Unit.INSTANCE;
    }
}
