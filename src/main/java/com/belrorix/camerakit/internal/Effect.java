// The SDK's extendable protocol message base (a message that keeps the fields it does not know);
// its size, writing and unknown-field parsing stand in NanoMessage.
package com.belrorix.camerakit.internal;

public abstract class Effect extends NanoMessage {
}
