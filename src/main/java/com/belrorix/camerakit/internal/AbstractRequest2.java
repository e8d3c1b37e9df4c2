/*
 * Abstract GeneratedMessageLite subclass with an empty body, adding no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractRequest2 extends GeneratedMessageLite {}
