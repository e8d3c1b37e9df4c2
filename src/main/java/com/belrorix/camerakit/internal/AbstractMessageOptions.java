/*
 * Empty abstract subclass of GeneratedMessageLite that declares no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMessageOptions extends GeneratedMessageLite {

}
