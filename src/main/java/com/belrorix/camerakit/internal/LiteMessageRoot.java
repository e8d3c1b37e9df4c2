/*
 * Abstract protobuf-lite message base with only a public empty constructor.
 */
package com.belrorix.camerakit.internal;

public abstract class LiteMessageRoot extends GeneratedMessageLite {
    public LiteMessageRoot(){}
}
