/*
 * Two-argument combining function with two behaviors, chosen by kind, which each constructor
 * fixes. Kind 0 takes a flag and a log prefix, filters the stored Observable2 through a
 * CameraFlashGate built from the flag, and returns a dispatch operator that pairs the filtered
 * stream with a MultiRoleHelper. Kind 1 takes a LegalPromptResult and a flag. When the flag is set
 * and the recorded result for the prompt changes, it sends a count metric to one sink and a prompt
 * event to another, then it passes the result to the consumer.
 */
package com.belrorix.camerakit.internal;

import app.camera.CameraFlashGate;
import com.belrorix.camerakit.internal.InternalErrors.ErrorCode;
import app.multi.helper.MultiRoleHelper;
import java.util.concurrent.TimeUnit;
import legal.Accepted;
import legal.Declined;
import legal.LegalPrompt;
import legal.LegalPromptResult;
import timing.TimeSource;

public final class LegalPromptInteractionFunction extends AbstractSupplier implements TouchListener {
    public final int kind;
    /**
     * The three Object fields hold different types for each kind, so combine casts them according
     * to kind.
     */
    public final Object context;
    public final Object sink;
    public final Object key;

    /**
     * Kind 0: context is the stream to filter, sink the LensComponents, key the second stream.
     */
    public LegalPromptInteractionFunction(Observable2 obs, LensComponents lensComponents, Observable2 observable2) {
        super(2);
        this.kind = 0;
        this.context = obs;
        this.sink = lensComponents;
        this.key = observable2;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The prefix is only required to be non-null and is not used further.
                Checks.requireParam((String) obj2, "logPrefix");
                Observable2 observable = (Observable2) this.context;
                MappingObserver mapped = observable.filter(new CameraFlashGate(6, booleanValue));
                LensComponents components = (LensComponents) this.sink;
                Observable2 other = (Observable2) this.key;
                MultiRoleHelper helper = new MultiRoleHelper(components, other, observable, booleanValue);
                return new ObservableDispatchOperator(mapped, helper, 0);
            default:
                LegalPrompt prompt = (LegalPrompt) this.key;
                LegalProcessorSource source = (LegalProcessorSource) this.context;
                LegalPromptResult result = (LegalPromptResult) obj;
                boolean bool = ((Boolean) obj2).booleanValue();
                Checks.requireParam(result, "result");
                // The pending entry is always updated, but events go out only when the value put
                // returns differs from result. A repeated identical result therefore sends
                // nothing.
                if (bool && !Checks.areEqual(source.pending.put(prompt, result), result)) {
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    long timestamp = TimeSource.currentTime(timeUnit, "timeUnit", timeUnit);
                    OutputSink dataStore = source.dataStore;
                    // The metric has a value of 1 and carries the shared timestamp and an accepted
                    // dimension of true or false.
                    OperationalMetric metric = new CountMetric(timestamp, 1L, "legal_prompt_interaction");
                    metric.addDimension("accepted", String.valueOf(result instanceof Accepted));
                    dataStore.send(metric);
                    OutputSink cacheStore = source.cacheStore;
                    String str = prompt.id;
                    int outcome;
                    // Dismissed maps to 1, accepted to 2 and rejected to 3. Any other result
                    // throws ErrorCode(7), and by then the count metric has already been sent.
                    if (result.equals(Declined.DISMISSED)) {
                        outcome = 1;
                    } else if (result.equals(Accepted.INSTANCE)) {
                        outcome = 2;
                    } else if (result.equals(Declined.REJECTED)) {
                        outcome = 3;
                    } else {
                        throw new ErrorCode(7);
                    }
                    cacheStore.send(new LegalPromptEvent(str, outcome, timestamp));
                }
                ((ConsumerWrapper) this.sink).accept(result);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: context is the processor source, key the prompt, sink the consumer of results.
     */
    public LegalPromptInteractionFunction(LegalProcessorSource source, LegalPrompt prompt, ConsumerWrapper consumerWrapper) {
        super(2);
        this.kind = 1;
        this.context = source;
        this.key = prompt;
        this.sink = consumerWrapper;
    }
}
