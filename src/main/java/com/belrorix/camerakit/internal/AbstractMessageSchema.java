/*
 * Abstract GeneratedMessageBase subclass with an empty body, so it has inherited behavior only.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMessageSchema extends GeneratedMessageBase {
}
