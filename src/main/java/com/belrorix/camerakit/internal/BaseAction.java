/*
 * Declares a second abstract, memberless subtype of BaseMessage for other classes to extend.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseAction extends BaseMessage {
}
