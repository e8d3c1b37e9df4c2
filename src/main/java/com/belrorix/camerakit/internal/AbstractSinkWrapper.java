/*
 * Declares an abstract GeneratedMessageLite subtype that adds no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSinkWrapper extends GeneratedMessageLite { }
