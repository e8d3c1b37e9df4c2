// Stands for the SDK's stored analytics event, one record of an event queue that is converted and sent in a batch.
package com.belrorix.camerakit.internal;

public interface EventRecord {
}
