/*
 * Abstract, member-less subclass of GeneratedMessageLite; all of its behaviour comes from the
 * superclass.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractChannelBuilder extends GeneratedMessageLite {}
