/*
 * Abstract protobuf-lite message base with only a protected empty constructor.
 */
package com.belrorix.camerakit.internal;

public abstract class LiteMessageBase4 extends GeneratedMessageLite {
    protected LiteMessageBase4() {
    }
}
