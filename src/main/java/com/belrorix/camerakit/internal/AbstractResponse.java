/*
 * Abstract base extending GeneratedMessageLite whose body declares nothing further.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractResponse extends GeneratedMessageLite {}
