/*
 * Abstract subtype of BaseMessage that adds no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractRequestState extends BaseMessage {
}
