// Stands for the SDK's base type of the updates that the text input sends to the lens core's input sink.
package com.belrorix.camerakit.internal;

public abstract class ValueBase {
}
