/*
 * Abstract subclass of GeneratedMessageLite with an empty body, declaring no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractRequestMessage2 extends GeneratedMessageLite {
}
