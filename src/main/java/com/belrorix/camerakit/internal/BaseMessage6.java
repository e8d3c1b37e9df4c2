// The SDK's message base of ValueHolder (a message that keeps its fields in a FieldSet).
package com.belrorix.camerakit.internal;

public abstract class BaseMessage6 {
}
