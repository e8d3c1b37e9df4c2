// Stands for the SDK's wire message in flight on an in-process call stream: what a StreamEvent hands to a ServerStream's reader.
package com.belrorix.camerakit.internal;

public interface StreamMessage {
}
