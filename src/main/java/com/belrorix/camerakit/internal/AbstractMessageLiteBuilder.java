/*
 * Empty abstract subclass of GeneratedMessageLite; it inherits everything and adds nothing.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMessageLiteBuilder extends GeneratedMessageLite {
}
