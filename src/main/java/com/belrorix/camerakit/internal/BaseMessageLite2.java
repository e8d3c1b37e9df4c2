/*
 * Another empty abstract subclass of GeneratedMessageLite, with no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseMessageLite2 extends GeneratedMessageLite {
}
