/*
 * Logs a single IntentEvent for a screen and request, as a coroutine body that never suspends. The
 * captured fields are fixed at construction, while the screen's enabled flag, label and reporting
 * setting are read only when the body runs. create copies every captured value into a new instance
 * bound to a fresh continuation, and invoke uses that instance to run the body at once.
 */
package app.billboard2;

import app.continuation.Continuation2;
import app.eventdata.IntentEvent;
import app.events.EventLogger;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.model.IntentModel;
import app.requests.Request;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CandyBarScreen screen;
    public final Request request;
    public final IntentModel intent;
    public final int index;
    public final String name;
    public final String category;
    public final String detail;
    public final String status;
    public final boolean flagged;
    public final String mode;
    public final boolean confirmed;

    public UpdateSuspendLambda(CandyBarScreen screen, Request request, IntentModel intent, int index, String name, String category, String detail, String status, boolean flagged, String mode, boolean confirmed, Continuation2 continuation) {
        super(2, continuation);
        this.screen = screen;
        this.request = request;
        this.intent = intent;
        this.index = index;
        this.name = name;
        this.category = category;
        this.detail = detail;
        this.status = status;
        this.flagged = flagged;
        this.mode = mode;
        this.confirmed = confirmed;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new UpdateSuspendLambda(this.screen, this.request, this.intent, this.index, this.name, this.category, this.detail, this.status, this.flagged, this.mode, this.confirmed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        UpdateSuspendLambda updateSuspendLambda = (UpdateSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        updateSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failed Result, its exception is thrown before anything is
        // logged.
        ResultKt.throwOnFailure(obj);
        // The logger is looked up per request by calling the screen's factory function.
        EventLogger logger = (EventLogger) this.screen.loggerFactory.invoke(this.request);
        String id2 = this.intent.getId();
        // A missing intent id becomes an empty string, so the event always receives a non-null id.
        if (id2 == null) {
            id2 = "";
        }
        // Values read from screen here reflect its state when the body runs, not when the lambda
        // was made.
        logger.log(new IntentEvent(id2, this.index, this.name, this.category, this.detail, this.screen.enabled, null, this.status, false, this.flagged, this.request.amount, (String) this.screen.labelProvider.invoke(), this.screen.reportingEnabled, this.mode, this.confirmed, 64));
        return Unit.INSTANCE;
    }
}
