/*
 * Declares an empty abstract subtype of BaseMessage that adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractChannelMessage extends BaseMessage {}
