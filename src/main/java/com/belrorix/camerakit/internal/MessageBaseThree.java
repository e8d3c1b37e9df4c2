/*
 * Abstract GeneratedMessageLite subclass with an empty body and no members.
 */
package com.belrorix.camerakit.internal;

public abstract class MessageBaseThree extends GeneratedMessageLite {
}
