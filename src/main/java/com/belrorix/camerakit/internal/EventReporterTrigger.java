// The SDK's event-report trigger: a subject that takes the class of events whose report is due and hands it to the aggregator that watches it.
package com.belrorix.camerakit.internal;

public final class EventReporterTrigger extends EventSubject {
}
