// Stands for the SDK's factory of empty wire messages that its nano-proto marshaller (Attributes' parse) fills from the
// bytes it reads. The shape is read from that call (newMessage, then mergeFrom).
package com.belrorix.camerakit.internal;

public interface NanoMessageFactory {

    /** A new, empty message of the marshaller's type. */
    NanoMessage newMessage();
}
