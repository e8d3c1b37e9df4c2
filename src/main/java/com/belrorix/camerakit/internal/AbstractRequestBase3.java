/*
 * Another empty abstract subclass of GeneratedMessageLite, adding no fields or behaviour.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractRequestBase3 extends GeneratedMessageLite {
}
