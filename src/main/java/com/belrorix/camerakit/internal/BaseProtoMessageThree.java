/*
 * Abstract GeneratedMessageLite subclass with no members, serving only as a shared message
 * supertype.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseProtoMessageThree extends GeneratedMessageLite {
}
