/*
 * Empty abstract subclass of GeneratedMessageLite that declares no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLiteMessage4 extends GeneratedMessageLite {
}
