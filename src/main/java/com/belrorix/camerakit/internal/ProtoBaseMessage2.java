/*
 * Abstract subtype of GeneratedMessageLite that declares no members.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoBaseMessage2 extends GeneratedMessageLite {
}
