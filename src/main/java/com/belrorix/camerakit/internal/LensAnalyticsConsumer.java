/*
 * Consumer that turns each LensAnalyticsEvent into a LensAnalytics record and passes it to the
 * event sink. Each record is stamped with the time from the system clock, in milliseconds, at
 * publish time. accept casts its argument, so any object that is not a LensAnalyticsEvent raises
 * ClassCastException.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensAnalyticsEvent;

import java.util.concurrent.TimeUnit;

public final class LensAnalyticsConsumer implements Consumer {
  public final ValueConsumer eventSink;
  public final Clock2 clock;

  public LensAnalyticsConsumer(final ValueConsumer eventSink) {
    this.eventSink = eventSink;
    this.clock = Clock2.SYSTEM;
  }

  @Override
  public final void accept(final Object o) {
    this.publishEvent((LensAnalyticsEvent)o);
  }

  public final void publishEvent(final LensAnalyticsEvent lensAnalyticsEvent) {
    Preconditions.checkNotNullParameter((Object)lensAnalyticsEvent, "event");
    final long time = this.clock.now(TimeUnit.MILLISECONDS);
    // Camera code stored in the record: 2 when the event reports the front-facing camera, 3
    // otherwise.
    int n;
    if (lensAnalyticsEvent.isFrontFacingCamera()) {
      n = 2;
    }
    else {
      n = 3;
    }
    final String lensId = lensAnalyticsEvent.getLensId();
    final int actionSequenceCount = lensAnalyticsEvent.getActionSequenceCount();
    final String interactionName = lensAnalyticsEvent.getInteractionName();
    final String interactionValue = lensAnalyticsEvent.getInteractionValue();
    final int sessionTotalCount = lensAnalyticsEvent.getSessionTotalCount();
    // The constructor order differs from the getter order above: session total count comes before
    // action sequence count, followed by the camera code and the timestamp.
    this.eventSink.accept(new LensAnalytics(lensId, interactionName, interactionValue, sessionTotalCount, actionSequenceCount, n, time));
  }
}
