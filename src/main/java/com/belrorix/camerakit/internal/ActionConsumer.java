/*
 * Runs one of five callbacks chosen by kind, each using the received value and the two objects
 * captured at construction, whose expected types differ per kind. Kind 0 turns a lens-application
 * result into a latency metric and, for delays of at least 100 ms, an event on the provider's
 * event sink. Kind 1 stamps a time mark from the swipe source's clock, and kinds 2 and 3 check
 * their inputs, with kind 2 also logging. Any other kind logs an error and dispatches a marker on
 * the captured dispatcher.
 */
package com.belrorix.camerakit.internal;

import time.Text;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ActionConsumer implements ValueConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        // Every cast of first and second below assumes the constructor received objects matching
        // this kind; a mismatch fails with ClassCastException when accept runs.
        switch (this.kind) {
            case 0: {
                PromptInput input = (PromptInput) obj;
                NullChecks.checkParameterNotNull(input, "<name for destructuring parameter 0>");
                Pair2 pair = (Pair2) input.first;
                Number delay = (Long) input.second;
                LensModel lens = (LensModel) input.third;
                LensCoreObservableProvider provider = (LensCoreObservableProvider) this.first;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                long now = Text.durationMillis(unit, "timeUnit", unit);
                boolean booleanValue = ((Boolean) pair.first).booleanValue();
                long longValue = ((Number) pair.second).longValue();
                // When the lens was applied, the pair's second value is the latency and
                // input.second stays the delay; otherwise the pair's value replaces the delay.
                // Example: pair (false, 250) gives a delay of 250 and an event of 0.25 seconds;
                // pair (true, 40) with input.second 150 records a latency of 40 and reports 0.15
                // seconds.
                if (booleanValue) {
                    provider.latencySink.record(new LatencyMetric(now, longValue, "lens.apply_lens_latency"));
                }
                if (!booleanValue) {
                    delay = Long.valueOf(longValue);
                }
                NullChecks.checkExpressionNotNull(delay, "if (lensApplied) {\n     \u2026                        }");
                long delayMillis = delay.longValue();
                // Slow applications are reported with the delay in seconds.
                if (delayMillis >= 100L) {
                    ValueConsumer eventSink = provider.eventSink;
                    String lensId = ((NonEmptyString) this.second).text;
                    NullChecks.checkExpressionNotNull(lens, "lens");
                    String lensInfo = lens.info.id();
                    eventSink.accept(new LensApplyEvent(lensId, lensInfo, ((double) delayMillis) / 1000.0d, now));
                }
                return;
            }
            case 1: {
                NullChecks.checkParameterNotNull((TriggerEvent) obj, "it");
                ((TimeMark) this.first).value = ((SwipeGestureSource) this.second).clock.now(TimeUnit.MILLISECONDS);
                return;
            }
            case 2: {
                NullChecks.checkParameterNotNull((TriggerEvent) obj, "it");
                Logger2[] tags = LogTags.loggers;
                String name = ((NamedItem) this.first).name;
                ((ArrayList) this.second).size();
                Logger2.logDebug();
                return;
            }
            case 3: {
                NullChecks.checkParameterNotNull((UriWrapper) obj, "response");
                ((ResourceRequestMapper) this.first).getClass();
                NullChecks.checkParameterNotNull((ResourceRequest) this.second, "<anonymous parameter 0>");
                return;
            }
            default: {
                Throwable e = (Throwable) obj;
                NullChecks.checkParameterNotNull(e, "e");
                Logger2[] tags = LogTags.loggers;
                ((DownloadContent) this.first).location.toString();
                e.getMessage();
                Logger2.logError("HttpResourceResolver");
                ((EventDispatcher) this.second).dispatch(DefaultAsyncMarker.INSTANCE_A);
                return;
            }
        }
    }
}
